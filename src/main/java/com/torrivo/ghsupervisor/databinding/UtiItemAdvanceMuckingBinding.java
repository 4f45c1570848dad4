/*
 * Holds typed references to the four views of the advance mucking item layout: a delete button, a
 * decimal count field, a delete icon and a destination spinner. It also offers the inflate and
 * bind factories for that layout. No bindable variable is declared, so callers read and wire these
 * views directly after inflating.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tortalix.ghrffwrapper.common.DecimalEditText;
import com.torrivo.ghsupervisor.R;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class UtiItemAdvanceMuckingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final DecimalEditText etCount;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PowerSpinnerView sDestination;

  /**
   * The constructor only copies the view references; the subclass passes 0 as _localFieldCount
   * because nothing is observed.
   */
  protected UtiItemAdvanceMuckingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDelete, DecimalEditText etCount, ImageView ivDelete,
      PowerSpinnerView sDestination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.etCount = etCount;
    this.ivDelete = ivDelete;
    this.sDestination = sDestination;
  }

  @NonNull
  public static UtiItemAdvanceMuckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiItemAdvanceMuckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UtiItemAdvanceMuckingBinding>inflateInternal(inflater, R.layout.uti_item_advance_mucking, root, attachToRoot, component);
  }

  @NonNull
  public static UtiItemAdvanceMuckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiItemAdvanceMuckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a container.
    return ViewDataBinding.<UtiItemAdvanceMuckingBinding>inflateInternal(inflater, R.layout.uti_item_advance_mucking, null, false, component);
  }

  public static UtiItemAdvanceMuckingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UtiItemAdvanceMuckingBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for an existing view of this layout and casts it to this type.
    return (UtiItemAdvanceMuckingBinding)bind(component, view, R.layout.uti_item_advance_mucking);
  }
}
