/*
 * Holds typed references to the count input and the title of the item_consumable_default layout
 * and declares one bindable ConsumablesData variable. Instances come from the inflate overloads,
 * which inflate the layout, or from bind, which wraps a view already inflated from it. Overloads
 * without a component pass DataBindingUtil's default component. setData is abstract, so a subclass
 * decides how the data reaches the views.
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

import com.google.android.material.textfield.TextInputEditText;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData;

public abstract class ItemConsumableDefaultBinding extends ViewDataBinding {
  /**
   * Material text input; nothing in this class writes its typed text back into mData.
   */
  @NonNull
  public final TextInputEditText etCountValue;

  @NonNull
  public final TextView tvConsumableTitle;

  /**
   * getData returns this field as stored; it changes only through the subclass's setData.
   */
  @Bindable
  protected ConsumablesData mData;

  protected ItemConsumableDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etCountValue, TextView tvConsumableTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCountValue = etCountValue;
    this.tvConsumableTitle = tvConsumableTitle;
  }

  public abstract void setData(@Nullable ConsumablesData data);

  @Nullable
  public ConsumablesData getData() {
    return mData;
  }

  @NonNull
  public static ItemConsumableDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsumableDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_consumable_default and returns its binding; with attachToRoot true the view is
    // also added to root.
    return ViewDataBinding.<ItemConsumableDefaultBinding>inflateInternal(inflater, R.layout.item_consumable_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsumableDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsumableDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is neither attached nor given parent layout parameters, so the
    // caller must add it to a container.
    return ViewDataBinding.<ItemConsumableDefaultBinding>inflateInternal(inflater, R.layout.item_consumable_default, null, false, component);
  }

  public static ItemConsumableDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConsumableDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was inflated from item_consumable_default.
    return (ItemConsumableDefaultBinding)bind(component, view, R.layout.item_consumable_default);
  }
}
