package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.equipment.eqState.EquipmentStateViewModel;

/**
 * Binding for fragment_equipment_state, the dialog that sets an equipment's state: three
 * spinners for the state, its reason and sub-reason, the start time button, and save and cancel.
 */
public abstract class FragmentEquipmentStateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDate;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final PowerSpinnerView spReason;

  @NonNull
  public final PowerSpinnerView spState;

  @NonNull
  public final PowerSpinnerView spSubReason;

  /**
   * Change it through the setter, which lets the subclass schedule a rebind; assigning the
   * field directly leaves the views stale.
   */
  @Bindable
  protected EquipmentStateViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The views follow the
   * order of the subclass's casts from its bindings array.
   */
  protected FragmentEquipmentStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnDate,
      MaterialButton btnSave, PowerSpinnerView spReason, PowerSpinnerView spState,
      PowerSpinnerView spSubReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDate = btnDate;
    this.btnSave = btnSave;
    this.spReason = spReason;
    this.spState = spState;
    this.spSubReason = spSubReason;
  }

  public abstract void setVm(@Nullable EquipmentStateViewModel vm);

  @Nullable
  public EquipmentStateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEquipmentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentStateBinding>inflateInternal(inflater, R.layout.fragment_equipment_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<FragmentEquipmentStateBinding>inflateInternal(inflater, R.layout.fragment_equipment_state, null, false, component);
  }

  @NonNull
  public static FragmentEquipmentStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (FragmentEquipmentStateBinding)bind(component, view, R.layout.fragment_equipment_state);
  }
}
