/*
 * Declares the typed handle for the task details layout. It holds final references to a
 * ConstraintLayout, two Guidelines, the history RecyclerView and three TextViews, plus a bindable
 * TaskDetailsViewModel. Callers get an instance from inflate or bind against
 * R.layout.partial_task_details and may then pass the model to setVm, while getVm returns the
 * stored reference. Nothing here fills the RecyclerView or the text views; callers reach them
 * through the public fields.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskDetailsViewModel;

public abstract class PartialTaskDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final RecyclerView rvTaskHistory;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUpdatedAt;

  @NonNull
  public final TextView tvUpdatedBy;

  @Bindable
  protected TaskDetailsViewModel mVm;

  /**
   * The subclass passes the views it located, and _localFieldCount is the number of observable
   * slots for the base class.
   */
  protected PartialTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, Guideline gl1, Guideline gl2,
      RecyclerView rvTaskHistory, TextView tvMessage, TextView tvUpdatedAt, TextView tvUpdatedBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.rvTaskHistory = rvTaskHistory;
    this.tvMessage = tvMessage;
    this.tvUpdatedAt = tvUpdatedAt;
    this.tvUpdatedBy = tvUpdatedBy;
  }

  /**
   * Implemented by the subclass, which decides whether storing the model affects the views.
   */
  public abstract void setVm(@Nullable TaskDetailsViewModel vm);

  @Nullable
  public TaskDetailsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the tree joins root.
   */
  @NonNull
  public static PartialTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless form below, which both name the task
    // details layout.
    return ViewDataBinding.<PartialTaskDetailsBinding>inflateInternal(inflater, R.layout.partial_task_details, root, attachToRoot, component);
  }

  @NonNull
  public static PartialTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<PartialTaskDetailsBinding>inflateInternal(inflater, R.layout.partial_task_details, null, false, component);
  }

  @NonNull
  public static PartialTaskDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialTaskDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the task details layout id and casts it.
    return (PartialTaskDetailsBinding)bind(component, view, R.layout.partial_task_details);
  }
}
