/*
 * Holds typed references to the fragment_equipment_info views, namely a ConstraintLayout, an
 * ImageView, two TextViews and two included partial bindings, along with the bindable
 * EquipmentInfoViewModel. It also provides static factories that inflate or bind that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.fragment_equipment_info. A
 * subclass fills the fields through the protected constructor and implements setViewModel, and
 * getViewModel returns mViewModel, which is null until it is assigned.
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
import com.torrivo.ghsupervisor.features.equipment.details.EquipmentInfoViewModel;

public abstract class FragmentEquipmentInfoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivBack;

  /**
   * Included partial layouts are exposed as their own bindings, so the widgets inside them are
   * reached through those bindings' fields.
   */
  @NonNull
  public final PartialEquipmentInfoBinding plEquipmentInfo;

  @NonNull
  public final PartialEquipmentInfoContentDetailsBinding plEquipmentInfoDetails;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvHeaderLabel;

  @Bindable
  protected EquipmentInfoViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observed sources, and each view
   * argument is stored unchanged in its matching field.
   */
  protected FragmentEquipmentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clUser, ImageView ivBack,
      PartialEquipmentInfoBinding plEquipmentInfo,
      PartialEquipmentInfoContentDetailsBinding plEquipmentInfoDetails, TextView textView4,
      TextView tvHeaderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUser = clUser;
    this.ivBack = ivBack;
    this.plEquipmentInfo = plEquipmentInfo;
    this.plEquipmentInfoDetails = plEquipmentInfoDetails;
    this.textView4 = textView4;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  /**
   * getViewModel reads only mViewModel, so an implementation that does not assign that field
   * leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable EquipmentInfoViewModel viewModel);

  @Nullable
  public EquipmentInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentInfoBinding>inflateInternal(inflater, R.layout.fragment_equipment_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a hierarchy.
    return ViewDataBinding.<FragmentEquipmentInfoBinding>inflateInternal(inflater, R.layout.fragment_equipment_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_equipment_info instead of creating new views.
   */
  public static FragmentEquipmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEquipmentInfoBinding)bind(component, view, R.layout.fragment_equipment_info);
  }
}
