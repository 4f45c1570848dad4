/*
 * Exposes the twelve views of the hauler statistics counts layout as final fields and stores the
 * dashboard view model that a subclass binds to them. Callers get an instance in one of two ways.
 * They can inflate the layout, optionally into a parent, through the inflate overloads, or they
 * can wrap an already inflated tree with bind. The overloads without a component fill in
 * DataBindingUtil's default component before delegating. Changing the model goes through the
 * abstract setVm, while getVm only returns the stored field.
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

public abstract class PartialDashboardHaulerStatisticsCountsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHaulerStatisticsContainer;

  @NonNull
  public final TextView tvDumpingContent;

  @NonNull
  public final TextView tvDumpingTitle;

  @NonNull
  public final TextView tvHaulerStatisticsTitle;

  @NonNull
  public final TextView tvHaulingContent;

  @NonNull
  public final TextView tvHaulingTitle;

  @NonNull
  public final TextView tvLoadingContent;

  @NonNull
  public final TextView tvLoadingTitle;

  @NonNull
  public final TextView tvTravellingContent;

  @NonNull
  public final TextView tvTravellingTitle;

  @NonNull
  public final TextView tvWaitingContent;

  @NonNull
  public final TextView tvWaitingTitle;

  @Bindable
  protected DashboardViewModel mVm;

  /**
   * Called by the subclass once the views are located. Every view reference is final, so a binding
   * stays tied to the one view tree it was built from.
   */
  protected PartialDashboardHaulerStatisticsCountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHaulerStatisticsContainer,
      TextView tvDumpingContent, TextView tvDumpingTitle, TextView tvHaulerStatisticsTitle,
      TextView tvHaulingContent, TextView tvHaulingTitle, TextView tvLoadingContent,
      TextView tvLoadingTitle, TextView tvTravellingContent, TextView tvTravellingTitle,
      TextView tvWaitingContent, TextView tvWaitingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHaulerStatisticsContainer = clHaulerStatisticsContainer;
    this.tvDumpingContent = tvDumpingContent;
    this.tvDumpingTitle = tvDumpingTitle;
    this.tvHaulerStatisticsTitle = tvHaulerStatisticsTitle;
    this.tvHaulingContent = tvHaulingContent;
    this.tvHaulingTitle = tvHaulingTitle;
    this.tvLoadingContent = tvLoadingContent;
    this.tvLoadingTitle = tvLoadingTitle;
    this.tvTravellingContent = tvTravellingContent;
    this.tvTravellingTitle = tvTravellingTitle;
    this.tvWaitingContent = tvWaitingContent;
    this.tvWaitingTitle = tvWaitingTitle;
  }

  public abstract void setVm(@Nullable DashboardViewModel vm);

  @Nullable
  public DashboardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PartialDashboardHaulerStatisticsCountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then goes through the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialDashboardHaulerStatisticsCountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<PartialDashboardHaulerStatisticsCountsBinding>inflateInternal(inflater, R.layout.partial_dashboard_hauler_statistics_counts, root, attachToRoot, component);
  }

  @NonNull
  public static PartialDashboardHaulerStatisticsCountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialDashboardHaulerStatisticsCountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent with false means the root view is returned detached and without container
    // layout parameters.
    return ViewDataBinding.<PartialDashboardHaulerStatisticsCountsBinding>inflateInternal(inflater, R.layout.partial_dashboard_hauler_statistics_counts, null, false, component);
  }

  public static PartialDashboardHaulerStatisticsCountsBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialDashboardHaulerStatisticsCountsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding type, so the cast holds only for a view
    // inflated from this layout.
    return (PartialDashboardHaulerStatisticsCountsBinding)bind(component, view, R.layout.partial_dashboard_hauler_statistics_counts);
  }
}
