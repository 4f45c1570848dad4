/*
 * Declares the view references and factory methods for the state-based end-time card; the concrete
 * subclass implements setData and fills these fields from the inflated layout. Callers get an
 * instance through inflate, which builds the uti_end_time_state layout, or through bind, which
 * attaches to an already inflated view of that layout. The resulting object then receives a
 * SafsActualEndDateStateBased through setData.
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
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateStateBased;

public abstract class UtiEndTimeStateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final UtiPartialHeaderBinding plHeader;

  @NonNull
  public final TextView tvActualEndTimeTitle;

  @NonNull
  public final TextView tvActualEndTimeValue;

  @NonNull
  public final TextView tvPlannedEndTimeTitle;

  @NonNull
  public final TextView tvPlannedEndTimeValue;

  /**
   * Holds the value last given to setData, and getData returns it as is. It is null until setData
   * is first called.
   */
  @Bindable
  protected SafsActualEndDateStateBased mData;

  /**
   * The constructor only stores the view references; _localFieldCount tells the base class how
   * many child bindings it tracks.
   */
  protected UtiEndTimeStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBody, ConstraintLayout clRoot, Guideline guideline,
      UtiPartialHeaderBinding plHeader, TextView tvActualEndTimeTitle, TextView tvActualEndTimeValue,
      TextView tvPlannedEndTimeTitle, TextView tvPlannedEndTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.guideline = guideline;
    this.plHeader = plHeader;
    this.tvActualEndTimeTitle = tvActualEndTimeTitle;
    this.tvActualEndTimeValue = tvActualEndTimeValue;
    this.tvPlannedEndTimeTitle = tvPlannedEndTimeTitle;
    this.tvPlannedEndTimeValue = tvPlannedEndTimeValue;
  }

  /**
   * The subclass implements this so that storing the value also marks it dirty and schedules a
   * rebind.
   */
  public abstract void setData(@Nullable SafsActualEndDateStateBased data);

  @Nullable
  public SafsActualEndDateStateBased getData() {
    return mData;
  }

  @NonNull
  public static UtiEndTimeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiEndTimeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UtiEndTimeStateBinding>inflateInternal(inflater, R.layout.uti_end_time_state, root, attachToRoot, component);
  }

  @NonNull
  public static UtiEndTimeStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiEndTimeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so the caller must add the root view
    // to a container itself.
    return ViewDataBinding.<UtiEndTimeStateBinding>inflateInternal(inflater, R.layout.uti_end_time_state, null, false, component);
  }

  public static UtiEndTimeStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UtiEndTimeStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view by layout id and casts it to this type.
    return (UtiEndTimeStateBinding)bind(component, view, R.layout.uti_end_time_state);
  }
}
