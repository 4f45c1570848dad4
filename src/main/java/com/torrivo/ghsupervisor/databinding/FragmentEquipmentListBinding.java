/*
 * Declares the binding type for the equipment list layout. It holds final references to the
 * layout's guidelines, progress bar, recycler view and text views, plus the bindable view model.
 * Static inflate and bind factories all resolve to fragment_equipment_list. A concrete subclass
 * supplies setViewModel and performs the view updates, and callers use inflate when creating the
 * view or bind for a view already inflated from this layout.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.torrivo.ghsupervisor.features.equipment.EquipmentListViewModel;

public abstract class FragmentEquipmentListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the reference is held here; this class attaches no adapter or layout manager to the list.
   */
  @NonNull
  public final RecyclerView rvEquipments;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvHeaderLabel;

  /**
   * Read through getViewModel. Writes go through the subclass's setViewModel, which is where any
   * rebind is started.
   */
  @Bindable
  protected EquipmentListViewModel mViewModel;

  /**
   * The views are passed in already located by the subclass, and _localFieldCount sizes the table
   * of fields the binding observes.
   */
  protected FragmentEquipmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, Guideline gl1, Guideline gl2,
      Guideline gl3, Guideline gl4, Guideline gl5, ProgressBar progressBar,
      RecyclerView rvEquipments, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView tvHeaderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.progressBar = progressBar;
    this.rvEquipments = rvEquipments;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  public abstract void setViewModel(@Nullable EquipmentListViewModel viewModel);

  @Nullable
  public EquipmentListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<FragmentEquipmentListBinding>inflateInternal(inflater, R.layout.fragment_equipment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout attributes have no parent to resolve against.
    return ViewDataBinding.<FragmentEquipmentListBinding>inflateInternal(inflater, R.layout.fragment_equipment_list, null, false, component);
  }

  @NonNull
  public static FragmentEquipmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_equipment_list layout, because the result
    // is cast to this binding type.
    return (FragmentEquipmentListBinding)bind(component, view, R.layout.fragment_equipment_list);
  }
}
