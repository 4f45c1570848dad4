/*
 * Abstract binding for the item_multi_select layout. It has the same three view fields as the
 * location picker row (root, radio button and name text) but binds a StringData instead. It keeps
 * the bound StringData for the subclass to read and leaves setData abstract. The inflate and bind
 * overloads pass item_multi_select's layout id and the default component to ViewDataBinding.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData;

public abstract class ItemMultiSelectBinding extends ViewDataBinding {

  public final ConstraintLayout clRoot;

  public final RadioButton rbIsSelected;

  /**
   * Despite its name, this view shows the StringData item title.
   */
  public final TextView tvLocationName;

  /**
   * Null until setData is called, and getData returns it unchanged.
   */
  @Bindable
  protected StringData mData;


  protected ItemMultiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RadioButton rbIsSelected, TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rbIsSelected = rbIsSelected;
    this.tvLocationName = tvLocationName;
  }

  @Nullable
  public StringData getData() {
    return mData;
  }

  @NonNull
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiSelectBinding>inflateInternal(inflater, R.layout.item_multi_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemMultiSelectBinding>inflateInternal(inflater, R.layout.item_multi_select, null, false, component);
  }

  public static ItemMultiSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_multi_select.
    return (ItemMultiSelectBinding)bind(component, view, R.layout.item_multi_select);
  }

  /**
   * The subclass implements this by storing the value and scheduling a rebind.
   */
  public abstract void setData(@Nullable StringData sd);

}
