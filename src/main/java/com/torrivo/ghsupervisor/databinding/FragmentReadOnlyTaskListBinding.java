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

import com.alamkanak.weekview.WeekView;
import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListViewModel;

/**
 * Binding for fragment_read_only_task_list: a location's tasks as a timeline and a list. The
 * header shows the location's name.
 */
public abstract class FragmentReadOnlyTaskListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddTask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvReadOnlyTaskList;

  @NonNull
  public final WeekView tlSchedulerTimeline;

  @NonNull
  public final TextView tvHeaderLabel;

  /**
   * Change it through the setter, which lets the subclass schedule a rebind; assigning the
   * field directly leaves the views stale.
   */
  @Bindable
  protected ReadOnlyTaskListViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The views follow the
   * order of the subclass's casts from its bindings array.
   */
  protected FragmentReadOnlyTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAddTask, ImageView ivBack,
      RecyclerView rvReadOnlyTaskList, WeekView tlSchedulerTimeline, TextView tvHeaderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTask = btnAddTask;
    this.ivBack = ivBack;
    this.rvReadOnlyTaskList = rvReadOnlyTaskList;
    this.tlSchedulerTimeline = tlSchedulerTimeline;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  public abstract void setViewModel(@Nullable ReadOnlyTaskListViewModel viewModel);

  @Nullable
  public ReadOnlyTaskListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReadOnlyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadOnlyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReadOnlyTaskListBinding>inflateInternal(inflater, R.layout.fragment_read_only_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReadOnlyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadOnlyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<FragmentReadOnlyTaskListBinding>inflateInternal(inflater, R.layout.fragment_read_only_task_list, null, false, component);
  }

  @NonNull
  public static FragmentReadOnlyTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadOnlyTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (FragmentReadOnlyTaskListBinding)bind(component, view, R.layout.fragment_read_only_task_list);
  }
}
