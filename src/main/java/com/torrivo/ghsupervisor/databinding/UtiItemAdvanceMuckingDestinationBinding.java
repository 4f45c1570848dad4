/*
 * Holds typed references to the six views of the advance mucking destination item. Beyond the
 * delete button, decimal count field, delete icon and destination spinner, it adds a material
 * spinner and a created-at text. It provides inflate and bind factories for the
 * uti_item_advance_mucking_destination layout. Like the plain mucking item, it declares no
 * bindable variable, so the caller fills the views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tortalix.ghrffwrapper.common.DecimalEditText;
import com.torrivo.ghsupervisor.R;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class UtiItemAdvanceMuckingDestinationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final DecimalEditText etCount;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PowerSpinnerView sDestination;

  @NonNull
  public final PowerSpinnerView sMaterial;

  @NonNull
  public final TextView tvCreatedAt;

  /**
   * Stores each view reference once. The fields are final and marked non-null, so the subclass
   * must pass every view.
   */
  protected UtiItemAdvanceMuckingDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDelete, DecimalEditText etCount, ImageView ivDelete,
      PowerSpinnerView sDestination, PowerSpinnerView sMaterial, TextView tvCreatedAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.etCount = etCount;
    this.ivDelete = ivDelete;
    this.sDestination = sDestination;
    this.sMaterial = sMaterial;
    this.tvCreatedAt = tvCreatedAt;
  }

  @NonNull
  public static UtiItemAdvanceMuckingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes the parent through, so layout parameters can
    // come from root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiItemAdvanceMuckingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UtiItemAdvanceMuckingDestinationBinding>inflateInternal(inflater, R.layout.uti_item_advance_mucking_destination, root, attachToRoot, component);
  }

  @NonNull
  public static UtiItemAdvanceMuckingDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiItemAdvanceMuckingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view is left unattached.
    return ViewDataBinding.<UtiItemAdvanceMuckingDestinationBinding>inflateInternal(inflater, R.layout.uti_item_advance_mucking_destination, null, false, component);
  }

  public static UtiItemAdvanceMuckingDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UtiItemAdvanceMuckingDestinationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (UtiItemAdvanceMuckingDestinationBinding)bind(component, view, R.layout.uti_item_advance_mucking_destination);
  }
}
