/*
 * Declares the binding type for the equipment inspection layout. It holds final references to the
 * layout's views, the bindable view model field and static factories that all resolve to
 * fragment_equipment_inspection. The concrete subclass supplies setVm and performs the view
 * updates. Use inflate when creating the view, or bind for a view already inflated from this
 * layout.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.equipment.EquipmentInspectionViewModel;

public abstract class FragmentEquipmentInspectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rfLayout;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvHeaderLabel;

  @NonNull
  public final TextView tvLblActivity;

  @NonNull
  public final TextView tvLblDateTime;

  @NonNull
  public final TextView tvLblOperator;

  @NonNull
  public final TextView tvOperator;

  /**
   * Read through getVm. Writes should go through setVm, because the subclass's setVm also marks
   * the binding dirty and requests a rebind, while a direct assignment would do neither.
   */
  @Bindable
  protected EquipmentInspectionViewModel mVm;

  /**
   * The views arrive already located by the subclass, and _localFieldCount sizes the table of
   * observed fields, which is 4 in the shown subclass.
   */
  protected FragmentEquipmentInspectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clUser, Guideline gl1, Guideline gl2, Guideline gl3,
      ImageView ivBack, LinearLayout rfLayout, TextView tvActivity, TextView tvDateTime,
      TextView tvHeaderLabel, TextView tvLblActivity, TextView tvLblDateTime, TextView tvLblOperator,
      TextView tvOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUser = clUser;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.ivBack = ivBack;
    this.rfLayout = rfLayout;
    this.tvActivity = tvActivity;
    this.tvDateTime = tvDateTime;
    this.tvHeaderLabel = tvHeaderLabel;
    this.tvLblActivity = tvLblActivity;
    this.tvLblDateTime = tvLblDateTime;
    this.tvLblOperator = tvLblOperator;
    this.tvOperator = tvOperator;
  }

  public abstract void setVm(@Nullable EquipmentInspectionViewModel vm);

  @Nullable
  public EquipmentInspectionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEquipmentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // the layout parameters for the inflated view.
    return ViewDataBinding.<FragmentEquipmentInspectionBinding>inflateInternal(inflater, R.layout.fragment_equipment_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout attributes have no parent to resolve against.
    return ViewDataBinding.<FragmentEquipmentInspectionBinding>inflateInternal(inflater, R.layout.fragment_equipment_inspection, null, false, component);
  }

  @NonNull
  public static FragmentEquipmentInspectionBinding bind(@NonNull View view) {
    // Like inflate, this falls back to the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentInspectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a fragment_equipment_inspection layout, because the
    // result is cast to this binding type.
    return (FragmentEquipmentInspectionBinding)bind(component, view, R.layout.fragment_equipment_inspection);
  }
}
