/*
 * Exposes the views of the uti_prod_track_truck layout as typed fields and offers inflate and bind
 * entry points that return a binding ready to take a SafTrackTruck. Each overload without a
 * component passes DataBindingUtil's default component on, and every overload ends in
 * ViewDataBinding with the same layout id. The concrete subclass receives the located views
 * through the protected constructor and implements setData. The header block is held as a nested
 * UtiPartialHeaderBinding rather than a plain view, so its own bound variables refresh through
 * that binding.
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
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafTrackTruck;

public abstract class UtiProdTrackTruckBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddTruck;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Binding of the included header layout; the outer binding passes its data to it and runs its
   * pending bindings after its own.
   */
  @NonNull
  public final UtiPartialHeaderBinding plHeader;

  @NonNull
  public final RecyclerView rvTruckMaterialCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvTotalCountTitle;

  @NonNull
  public final TextView tvTotalCountValue;

  @NonNull
  public final TextView tvTotalCountValueUnit;

  @NonNull
  public final TextView tvTruckTitle;

  /**
   * Last value given to setData, read by getData and by the subclass when it refreshes the
   * quantity and unit texts; null until set.
   */
  @Bindable
  protected SafTrackTruck mData;

  protected UtiProdTrackTruckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddTruck, ConstraintLayout clBody, ConstraintLayout clRoot,
      UtiPartialHeaderBinding plHeader, RecyclerView rvTruckMaterialCount, TextView tvCountTitle,
      TextView tvMaterialTitle, TextView tvTotalCountTitle, TextView tvTotalCountValue,
      TextView tvTotalCountValueUnit, TextView tvTruckTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTruck = btnAddTruck;
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.plHeader = plHeader;
    this.rvTruckMaterialCount = rvTruckMaterialCount;
    this.tvCountTitle = tvCountTitle;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvTotalCountTitle = tvTotalCountTitle;
    this.tvTotalCountValue = tvTotalCountValue;
    this.tvTotalCountValueUnit = tvTotalCountValueUnit;
    this.tvTruckTitle = tvTruckTitle;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind instead of writing
   * to the views at once.
   */
  public abstract void setData(@Nullable SafTrackTruck SafTrackTruck);

  @Nullable
  public SafTrackTruck getData() {
    return mData;
  }

  @NonNull
  public static UtiProdTrackTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so a component installed through DataBindingUtil also
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiProdTrackTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UtiProdTrackTruckBinding>inflateInternal(inflater, R.layout.uti_prod_track_truck, root, attachToRoot, component);
  }

  @NonNull
  public static UtiProdTrackTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container; the caller must add it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiProdTrackTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UtiProdTrackTruckBinding>inflateInternal(inflater, R.layout.uti_prod_track_truck, null, false, component);
  }

  public static UtiProdTrackTruckBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UtiProdTrackTruckBinding bind(@NonNull View view, @Nullable Object component) {
    return (UtiProdTrackTruckBinding)bind(component, view, R.layout.uti_prod_track_truck);
  }
}
