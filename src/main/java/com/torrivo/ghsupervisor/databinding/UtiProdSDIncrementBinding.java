/*
 * Declares the view fields and the data holder for the SD-increment card layout, plus static ways
 * to obtain a binding. A binding comes either from inflating uti_prod_s_d_increment or from
 * binding a view that is already inflated. The concrete subclass fills these fields from mapped
 * view slots and turns a SafSDIncrementBased value into text. Callers set the value with setData
 * and read it back with getData.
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
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafSDIncrementBased;

public abstract class UtiProdSDIncrementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DecimalEditText etCount;

  /**
   * This is a binding for the included header layout, not a view; the concrete class passes it the
   * same data object.
   */
  @NonNull
  public final UtiPartialHeaderBinding plHeader;

  /**
   * The concrete binding fills this with the data's units, or an empty string when units are null.
   */
  @NonNull
  public final TextView tvActualQuantityValueUnits;

  @NonNull
  public final TextView tvMaterialTitle;

  /**
   * The concrete binding shows the material here as "name (category)", with the na string standing
   * in for a missing part.
   */
  @NonNull
  public final TextView tvMaterialValue;

  @NonNull
  public final TextView tvPlannedStartTimeTitle;

  @NonNull
  public final Guideline vgl33;

  /**
   * Holds the last value given to setData and may be null; the views show it only after the next
   * binding pass.
   */
  @Bindable
  protected SafSDIncrementBased mData;

  protected UtiProdSDIncrementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBody, ConstraintLayout clRoot, DecimalEditText etCount,
      UtiPartialHeaderBinding plHeader, TextView tvActualQuantityValueUnits,
      TextView tvMaterialTitle, TextView tvMaterialValue, TextView tvPlannedStartTimeTitle,
      Guideline vgl33) {
    // The local field count is how many observed fields the subclass tracks; the concrete class
    // passes 1, for the header.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.etCount = etCount;
    this.plHeader = plHeader;
    this.tvActualQuantityValueUnits = tvActualQuantityValueUnits;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvMaterialValue = tvMaterialValue;
    this.tvPlannedStartTimeTitle = tvPlannedStartTimeTitle;
    this.vgl33 = vgl33;
  }

  /**
   * The concrete binding stores the value, marks the data bit dirty and requests a rebind.
   */
  public abstract void setData(@Nullable SafSDIncrementBased Data);

  @Nullable
  public SafSDIncrementBased getData() {
    return mData;
  }

  @NonNull
  public static UtiProdSDIncrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiProdSDIncrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; with attachToRoot false, root only supplies layout params and does
    // not receive the view.
    return ViewDataBinding.<UtiProdSDIncrementBinding>inflateInternal(inflater, R.layout.uti_prod_s_d_increment, root, attachToRoot, component);
  }

  @NonNull
  public static UtiProdSDIncrementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiProdSDIncrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<UtiProdSDIncrementBinding>inflateInternal(inflater, R.layout.uti_prod_s_d_increment, null, false, component);
  }

  public static UtiProdSDIncrementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UtiProdSDIncrementBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is found for the view, so the view must come from this layout or the
    // cast fails.
    return (UtiProdSDIncrementBinding)bind(component, view, R.layout.uti_prod_s_d_increment);
  }
}
