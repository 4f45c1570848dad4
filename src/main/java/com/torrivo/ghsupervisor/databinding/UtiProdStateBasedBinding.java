/*
 * Declares the view fields and the data holder for the state-based card layout, plus static ways
 * to obtain a binding. A binding comes either from inflating uti_prod_state_based or from binding
 * a view that is already inflated. The concrete subclass fills these fields from mapped view
 * slots. From a SafStateBased value it fills the location title, the planned quantity and two
 * units labels. Callers set the value with setData and read it back with getData.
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
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafStateBased;

public abstract class UtiProdStateBasedBinding extends ViewDataBinding {
  /**
   * No binding expression in the concrete class touches this button; it is only exposed for
   * callers to wire up.
   */
  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is the included header layout's binding, not a view; the concrete class gives it the same
   * data object.
   */
  @NonNull
  public final UtiPartialHeaderBinding plHeader;

  /**
   * Found by id only; this binding sets no adapter or items on it.
   */
  @NonNull
  public final RecyclerView rvStateBasedAdapter;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvCreatedAt;

  /**
   * The concrete binding sets this to the source-location or destination-location string,
   * depending on forSource.
   */
  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvPlannedQuantityTitle;

  /**
   * Shows plannedCount as text, for example "12.5"; a null count shows as "0.0".
   */
  @NonNull
  public final TextView tvPlannedQuantityValue;

  /**
   * Receives the same units string as tvTotalCountValueUnits.
   */
  @NonNull
  public final TextView tvPlannedQuantityValueUnits;

  @NonNull
  public final TextView tvTotalCountTitle;

  /**
   * No expression in the concrete binding writes this view; its text is left to callers.
   */
  @NonNull
  public final TextView tvTotalCountValue;

  @NonNull
  public final TextView tvTotalCountValueUnits;

  /**
   * Holds the last value given to setData and may be null; the views reflect it only after the
   * next binding pass.
   */
  @Bindable
  protected SafStateBased mData;

  protected UtiProdStateBasedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAdd, ConstraintLayout clBody, ConstraintLayout clRoot,
      UtiPartialHeaderBinding plHeader, RecyclerView rvStateBasedAdapter, TextView tvCountTitle,
      TextView tvCreatedAt, TextView tvLocationTitle, TextView tvMaterialTitle,
      TextView tvPlannedQuantityTitle, TextView tvPlannedQuantityValue,
      TextView tvPlannedQuantityValueUnits, TextView tvTotalCountTitle, TextView tvTotalCountValue,
      TextView tvTotalCountValueUnits) {
    // The local field count is how many observed fields the subclass tracks; the concrete class
    // passes 1, for the header.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.plHeader = plHeader;
    this.rvStateBasedAdapter = rvStateBasedAdapter;
    this.tvCountTitle = tvCountTitle;
    this.tvCreatedAt = tvCreatedAt;
    this.tvLocationTitle = tvLocationTitle;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvPlannedQuantityTitle = tvPlannedQuantityTitle;
    this.tvPlannedQuantityValue = tvPlannedQuantityValue;
    this.tvPlannedQuantityValueUnits = tvPlannedQuantityValueUnits;
    this.tvTotalCountTitle = tvTotalCountTitle;
    this.tvTotalCountValue = tvTotalCountValue;
    this.tvTotalCountValueUnits = tvTotalCountValueUnits;
  }

  /**
   * The concrete binding stores the value, marks the data bit dirty and requests a rebind.
   */
  public abstract void setData(@Nullable SafStateBased Data);

  @Nullable
  public SafStateBased getData() {
    return mData;
  }

  @NonNull
  public static UtiProdStateBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiProdStateBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<UtiProdStateBasedBinding>inflateInternal(inflater, R.layout.uti_prod_state_based, root, attachToRoot, component);
  }

  @NonNull
  public static UtiProdStateBasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiProdStateBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<UtiProdStateBasedBinding>inflateInternal(inflater, R.layout.uti_prod_state_based, null, false, component);
  }

  public static UtiProdStateBasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UtiProdStateBasedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view must come from this layout or the cast
    // fails.
    return (UtiProdStateBasedBinding)bind(component, view, R.layout.uti_prod_state_based);
  }
}
