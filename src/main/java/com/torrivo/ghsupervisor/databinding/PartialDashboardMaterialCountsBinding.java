/*
 * Gives typed access to the six views of the material counts layout, the container and five text
 * views, and keeps the dashboard view model that a subclass binds to them. Instances come from the
 * inflate overloads or from bind on an existing tree. The overloads without a component supply
 * DataBindingUtil's default component before reaching ViewDataBinding. Setting the model is left
 * to the abstract setVm, and getVm reads back the stored field.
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

public abstract class PartialDashboardMaterialCountsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMaterialContainer;

  @NonNull
  public final TextView tvActualTonsContent;

  @NonNull
  public final TextView tvActualTonsTitle;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvPlannedTonsContent;

  @NonNull
  public final TextView tvPlannedTonsTitle;

  @Bindable
  protected DashboardViewModel mVm;

  /**
   * Stores the located views once in final fields. _localFieldCount is passed through to
   * ViewDataBinding as the number of observable slots the subclass may use.
   */
  protected PartialDashboardMaterialCountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMaterialContainer, TextView tvActualTonsContent,
      TextView tvActualTonsTitle, TextView tvMaterialTitle, TextView tvPlannedTonsContent,
      TextView tvPlannedTonsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMaterialContainer = clMaterialContainer;
    this.tvActualTonsContent = tvActualTonsContent;
    this.tvActualTonsTitle = tvActualTonsTitle;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvPlannedTonsContent = tvPlannedTonsContent;
    this.tvPlannedTonsTitle = tvPlannedTonsTitle;
  }

  public abstract void setVm(@Nullable DashboardViewModel vm);

  @Nullable
  public DashboardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PartialDashboardMaterialCountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialDashboardMaterialCountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters in every case. The tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<PartialDashboardMaterialCountsBinding>inflateInternal(inflater, R.layout.partial_dashboard_material_counts, root, attachToRoot, component);
  }

  @NonNull
  public static PartialDashboardMaterialCountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialDashboardMaterialCountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<PartialDashboardMaterialCountsBinding>inflateInternal(inflater, R.layout.partial_dashboard_material_counts, null, false, component);
  }

  public static PartialDashboardMaterialCountsBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialDashboardMaterialCountsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding type is created, so the cast expects a view
    // inflated from this layout.
    return (PartialDashboardMaterialCountsBinding)bind(component, view, R.layout.partial_dashboard_material_counts);
  }
}
