package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.UpdateTaskV2ViewModel;

/**
 * Binding for fragment_update_task_v2: the task's title, the list of fields to fill in and
 * a save button that is enabled once they are filled.
 */
public abstract class FragmentUpdateTaskV2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvUpdateTask;

  @NonNull
  public final TextView tvHeaderLabel;

  /**
   * Change it through the setter, which lets the subclass schedule a rebind; assigning the
   * field directly leaves the views stale.
   */
  @Bindable
  protected UpdateTaskV2ViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The views follow the
   * order of the subclass's casts from its bindings array.
   */
  protected FragmentUpdateTaskV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, ImageView ivBack, RecyclerView rvUpdateTask, TextView tvHeaderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.rvUpdateTask = rvUpdateTask;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  public abstract void setViewModel(@Nullable UpdateTaskV2ViewModel viewModel);

  @Nullable
  public UpdateTaskV2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdateTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateTaskV2Binding>inflateInternal(inflater, R.layout.fragment_update_task_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateTaskV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<FragmentUpdateTaskV2Binding>inflateInternal(inflater, R.layout.fragment_update_task_v2, null, false, component);
  }

  @NonNull
  public static FragmentUpdateTaskV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateTaskV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (FragmentUpdateTaskV2Binding)bind(component, view, R.layout.fragment_update_task_v2);
  }
}
