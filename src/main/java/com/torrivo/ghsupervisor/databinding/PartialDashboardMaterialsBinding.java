package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel;

/**
 * Binding for the dashboard's materials panel. The dashboard fragment fills rvMaterials; vm
 * is passed down by the dashboard binding.
 */
public abstract class PartialDashboardMaterialsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMaterials;

  @NonNull
  public final TextView tvMaterialsTitle;

  /**
   * Change it through the setter, which lets the subclass schedule a rebind; assigning the
   * field directly leaves the views stale.
   */
  @Bindable
  protected DashboardViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The views follow the
   * order of the subclass's casts from its bindings array.
   */
  protected PartialDashboardMaterialsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMaterials, TextView tvMaterialsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMaterials = rvMaterials;
    this.tvMaterialsTitle = tvMaterialsTitle;
  }

  public abstract void setVm(@Nullable DashboardViewModel vm);

  @Nullable
  public DashboardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PartialDashboardMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialDashboardMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialDashboardMaterialsBinding>inflateInternal(inflater, R.layout.partial_dashboard_materials, root, attachToRoot, component);
  }

  @NonNull
  public static PartialDashboardMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialDashboardMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, and the caller adds it.
    return ViewDataBinding.<PartialDashboardMaterialsBinding>inflateInternal(inflater, R.layout.partial_dashboard_materials, null, false, component);
  }

  @NonNull
  public static PartialDashboardMaterialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialDashboardMaterialsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout.
    return (PartialDashboardMaterialsBinding)bind(component, view, R.layout.partial_dashboard_materials);
  }
}
