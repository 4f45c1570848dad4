/*
 * Declares the typed handle for the shift dashboard header layout. It holds four final view
 * references (the title container, sync icon, last-updated text and title text) plus one bindable
 * DashboardViewModel. Instances come from inflate or bind against
 * R.layout.partial_shift_dashboard_header, after which the caller passes the view model to
 * setViewModel. The concrete subclass reads that model's LiveData to fill the header, while
 * getViewModel only returns the stored reference.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel;

public abstract class PartialShiftDashboardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final TextView tvLastUpdatedAtTimestamp;

  @NonNull
  public final TextView tvShiftDashboardTitle;

  @Bindable
  protected DashboardViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, and _localFieldCount tells the base class
   * how many observable slots to reserve.
   */
  protected PartialShiftDashboardHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitleContainer, ImageView ivSync,
      TextView tvLastUpdatedAtTimestamp, TextView tvShiftDashboardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleContainer = clTitleContainer;
    this.ivSync = ivSync;
    this.tvLastUpdatedAtTimestamp = tvLastUpdatedAtTimestamp;
    this.tvShiftDashboardTitle = tvShiftDashboardTitle;
  }

  /**
   * Implemented by the subclass, which also marks the header for refresh.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated header is added to
   * root.
   */
  @NonNull
  public static PartialShiftDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialShiftDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialShiftDashboardHeaderBinding>inflateInternal(inflater, R.layout.partial_shift_dashboard_header, root, attachToRoot, component);
  }

  @NonNull
  public static PartialShiftDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialShiftDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header stays detached until the caller adds it somewhere.
    return ViewDataBinding.<PartialShiftDashboardHeaderBinding>inflateInternal(inflater, R.layout.partial_shift_dashboard_header, null, false, component);
  }

  @NonNull
  public static PartialShiftDashboardHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for view under the header layout id.
   */
  @Deprecated
  public static PartialShiftDashboardHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartialShiftDashboardHeaderBinding)bind(component, view, R.layout.partial_shift_dashboard_header);
  }
}
