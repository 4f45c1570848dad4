package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskDetailsViewModel;

/**
 * Binding for fragment_task_details: the task's details and history, held by two included
 * layouts, and the assign, start, edit and update buttons the task configuration allows.
 */
public abstract class FragmentTaskDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAssignTask;

  @NonNull
  public final MaterialButton btnEditTask;

  @NonNull
  public final MaterialButton btnStartTask;

  @NonNull
  public final MaterialButton btnUpdateTask;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbDashboardApiData;

  @NonNull
  public final PartialFragmentContentDetailsExtendsBinding plTaskDetails;

  @NonNull
  public final PartialTaskDetailsBinding plTaskHistory;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCurrentTask;

  @NonNull
  public final TextView tvHeaderLabel;

  /**
   * Change it through the setter, which lets the subclass schedule a rebind; assigning the
   * field directly leaves the views stale.
   */
  @Bindable
  protected TaskDetailsViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The views follow the
   * order of the subclass's casts from its bindings array.
   */
  protected FragmentTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAssignTask, MaterialButton btnEditTask, MaterialButton btnStartTask,
      MaterialButton btnUpdateTask, ConstraintLayout clHeader, ConstraintLayout clTask,
      ImageView ivBack, ProgressBar pbDashboardApiData,
      PartialFragmentContentDetailsExtendsBinding plTaskDetails,
      PartialTaskDetailsBinding plTaskHistory, TextView textView4, TextView tvCurrentTask,
      TextView tvHeaderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssignTask = btnAssignTask;
    this.btnEditTask = btnEditTask;
    this.btnStartTask = btnStartTask;
    this.btnUpdateTask = btnUpdateTask;
    this.clHeader = clHeader;
    this.clTask = clTask;
    this.ivBack = ivBack;
    this.pbDashboardApiData = pbDashboardApiData;
    this.plTaskDetails = plTaskDetails;
    this.plTaskHistory = plTaskHistory;
    this.textView4 = textView4;
    this.tvCurrentTask = tvCurrentTask;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  public abstract void setViewModel(@Nullable TaskDetailsViewModel viewModel);

  @Nullable
  public TaskDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskDetailsBinding>inflateInternal(inflater, R.layout.fragment_task_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<FragmentTaskDetailsBinding>inflateInternal(inflater, R.layout.fragment_task_details, null, false, component);
  }

  @NonNull
  public static FragmentTaskDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (FragmentTaskDetailsBinding)bind(component, view, R.layout.fragment_task_details);
  }
}
