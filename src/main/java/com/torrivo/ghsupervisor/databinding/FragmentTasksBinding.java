/*
 * Declares the search field, tab layout, pager and bindable TasksViewModel of the fragment_tasks
 * layout. Static factories either inflate that layout or bind an existing view, while the concrete
 * subclass supplies setVm and the update logic.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.tasks.TasksViewModel;

public abstract class FragmentTasksBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vPager;

  /**
   * Bindable view model read by the concrete binding; it stays null until setVm assigns it.
   */
  @Bindable
  protected TasksViewModel mVm;

  /**
   * _localFieldCount is the number of observer slots the subclass uses for its observed values.
   */
  protected FragmentTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etSearch, TabLayout tabLayout, ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.tabLayout = tabLayout;
    this.vPager = vPager;
  }

  public abstract void setVm(@Nullable TasksViewModel vm);

  @Nullable
  public TasksViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates fragment_tasks with the default binding component. root may be null, and attachToRoot
   * has the usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the result to any view.
   */
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_tasks, using the default component.
   */
  public static FragmentTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTasksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTasksBinding)bind(component, view, R.layout.fragment_tasks);
  }
}
