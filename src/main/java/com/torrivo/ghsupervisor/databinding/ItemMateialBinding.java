/*
 * Abstract binding for the item_mateial layout, which has a count text view and a material text
 * view. It has two bindable variables: a MaterialStat and a separate count string. Both getters
 * return the fields that the concrete subclass fills in its setters. The static inflate and bind
 * overloads add the layout id and the default component, then end in
 * ViewDataBinding.inflateInternal or bind.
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
import com.torrivo.ghsupervisor.features.dashboard.MaterialStat;

public abstract class ItemMateialBinding extends ViewDataBinding {
  /**
   * Only the material name comes from this object. The count text comes from mCount instead.
   */
  @Bindable
  protected MaterialStat mVm;

  /**
   * Shown in the count view exactly as given, so any formatting must be done before it is set.
   */
  @Bindable
  protected String mCount;

  public final TextView tvCount;

  public final TextView tvMaterial;

  /**
   * The subclass passes the views in count, then material order.
   */
  protected ItemMateialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount, TextView tvMaterial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvMaterial = tvMaterial;
  }

  public abstract void setVm(@Nullable MaterialStat vm);

  @Nullable
  public MaterialStat getVm() {
    return mVm;
  }

  public abstract void setCount(@Nullable String count);

  @Nullable
  public String getCount() {
    return mCount;
  }

  @NonNull
  public static ItemMateialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMateialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMateialBinding>inflateInternal(inflater, R.layout.item_mateial, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMateialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMateialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemMateialBinding>inflateInternal(inflater, R.layout.item_mateial, null, false, component);
  }

  public static ItemMateialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMateialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_mateial.
    return (ItemMateialBinding)bind(component, view, R.layout.item_mateial);
  }
}
