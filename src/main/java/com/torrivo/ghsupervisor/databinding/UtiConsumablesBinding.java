/*
 * Typed handle for the uti_consumables layout. It exposes the body and root containers, a
 * consumables RecyclerView with its two column titles, an add button, a guideline and the nested
 * header binding, along with a bindable SafConsumables slot. The static inflate and bind factories
 * all resolve to R.layout.uti_consumables through ViewDataBinding, which creates the concrete
 * subclass. setData is abstract, so that subclass controls how a new value reaches the header.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafConsumables;

public abstract class UtiConsumablesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btAddConsumable;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Binding of the included header layout rather than a plain view; it keeps its own pending
   * bindings and receives the SafConsumables value from this binding.
   */
  @NonNull
  public final UtiPartialHeaderBinding plHeader;

  @NonNull
  public final RecyclerView rvConsumables;

  @NonNull
  public final TextView tvConsumablesCountTitle;

  @NonNull
  public final TextView tvConsumablesNameTitle;

  @NonNull
  public final Guideline vgl40;

  /**
   * Most recent value passed to setData, returned unchanged by getData; null before the first
   * call.
   */
  @Bindable
  protected SafConsumables mData;

  protected UtiConsumablesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btAddConsumable, ConstraintLayout clBody, ConstraintLayout clRoot,
      UtiPartialHeaderBinding plHeader, RecyclerView rvConsumables, TextView tvConsumablesCountTitle,
      TextView tvConsumablesNameTitle, Guideline vgl40) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddConsumable = btAddConsumable;
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.plHeader = plHeader;
    this.rvConsumables = rvConsumables;
    this.tvConsumablesCountTitle = tvConsumablesCountTitle;
    this.tvConsumablesNameTitle = tvConsumablesNameTitle;
    this.vgl40 = vgl40;
  }

  public abstract void setData(@Nullable SafConsumables data);

  @Nullable
  public SafConsumables getData() {
    return mData;
  }

  @NonNull
  public static UtiConsumablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so the four-argument overload stays the single
    // place that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiConsumablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UtiConsumablesBinding>inflateInternal(inflater, R.layout.uti_consumables, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UtiConsumablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiConsumablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<UtiConsumablesBinding>inflateInternal(inflater, R.layout.uti_consumables, null, false, bindingComponent);
  }

  @NonNull
  public static UtiConsumablesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtiConsumablesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to a view already inflated from uti_consumables instead of inflating a new one.
    return (UtiConsumablesBinding)bind(bindingComponent, view, R.layout.uti_consumables);
  }
}
