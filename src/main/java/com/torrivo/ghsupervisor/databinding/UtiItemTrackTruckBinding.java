/*
 * Typed holder for the uti_item_track_truck layout. It has a delete button, delete icon, count
 * field and material spinner of the same types as the state-based item, plus a truck spinner and
 * no created-at text. The default-component inflate and bind variants forward to the deprecated
 * ones. Those pass the fixed layout id to ViewDataBinding and return its binding for that id.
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

public abstract class UtiItemTrackTruckBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final DecimalEditText etCount;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PowerSpinnerView sMaterial;

  @NonNull
  public final PowerSpinnerView sTruck;

  /**
   * Parameters come in field order, and UtiItemTrackTruckBindingImpl picks each one from its slot.
   * So sTruck, which is slot 1, arrives last, and any reordering here must be matched there.
   */
  protected UtiItemTrackTruckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDelete, DecimalEditText etCount, ImageView ivDelete,
      PowerSpinnerView sMaterial, PowerSpinnerView sTruck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.etCount = etCount;
    this.ivDelete = ivDelete;
    this.sMaterial = sMaterial;
    this.sTruck = sTruck;
  }

  @NonNull
  public static UtiItemTrackTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static UtiItemTrackTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against the given parent and attaches only when attachToRoot is true.
    return ViewDataBinding.<UtiItemTrackTruckBinding>inflateInternal(inflater, R.layout.uti_item_track_truck, root, attachToRoot, component);
  }

  @NonNull
  public static UtiItemTrackTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static UtiItemTrackTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<UtiItemTrackTruckBinding>inflateInternal(inflater, R.layout.uti_item_track_truck, null, false, component);
  }

  public static UtiItemTrackTruckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UtiItemTrackTruckBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout under its layout id and casts the result.
    return (UtiItemTrackTruckBinding)bind(component, view, R.layout.uti_item_track_truck);
  }
}
