/*
 * Holds the two views of the item_single_select layout, a ConstraintLayout root and one text view,
 * together with the StringData item they show. Subclasses implement setData to store the item and
 * schedule a rebind. The static inflate overloads create the layout and the bind overloads attach
 * to an existing view, and all of them end in library calls with R.layout.item_single_select.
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

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData;

public abstract class ItemSingleSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvLocationName;

  /**
   * Read through getData; only the subclass's setData writes it, so its dirty flag and rebind
   * request stay in step with the value.
   */
  @Bindable
  protected StringData mData;

  /**
   * Views are assigned by position: clRoot first, then tvLocationName.
   */
  protected ItemSingleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvLocationName = tvLocationName;
  }

  public abstract void setData(@Nullable StringData data);

  @Nullable
  public StringData getData() {
    return mData;
  }

  /**
   * Inflates under root with the default component; the view is added to root only if attachToRoot
   * is true.
   */
  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleSelectBinding>inflateInternal(inflater, R.layout.item_single_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSingleSelectBinding>inflateInternal(inflater, R.layout.item_single_select, null, false, component);
  }

  public static ItemSingleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_single_select.
    return (ItemSingleSelectBinding)bind(component, view, R.layout.item_single_select);
  }
}
