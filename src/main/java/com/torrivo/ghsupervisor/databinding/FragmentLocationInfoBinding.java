/*
 * Declares the typed handle for the location-info layout. It exposes back and next icons, a
 * container of column titles, a nested details binding, the inspection history list, count,
 * operator, time and label texts, and two guidelines. The bindable view model is named viewModel,
 * so its accessors are setViewModel and getViewModel, unlike the vm used by the other screens.
 * Factories inflate or bind fragment_location_info through ViewDataBinding, and use
 * DataBindingUtil's default component when none is given.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.locations.locationInfo.LocationInfoViewModel;

public abstract class FragmentLocationInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWorkplaceItemTitles;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocationNext;

  /**
   * An included layout, exposed as its own binding object rather than as a view; its child views
   * are reached through this field.
   */
  @NonNull
  public final PartialFragmentContentDetailsBinding plLocationDetails;

  @NonNull
  public final RecyclerView rvWorkplaceInspectionHistoryList;

  @NonNull
  public final TextView tvCorrectionCount;

  @NonNull
  public final TextView tvHeaderLabel;

  @NonNull
  public final TextView tvNoCount;

  @NonNull
  public final TextView tvOkCount;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkplaceInspectionHistoryTitle;

  /**
   * ConstraintLayout guideline: it has no content of its own and serves as a line for other views
   * to constrain against.
   */
  @NonNull
  public final Guideline vgl30;

  @NonNull
  public final Guideline vgl60;

  /**
   * The subclass's setViewModel assigns this field; getViewModel returns the last value, possibly
   * null.
   */
  @Bindable
  protected LocationInfoViewModel mViewModel;

  /**
   * The subclass must pass the views in this exact parameter order; the nested details binding
   * arrives as an already constructed binding object, not as a view.
   */
  protected FragmentLocationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWorkplaceItemTitles, ImageView ivBack, ImageView ivLocationNext,
      PartialFragmentContentDetailsBinding plLocationDetails,
      RecyclerView rvWorkplaceInspectionHistoryList, TextView tvCorrectionCount,
      TextView tvHeaderLabel, TextView tvNoCount, TextView tvOkCount, TextView tvOperatorName,
      TextView tvTime, TextView tvWorkplaceInspectionHistoryTitle, Guideline vgl30,
      Guideline vgl60) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clWorkplaceItemTitles = clWorkplaceItemTitles;
    this.ivBack = ivBack;
    this.ivLocationNext = ivLocationNext;
    this.plLocationDetails = plLocationDetails;
    this.rvWorkplaceInspectionHistoryList = rvWorkplaceInspectionHistoryList;
    this.tvCorrectionCount = tvCorrectionCount;
    this.tvHeaderLabel = tvHeaderLabel;
    this.tvNoCount = tvNoCount;
    this.tvOkCount = tvOkCount;
    this.tvOperatorName = tvOperatorName;
    this.tvTime = tvTime;
    this.tvWorkplaceInspectionHistoryTitle = tvWorkplaceInspectionHistoryTitle;
    this.vgl30 = vgl30;
    this.vgl60 = vgl60;
  }

  public abstract void setViewModel(@Nullable LocationInfoViewModel viewModel);

  @Nullable
  public LocationInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; when attachToRoot is true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout fragment_location_info and returns the binding resolved for it.
    return ViewDataBinding.<FragmentLocationInfoBinding>inflateInternal(inflater, R.layout.fragment_location_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentLocationInfoBinding>inflateInternal(inflater, R.layout.fragment_location_info, null, false, component);
  }

  public static FragmentLocationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLocationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_location_info layout, because the cast assumes
    // the resolved binding is of this type.
    return (FragmentLocationInfoBinding)bind(component, view, R.layout.fragment_location_info);
  }
}
