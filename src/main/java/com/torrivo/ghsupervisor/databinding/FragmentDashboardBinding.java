/*
 * Holds typed references to the views and included-layout bindings of the fragment_dashboard
 * layout, along with the bindable dashboard view model, and offers static factories that inflate
 * or bind that layout. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_dashboard and cast the result to
 * this type. A concrete subclass fills the final fields through the protected constructor and
 * implements setVm. getVm returns the last view model stored in mVm, or null before one is set.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel;

/**
 * Abstract because setVm has no body here; the subclass that implements it decides how storing a
 * view model leads to a rebind.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {

  @NonNull
  public final Guideline glMaterialStart;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ProgressBar pbDashboardApiData;

  /**
   * Each pl field is the binding of an included partial layout rather than a plain view, so the
   * widgets inside it are reached through that binding's own fields.
   */
  @NonNull
  public final PartialDashboardEquipmentUtilizationCountsBinding
      plDashboardEquipmentUtilizationCounts;

  @NonNull
  public final PartialDashboardHaulerStatisticsCountsBinding plDashboardHaulerStatisticsCounts;

  @NonNull
  public final PartialDashboardMaterialCountsBinding plDashboardMaterialCounts;

  @NonNull
  public final PartialDashboardMaterialsBinding plDashboardMaterials;

  @NonNull
  public final PartialDashboardTaskStatisticsCountsBinding plDashboardTaskStatisticsCounts;

  @NonNull
  public final PartialShiftDashboardHeaderBinding plShiftDashboardHeader;

  @NonNull
  public final NestedScrollView svDashboardApiDataContainer;

  @Bindable
  protected DashboardViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed sources it tracks; the remaining
   * arguments are stored as-is in the matching public fields.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glMaterialStart, Guideline glStart, ProgressBar pbDashboardApiData,
      PartialDashboardEquipmentUtilizationCountsBinding plDashboardEquipmentUtilizationCounts,
      PartialDashboardHaulerStatisticsCountsBinding plDashboardHaulerStatisticsCounts,
      PartialDashboardMaterialCountsBinding plDashboardMaterialCounts,
      PartialDashboardMaterialsBinding plDashboardMaterials,
      PartialDashboardTaskStatisticsCountsBinding plDashboardTaskStatisticsCounts,
      PartialShiftDashboardHeaderBinding plShiftDashboardHeader,
      NestedScrollView svDashboardApiDataContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glMaterialStart = glMaterialStart;
    this.glStart = glStart;
    this.pbDashboardApiData = pbDashboardApiData;
    this.plDashboardEquipmentUtilizationCounts = plDashboardEquipmentUtilizationCounts;
    this.plDashboardHaulerStatisticsCounts = plDashboardHaulerStatisticsCounts;
    this.plDashboardMaterialCounts = plDashboardMaterialCounts;
    this.plDashboardMaterials = plDashboardMaterials;
    this.plDashboardTaskStatisticsCounts = plDashboardTaskStatisticsCounts;
    this.plShiftDashboardHeader = plShiftDashboardHeader;
    this.svDashboardApiDataContainer = svDashboardApiDataContainer;
  }

  public abstract void setVm(@Nullable DashboardViewModel vm);

  @Nullable
  public DashboardViewModel getVm() {
    return mVm;
  }

  /**
   * As with LayoutInflater, a true attachToRoot adds the inflated layout to root, while false only
   * uses root for layout parameters.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_dashboard instead of inflating a new one.
   */
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
