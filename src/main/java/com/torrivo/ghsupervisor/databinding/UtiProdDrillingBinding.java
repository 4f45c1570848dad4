/*
 * Declares the typed view holder for the uti_prod_drilling layout. It keeps final references to an
 * add button, a hole list, planned and total value text views and the nested header binding, and
 * it exposes the bound SafDrillHoles item through getData. setData is left to a subclass, which
 * fills the views. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.uti_prod_drilling, and the non-deprecated ones only add
 * DataBindingUtil.getDefaultComponent() before forwarding.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafDrillHoles;

public abstract class UtiProdDrillingBinding extends ViewDataBinding {
  /**
   * This view is found by id only, and setData sets no listener on it, so any click handling is
   * attached by the caller.
   */
  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The included header is held as its own binding, so it takes the same item and refreshes with
   * it.
   */
  @NonNull
  public final UtiPartialHeaderBinding plHeader;

  /**
   * setData does not fill this list, so the caller must attach an adapter and items.
   */
  @NonNull
  public final RecyclerView rvHolesList;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvDepthOfTheRoundTitle;

  @NonNull
  public final TextView tvPlannedDepthOfTheRoundTitle;

  @NonNull
  public final TextView tvPlannedDepthOfTheRoundValue;

  @NonNull
  public final TextView tvPlannedQuantityTitle;

  @NonNull
  public final TextView tvPlannedQuantityValue;

  @NonNull
  public final TextView tvPlannedQuantityValueUnits;

  @NonNull
  public final TextView tvTotalCountTitle;

  /**
   * This view is found by id only, and setData writes nothing to it, unlike
   * tvTotalCountValueUnits, which receives the units.
   */
  @NonNull
  public final TextView tvTotalCountValue;

  @NonNull
  public final TextView tvTotalCountValueUnits;

  @Bindable
  protected SafDrillHoles mData;

  /**
   * Takes views already located by the subclass, in this parameter order. _localFieldCount sizes
   * the slots the base class uses to observe children such as the header.
   */
  protected UtiProdDrillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAdd, ConstraintLayout clBody, ConstraintLayout clRoot,
      UtiPartialHeaderBinding plHeader, RecyclerView rvHolesList, TextView tvCountTitle,
      TextView tvDepthOfTheRoundTitle, TextView tvPlannedDepthOfTheRoundTitle,
      TextView tvPlannedDepthOfTheRoundValue, TextView tvPlannedQuantityTitle,
      TextView tvPlannedQuantityValue, TextView tvPlannedQuantityValueUnits,
      TextView tvTotalCountTitle, TextView tvTotalCountValue, TextView tvTotalCountValueUnits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.plHeader = plHeader;
    this.rvHolesList = rvHolesList;
    this.tvCountTitle = tvCountTitle;
    this.tvDepthOfTheRoundTitle = tvDepthOfTheRoundTitle;
    this.tvPlannedDepthOfTheRoundTitle = tvPlannedDepthOfTheRoundTitle;
    this.tvPlannedDepthOfTheRoundValue = tvPlannedDepthOfTheRoundValue;
    this.tvPlannedQuantityTitle = tvPlannedQuantityTitle;
    this.tvPlannedQuantityValue = tvPlannedQuantityValue;
    this.tvPlannedQuantityValueUnits = tvPlannedQuantityValueUnits;
    this.tvTotalCountTitle = tvTotalCountTitle;
    this.tvTotalCountValue = tvTotalCountValue;
    this.tvTotalCountValueUnits = tvTotalCountValueUnits;
  }

  /**
   * The subclass stores the item, marks it as dirty and schedules a rebind, so the views update
   * later, not inside this call.
   */
  public abstract void setData(@Nullable SafDrillHoles data);

  @Nullable
  public SafDrillHoles getData() {
    return mData;
  }

  @NonNull
  public static UtiProdDrillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for activity and fragment usage.
   */
  @Deprecated
  @NonNull
  public static UtiProdDrillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view.
    return ViewDataBinding.<UtiProdDrillingBinding>inflateInternal(inflater, R.layout.uti_prod_drilling, root, attachToRoot, component);
  }

  @NonNull
  public static UtiProdDrillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for activity and fragment usage.
   */
  @Deprecated
  @NonNull
  public static UtiProdDrillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no container layout parameters until it is
    // added.
    return ViewDataBinding.<UtiProdDrillingBinding>inflateInternal(inflater, R.layout.uti_prod_drilling, null, false, component);
  }

  public static UtiProdDrillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for activity and fragment usage.
   */
  @Deprecated
  public static UtiProdDrillingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from uti_prod_drilling instead of inflating a new one.
    return (UtiProdDrillingBinding)bind(component, view, R.layout.uti_prod_drilling);
  }
}
