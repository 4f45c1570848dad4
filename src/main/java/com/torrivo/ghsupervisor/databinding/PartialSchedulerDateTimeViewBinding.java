/*
 * Declares the typed handle for the scheduler date-and-time layout. It holds the layout's two text
 * views and three bindable values: a title, a host SchedulerFragment and a list of
 * SCHEDULER_FIELDS. Callers get an instance through inflate or bind and then call the setters. The
 * setters are abstract so the subclass can record what changed and schedule a view refresh. The
 * getters return the last value set, or null before any set.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment;

import java.util.List;

public abstract class PartialSchedulerDateTimeViewBinding extends ViewDataBinding {
  /**
   * Non-null and final because the subclass constructor passes in views already found in the
   * inflated layout.
   */
  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvFieldTitle;

  /**
   * Only the subclass setters write these backing fields. A getter therefore returns the newest
   * value even before the views have been refreshed.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected SchedulerFragment mHostFragment;

  @Bindable
  protected List<SCHEDULER_FIELDS> mFieldData;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; this layout's
   * subclass passes 0.
   */
  protected PartialSchedulerDateTimeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvField, TextView tvFieldTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvField = tvField;
    this.tvFieldTitle = tvFieldTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setHostFragment(@Nullable SchedulerFragment hostFragment);

  @Nullable
  public SchedulerFragment getHostFragment() {
    return mHostFragment;
  }

  public abstract void setFieldData(@Nullable List<SCHEDULER_FIELDS> fieldData);

  @Nullable
  public List<SCHEDULER_FIELDS> getFieldData() {
    return mFieldData;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static PartialSchedulerDateTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialSchedulerDateTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PartialSchedulerDateTimeViewBinding>inflateInternal(inflater, R.layout.partial_scheduler_date_time_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PartialSchedulerDateTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialSchedulerDateTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated view is attached nowhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<PartialSchedulerDateTimeViewBinding>inflateInternal(inflater, R.layout.partial_scheduler_date_time_view, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static PartialSchedulerDateTimeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialSchedulerDateTimeViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PartialSchedulerDateTimeViewBinding)bind(bindingComponent, view, R.layout.partial_scheduler_date_time_view);
  }
}
