/*
 * Typed holder for the uti_item_state_based layout, exposing a delete button and delete icon, a
 * decimal count field, two PowerSpinner views and a created-at text view. The default-component
 * inflate and bind overloads forward to deprecated ones. Those pass the fixed layout id to
 * ViewDataBinding and return the binding it builds for that id. The view fields are filled once by
 * the constructor and are final, so they are never reassigned.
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

public abstract class UtiItemStateBasedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final DecimalEditText etCount;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PowerSpinnerView sLocation;

  @NonNull
  public final PowerSpinnerView sMaterial;

  @NonNull
  public final TextView tvCreatedAt;

  /**
   * Views arrive in field order, not in their slot order; UtiItemStateBasedBindingImpl takes each
   * one from its slot in the bindings array before calling this.
   */
  protected UtiItemStateBasedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDelete, DecimalEditText etCount, ImageView ivDelete,
      PowerSpinnerView sLocation, PowerSpinnerView sMaterial, TextView tvCreatedAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.etCount = etCount;
    this.ivDelete = ivDelete;
    this.sLocation = sLocation;
    this.sMaterial = sMaterial;
    this.tvCreatedAt = tvCreatedAt;
  }

  @NonNull
  public static UtiItemStateBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static UtiItemStateBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflated view gets layout params from the
    // parent but is not added to it.
    return ViewDataBinding.<UtiItemStateBasedBinding>inflateInternal(inflater, R.layout.uti_item_state_based, root, attachToRoot, component);
  }

  @NonNull
  public static UtiItemStateBasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static UtiItemStateBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is inflated detached and gets no parent
    // layout params.
    return ViewDataBinding.<UtiItemStateBasedBinding>inflateInternal(inflater, R.layout.uti_item_state_based, null, false, component);
  }

  public static UtiItemStateBasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UtiItemStateBasedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from uti_item_state_based under that layout id and casts the
    // result to this type.
    return (UtiItemStateBasedBinding)bind(component, view, R.layout.uti_item_state_based);
  }
}
