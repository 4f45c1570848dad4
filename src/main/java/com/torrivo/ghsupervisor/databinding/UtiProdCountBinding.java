/*
 * Declares the typed view holder for the uti_prod_count layout. It keeps final references to the
 * layout's views and to the nested header binding, and it exposes the bound SafCountBased item
 * through getData. setData is left to a subclass, which pushes the item into the views. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.uti_prod_count, so callers get this abstract type without naming the concrete class.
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

import com.tortalix.ghrffwrapper.common.DecimalEditText;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafCountBased;

public abstract class UtiProdCountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DecimalEditText etCount;

  @NonNull
  public final Guideline guideline;

  /**
   * The included header layout is held as a binding object rather than a plain view, so the header
   * can take its own data and be refreshed on its own.
   */
  @NonNull
  public final UtiPartialHeaderBinding plHeader;

  @NonNull
  public final TextView tvActualQuantityValueUnits;

  @NonNull
  public final TextView tvPlannedQuantityTitle;

  @NonNull
  public final TextView tvPlannedQuantityValue;

  @NonNull
  public final TextView tvPlannedQuantityValueUnits;

  @NonNull
  public final TextView tvPlannedStartTimeTitle;

  @Bindable
  protected SafCountBased mData;

  /**
   * Receives views the subclass has already located. _localFieldCount sizes the listener slots the
   * base class keeps for observed children, such as the header binding.
   */
  protected UtiProdCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBody, ConstraintLayout clRoot, DecimalEditText etCount,
      Guideline guideline, UtiPartialHeaderBinding plHeader, TextView tvActualQuantityValueUnits,
      TextView tvPlannedQuantityTitle, TextView tvPlannedQuantityValue,
      TextView tvPlannedQuantityValueUnits, TextView tvPlannedStartTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.etCount = etCount;
    this.guideline = guideline;
    this.plHeader = plHeader;
    this.tvActualQuantityValueUnits = tvActualQuantityValueUnits;
    this.tvPlannedQuantityTitle = tvPlannedQuantityTitle;
    this.tvPlannedQuantityValue = tvPlannedQuantityValue;
    this.tvPlannedQuantityValueUnits = tvPlannedQuantityValueUnits;
    this.tvPlannedStartTimeTitle = tvPlannedStartTimeTitle;
  }

  /**
   * The subclass stores the item, marks the data as dirty and schedules a rebind, so the views
   * change only when that rebind runs, not during this call.
   */
  public abstract void setData(@Nullable SafCountBased data);

  @Nullable
  public SafCountBased getData() {
    return mData;
  }

  @NonNull
  public static UtiProdCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for activity and fragment usage.
   */
  @Deprecated
  @NonNull
  public static UtiProdCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<UtiProdCountBinding>inflateInternal(inflater, R.layout.uti_prod_count, root, attachToRoot, component);
  }

  @NonNull
  public static UtiProdCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for activity and fragment usage.
   */
  @Deprecated
  @NonNull
  public static UtiProdCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<UtiProdCountBinding>inflateInternal(inflater, R.layout.uti_prod_count, null, false, component);
  }

  public static UtiProdCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for activity and fragment usage.
   */
  @Deprecated
  public static UtiProdCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from uti_prod_count instead of inflating a new one.
    return (UtiProdCountBinding)bind(component, view, R.layout.uti_prod_count);
  }
}
