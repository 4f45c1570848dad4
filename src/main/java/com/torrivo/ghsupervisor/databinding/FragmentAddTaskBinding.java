/*
 * Binds the add task fragment layout to typed references for its header, back icon, add button,
 * progress bar, scroll view, week view timeline, a guideline and a nested binding for an included
 * partial layout. Two bindable slots hold the hosting scheduler fragment and the scheduler view
 * model, each written only through an abstract setter and read with its getter. Every inflate and
 * bind overload resolves to the superclass helpers with the fragment_add_task layout, using the
 * default binding component unless one is passed.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alamkanak.weekview.WeekView;
import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel;

public abstract class FragmentAddTaskBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddTask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbDashboardApiData;

  /**
   * A binding for an included layout rather than a view, so the partial layout's own views are
   * reached through it.
   */
  @NonNull
  public final PartialLayoutAddTaskV3Binding plAddTaskLayout;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final WeekView tlSchedulerTimeline;

  @NonNull
  public final TextView tvHeaderLabel;

  @NonNull
  public final Guideline vgl60;

  /**
   * Null until setHost runs; getHost returns the last value set.
   */
  @Bindable
  protected SchedulerFragment mHost;

  /**
   * Null until setViewModel runs; getViewModel returns the last value set.
   */
  @Bindable
  protected SchedulerViewModel mViewModel;

  /**
   * Each argument is assigned once to its final field; _localFieldCount goes to the superclass
   * unchanged.
   */
  protected FragmentAddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddTask, ImageView ivBack, ProgressBar pbDashboardApiData,
      PartialLayoutAddTaskV3Binding plAddTaskLayout, ScrollView scView,
      WeekView tlSchedulerTimeline, TextView tvHeaderLabel, Guideline vgl60) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTask = btnAddTask;
    this.ivBack = ivBack;
    this.pbDashboardApiData = pbDashboardApiData;
    this.plAddTaskLayout = plAddTaskLayout;
    this.scView = scView;
    this.tlSchedulerTimeline = tlSchedulerTimeline;
    this.tvHeaderLabel = tvHeaderLabel;
    this.vgl60 = vgl60;
  }

  /**
   * Abstract so the concrete subclass decides what storing the host triggers.
   */
  public abstract void setHost(@Nullable SchedulerFragment host);

  @Nullable
  public SchedulerFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable SchedulerViewModel viewModel);

  @Nullable
  public SchedulerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentAddTaskBinding>inflateInternal(inflater, R.layout.fragment_add_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddTaskBinding>inflateInternal(inflater, R.layout.fragment_add_task, null, false, component);
  }

  public static FragmentAddTaskBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_add_task with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddTaskBinding)bind(component, view, R.layout.fragment_add_task);
  }
}
