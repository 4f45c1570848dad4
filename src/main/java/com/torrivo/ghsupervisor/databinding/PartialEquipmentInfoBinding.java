package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivo.ghsupervisor.R;

/**
 * Binding for the equipment info screen's inspections panel. No bound variable is declared;
 * the fragment fills rvInspections.
 */
public abstract class PartialEquipmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvInspections;

  @NonNull
  public final TextView tvInspectionsTitle;

  /**
   * The subclass passes these views from its bindings array; each is assigned once and never
   * replaced.
   */
  protected PartialEquipmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvInspections, TextView tvInspectionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInspections = rvInspections;
    this.tvInspectionsTitle = tvInspectionsTitle;
  }

  @NonNull
  public static PartialEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialEquipmentInfoBinding>inflateInternal(inflater, R.layout.partial_equipment_info, root, attachToRoot, component);
  }

  @NonNull
  public static PartialEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<PartialEquipmentInfoBinding>inflateInternal(inflater, R.layout.partial_equipment_info, null, false, component);
  }

  @NonNull
  public static PartialEquipmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialEquipmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (PartialEquipmentInfoBinding)bind(component, view, R.layout.partial_equipment_info);
  }
}
