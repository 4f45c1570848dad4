/*
 * Abstract binding for the item_location_picker layout. It holds the row's three views (a root
 * constraint layout, a radio button and a name text view) and the bound LocationPickerModel. The
 * inflate overloads that take no component pass DataBindingUtil's default component to the
 * overloads that do. Those call ViewDataBinding.inflateInternal with the layout id, and bind does
 * the same for a view that is already inflated. The concrete subclass supplies setData and the
 * rebinding logic.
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
import com.torrivo.ghsupervisor.features.scheduler.locationPicker.LocationPickerModel;

public abstract class ItemLocationPickerBinding extends ViewDataBinding {
  /**
   * The subclass reads this model each time it rebinds. It is null until setData is called, and
   * getData returns it as it is.
   */
  @Bindable
  protected LocationPickerModel mData;

  public final ConstraintLayout clRoot;

  public final RadioButton rbIsSelected;

  public final TextView tvLocationName;

  /**
   * The subclass passes in the views it has already found in the layout. _localFieldCount is the
   * number of observable fields it tracks.
   */
  protected ItemLocationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RadioButton rbIsSelected, TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rbIsSelected = rbIsSelected;
    this.tvLocationName = tvLocationName;
  }

  public abstract void setData(@Nullable LocationPickerModel data);

  @Nullable
  public LocationPickerModel getData() {
    return mData;
  }

  @NonNull
  public static ItemLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row takes root's layout params but is not added to root, which
    // is how list adapters need to inflate rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationPickerBinding>inflateInternal(inflater, R.layout.item_location_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocationPickerBinding>inflateInternal(inflater, R.layout.item_location_picker, null, false, component);
  }

  public static ItemLocationPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_location_picker.
    return (ItemLocationPickerBinding)bind(component, view, R.layout.item_location_picker);
  }
}
