/*
 * Typed handle for the uti_end_time layout. It holds planned and actual end time labels, two
 * PowerSpinnerView pickers for activity status and its reason, a custom text input for another
 * reason, three Group views, a guideline and the nested header binding. A bindable
 * SafActualEndDate slot carries the data. setData is abstract, so the concrete subclass decides
 * how the value reaches the views and the header. The static factories inflate
 * R.layout.uti_end_time, or attach to a view already inflated from it, through ViewDataBinding,
 * which returns that subclass.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.CustomTextInputLayout;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualEndDate;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class UtiEndTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomTextInputLayout etOtherReason;

  /**
   * ConstraintLayout Group views set the visibility of every view they reference at once, so
   * changing a group's visibility toggles its whole section as a unit.
   */
  @NonNull
  public final Group gActivityStatus;

  @NonNull
  public final Group gActivityStatusOtherReason;

  @NonNull
  public final Group gActivityStatusReason;

  @NonNull
  public final Guideline guideline;

  /**
   * Binding of the included header layout with its own pending bindings, not a single view.
   */
  @NonNull
  public final UtiPartialHeaderBinding plHeader;

  @NonNull
  public final PowerSpinnerView sActivityStatus;

  @NonNull
  public final PowerSpinnerView sActivityStatusReason;

  @NonNull
  public final TextView tvActivityStatusOthersReasonTitle;

  @NonNull
  public final TextView tvActivityStatusReasonTitle;

  @NonNull
  public final TextView tvActivityStatusTitle;

  @NonNull
  public final TextView tvActualEndTimeTitle;

  @NonNull
  public final TextView tvActualEndTimeValue;

  @NonNull
  public final TextView tvPlannedEndTimeTitle;

  @NonNull
  public final TextView tvPlannedEndTimeValue;

  /**
   * Value from the latest setData call, returned unchanged by getData; null until one is set.
   */
  @Bindable
  protected SafActualEndDate mData;

  /**
   * The local field count comes from the subclass; the view arguments arrive in the same order as
   * the fields they fill.
   */
  protected UtiEndTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBody, ConstraintLayout clRoot, CustomTextInputLayout etOtherReason,
      Group gActivityStatus, Group gActivityStatusOtherReason, Group gActivityStatusReason,
      Guideline guideline, UtiPartialHeaderBinding plHeader, PowerSpinnerView sActivityStatus,
      PowerSpinnerView sActivityStatusReason, TextView tvActivityStatusOthersReasonTitle,
      TextView tvActivityStatusReasonTitle, TextView tvActivityStatusTitle,
      TextView tvActualEndTimeTitle, TextView tvActualEndTimeValue, TextView tvPlannedEndTimeTitle,
      TextView tvPlannedEndTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.etOtherReason = etOtherReason;
    this.gActivityStatus = gActivityStatus;
    this.gActivityStatusOtherReason = gActivityStatusOtherReason;
    this.gActivityStatusReason = gActivityStatusReason;
    this.guideline = guideline;
    this.plHeader = plHeader;
    this.sActivityStatus = sActivityStatus;
    this.sActivityStatusReason = sActivityStatusReason;
    this.tvActivityStatusOthersReasonTitle = tvActivityStatusOthersReasonTitle;
    this.tvActivityStatusReasonTitle = tvActivityStatusReasonTitle;
    this.tvActivityStatusTitle = tvActivityStatusTitle;
    this.tvActualEndTimeTitle = tvActualEndTimeTitle;
    this.tvActualEndTimeValue = tvActualEndTimeValue;
    this.tvPlannedEndTimeTitle = tvPlannedEndTimeTitle;
    this.tvPlannedEndTimeValue = tvPlannedEndTimeValue;
  }

  /**
   * Each implementation stores the value and decides whether to mark it dirty and request a
   * rebind.
   */
  public abstract void setData(@Nullable SafActualEndDate data);

  @Nullable
  public SafActualEndDate getData() {
    return mData;
  }

  @NonNull
  public static UtiEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component shared by all bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UtiEndTimeBinding>inflateInternal(inflater, R.layout.uti_end_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UtiEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Parentless inflation: the root is neither attached nor given layout params from a container.
    return ViewDataBinding.<UtiEndTimeBinding>inflateInternal(inflater, R.layout.uti_end_time, null, false, bindingComponent);
  }

  @NonNull
  public static UtiEndTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiEndTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Reuses a view already inflated from uti_end_time rather than creating a new one.
    return (UtiEndTimeBinding)bind(bindingComponent, view, R.layout.uti_end_time);
  }
}
