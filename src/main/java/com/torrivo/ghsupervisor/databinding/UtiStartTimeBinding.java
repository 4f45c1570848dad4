/*
 * Exposes the views of the uti_start_time layout, a planned and an actual start time under a
 * shared header, as typed fields, with inflate and bind entry points for a binding that takes a
 * SafActualStartDate. Overloads without a component pass DataBindingUtil's default component on,
 * and all of them end in ViewDataBinding with the uti_start_time layout id. The concrete subclass
 * fills the fields through the protected constructor and implements setData.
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

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualStartDate;

public abstract class UtiStartTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * ConstraintLayout positioning helper; no data is bound to it.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Binding of the included header layout, fed the same data object by the subclass.
   */
  @NonNull
  public final UtiPartialHeaderBinding plHeader;

  @NonNull
  public final TextView tvActualStartTimeTitle;

  @NonNull
  public final TextView tvActualStartTimeValue;

  @NonNull
  public final TextView tvPlannedStartTimeTitle;

  @NonNull
  public final TextView tvPlannedStartTimeValue;

  /**
   * Last value given to setData, returned by getData and read by the subclass when it formats the
   * two start times; null until set.
   */
  @Bindable
  protected SafActualStartDate mData;

  protected UtiStartTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBody, ConstraintLayout clRoot, Guideline guideline,
      UtiPartialHeaderBinding plHeader, TextView tvActualStartTimeTitle,
      TextView tvActualStartTimeValue, TextView tvPlannedStartTimeTitle,
      TextView tvPlannedStartTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.guideline = guideline;
    this.plHeader = plHeader;
    this.tvActualStartTimeTitle = tvActualStartTimeTitle;
    this.tvActualStartTimeValue = tvActualStartTimeValue;
    this.tvPlannedStartTimeTitle = tvPlannedStartTimeTitle;
    this.tvPlannedStartTimeValue = tvPlannedStartTimeValue;
  }

  /**
   * The implementation records the change and schedules a rebind rather than updating the texts
   * immediately.
   */
  public abstract void setData(@Nullable SafActualStartDate SafActualStartDate);

  @Nullable
  public SafActualStartDate getData() {
    return mData;
  }

  @NonNull
  public static UtiStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so a component installed through DataBindingUtil also
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UtiStartTimeBinding>inflateInternal(inflater, R.layout.uti_start_time, root, attachToRoot, component);
  }

  @NonNull
  public static UtiStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UtiStartTimeBinding>inflateInternal(inflater, R.layout.uti_start_time, null, false, component);
  }

  public static UtiStartTimeBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UtiStartTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (UtiStartTimeBinding)bind(component, view, R.layout.uti_start_time);
  }
}
