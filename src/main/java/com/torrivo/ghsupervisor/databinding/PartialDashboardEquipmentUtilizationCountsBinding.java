/*
 * Holds typed references to the views of the equipment utilization counts layout and to the
 * dashboard view model bound to it, and offers static factories that inflate or bind that layout.
 * Each inflate overload without a component passes the default binding component on to the
 * matching deprecated overload. That overload hands the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads follow the same path for a view tree that
 * already exists. Subclasses must implement setVm, because this type only stores the model in mVm
 * and returns it from getVm.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel;

public abstract class PartialDashboardEquipmentUtilizationCountsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEquipmentUtilizationContainer;

  @NonNull
  public final TextView tvEquipmentUtilizationTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @Bindable
  protected DashboardViewModel mVm;

  /**
   * Keeps views that were already found in the inflated tree as final fields, so they are fixed
   * for the life of the binding. _localFieldCount tells ViewDataBinding how many observable slots
   * this binding may register.
   */
  protected PartialDashboardEquipmentUtilizationCountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEquipmentUtilizationContainer,
      TextView tvEquipmentUtilizationTitle, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3,
      TextView tvTitle4, TextView tvValue1, TextView tvValue2, TextView tvValue3, TextView tvValue4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEquipmentUtilizationContainer = clEquipmentUtilizationContainer;
    this.tvEquipmentUtilizationTitle = tvEquipmentUtilizationTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  public abstract void setVm(@Nullable DashboardViewModel vm);

  @Nullable
  public DashboardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PartialDashboardEquipmentUtilizationCountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers do not need a component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialDashboardEquipmentUtilizationCountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. When it is not attached,
    // root still supplies layout parameters.
    return ViewDataBinding.<PartialDashboardEquipmentUtilizationCountsBinding>inflateInternal(inflater, R.layout.partial_dashboard_equipment_utilization_counts, root, attachToRoot, component);
  }

  @NonNull
  public static PartialDashboardEquipmentUtilizationCountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialDashboardEquipmentUtilizationCountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<PartialDashboardEquipmentUtilizationCountsBinding>inflateInternal(inflater, R.layout.partial_dashboard_equipment_utilization_counts, null, false, component);
  }

  public static PartialDashboardEquipmentUtilizationCountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialDashboardEquipmentUtilizationCountsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from this layout, because the layout id passed
    // here chooses which binding type is created.
    return (PartialDashboardEquipmentUtilizationCountsBinding)bind(component, view, R.layout.partial_dashboard_equipment_utilization_counts);
  }
}
