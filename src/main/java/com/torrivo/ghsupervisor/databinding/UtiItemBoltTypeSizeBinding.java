package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.torrivo.ghsupervisor.R;
import com.tortalix.ghrffwrapper.common.DecimalEditText;

/**
 * Binding for the uti_item_bolt_type_size row: bolt type and size spinners, a decimal count
 * and a delete button. No bound variable is declared.
 */
public abstract class UtiItemBoltTypeSizeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final DecimalEditText etCount;

  @NonNull
  public final PowerSpinnerView sBoltSize;

  @NonNull
  public final PowerSpinnerView sBoltType;

  /**
   * The subclass passes these views from its bindings array; each is assigned once and never
   * replaced.
   */
  protected UtiItemBoltTypeSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDelete, DecimalEditText etCount, PowerSpinnerView sBoltSize,
      PowerSpinnerView sBoltType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.etCount = etCount;
    this.sBoltSize = sBoltSize;
    this.sBoltType = sBoltType;
  }

  @NonNull
  public static UtiItemBoltTypeSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiItemBoltTypeSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UtiItemBoltTypeSizeBinding>inflateInternal(inflater, R.layout.uti_item_bolt_type_size, root, attachToRoot, component);
  }

  @NonNull
  public static UtiItemBoltTypeSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiItemBoltTypeSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<UtiItemBoltTypeSizeBinding>inflateInternal(inflater, R.layout.uti_item_bolt_type_size, null, false, component);
  }

  @NonNull
  public static UtiItemBoltTypeSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiItemBoltTypeSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (UtiItemBoltTypeSizeBinding)bind(component, view, R.layout.uti_item_bolt_type_size);
  }
}
