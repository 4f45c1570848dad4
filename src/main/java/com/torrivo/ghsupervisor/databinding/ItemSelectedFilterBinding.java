/*
 * Backs the item_selected_filter row with two bindable values, a filter name and a nullable
 * Boolean selection flag. It exposes no view fields, so callers reach the row only through setName
 * and setSelected, which a concrete subclass implements. Instances come from the static inflate
 * and bind factories, which go through ViewDataBinding with the given binding component or the
 * default one.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public abstract class ItemSelectedFilterBinding extends ViewDataBinding {
  @Bindable
  protected String mName;

  /**
   * Boxed, so it has three states: null (before setSelected runs, or when null is passed), true
   * and false.
   */
  @Bindable
  protected Boolean mSelected;

  protected ItemSelectedFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; getName returns only what the implementation has stored in mName.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemSelectedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false takes only root's layout parameters without adding the row to root.
    return ViewDataBinding.<ItemSelectedFilterBinding>inflateInternal(inflater, R.layout.item_selected_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedFilterBinding>inflateInternal(inflater, R.layout.item_selected_filter, null, false, component);
  }

  public static ItemSelectedFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_selected_filter inflation.
    return (ItemSelectedFilterBinding)bind(component, view, R.layout.item_selected_filter);
  }
}
