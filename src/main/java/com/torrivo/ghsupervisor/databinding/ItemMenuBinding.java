/*
 * Abstract binding for the item_menu layout, where one text view shows one MenuItem held in the
 * bindable mData field. getData returns that field and the concrete subclass implements setData.
 * The inflate and bind overloads add item_menu's layout id and the default component before
 * passing the work to ViewDataBinding.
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
import com.torrivo.ghsupervisor.features.capabilities.MenuItem;

public abstract class ItemMenuBinding extends ViewDataBinding {

  /**
   * Null until setData is called. The subclass reads it on each rebind.
   */
  @Bindable
  protected MenuItem mData;

  public final TextView tvMenuItem;

  /**
   * Only the text view is exposed here; the subclass holds the layout's root.
   */
  protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMenuItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMenuItem = tvMenuItem;
  }

  public abstract void setData(@Nullable MenuItem data);

  @Nullable
  public MenuItem getData() {
    return mData;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, null, false, component);
  }

  public static ItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_menu.
    return (ItemMenuBinding)bind(component, view, R.layout.item_menu);
  }
}
