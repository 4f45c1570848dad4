/*
 * Abstract binding for the partial_fragment_content_details_extends layout, holding two buttons,
 * five guidelines and twenty-four TextViews as twelve name/value pairs, along with two bindable
 * values: a details model and a color string. The static inflate and bind methods ask
 * ViewDataBinding to build the concrete subclass for that layout id, and that subclass implements
 * setVm and setColor. The getters return the fields those setters store. Callers must therefore
 * use the factories rather than a constructor, then set vm and color to fill the views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel;

public abstract class PartialFragmentContentDetailsExtendsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCompletedReason;

  @NonNull
  public final MaterialButton btnSupportingOperators;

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
  public final TextView tvField1Name;

  @NonNull
  public final TextView tvFieldEightName;

  @NonNull
  public final TextView tvFieldEightValue;

  @NonNull
  public final TextView tvFieldElevenName;

  @NonNull
  public final TextView tvFieldElevenValue;

  @NonNull
  public final TextView tvFieldFiveName;

  @NonNull
  public final TextView tvFieldFiveValue;

  @NonNull
  public final TextView tvFieldFourName;

  @NonNull
  public final TextView tvFieldFourValue;

  @NonNull
  public final TextView tvFieldNineName;

  @NonNull
  public final TextView tvFieldNineValue;

  @NonNull
  public final TextView tvFieldOneValue;

  @NonNull
  public final TextView tvFieldSevenName;

  @NonNull
  public final TextView tvFieldSevenValue;

  @NonNull
  public final TextView tvFieldSixName;

  @NonNull
  public final TextView tvFieldSixValue;

  @NonNull
  public final TextView tvFieldTenName;

  @NonNull
  public final TextView tvFieldTenValue;

  @NonNull
  public final TextView tvFieldThreeName;

  @NonNull
  public final TextView tvFieldThreeValue;

  @NonNull
  public final TextView tvFieldTwelveName;

  @NonNull
  public final TextView tvFieldTwelveValue;

  @NonNull
  public final TextView tvFieldTwoName;

  @NonNull
  public final TextView tvFieldTwoValue;

  @Bindable
  protected FragmentContentDetailsModel mVm;

  /**
   * Written only by the subclass's setColor and returned by getColor; nothing in this class reads
   * it.
   */
  @Bindable
  protected String mColor;

  /**
   * The subclass passes views it has already mapped from the layout, in exactly this parameter
   * order. Each is stored once in a final field, so the references cannot change for the life of
   * the binding, and _localFieldCount sizes the observable-field tracking in ViewDataBinding.
   */
  protected PartialFragmentContentDetailsExtendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCompletedReason,
      MaterialButton btnSupportingOperators, Guideline gl1, Guideline gl2, Guideline gl3,
      Guideline gl4, Guideline gl5, TextView tvField1Name, TextView tvFieldEightName,
      TextView tvFieldEightValue, TextView tvFieldElevenName, TextView tvFieldElevenValue,
      TextView tvFieldFiveName, TextView tvFieldFiveValue, TextView tvFieldFourName,
      TextView tvFieldFourValue, TextView tvFieldNineName, TextView tvFieldNineValue,
      TextView tvFieldOneValue, TextView tvFieldSevenName, TextView tvFieldSevenValue,
      TextView tvFieldSixName, TextView tvFieldSixValue, TextView tvFieldTenName,
      TextView tvFieldTenValue, TextView tvFieldThreeName, TextView tvFieldThreeValue,
      TextView tvFieldTwelveName, TextView tvFieldTwelveValue, TextView tvFieldTwoName,
      TextView tvFieldTwoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompletedReason = btnCompletedReason;
    this.btnSupportingOperators = btnSupportingOperators;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.tvField1Name = tvField1Name;
    this.tvFieldEightName = tvFieldEightName;
    this.tvFieldEightValue = tvFieldEightValue;
    this.tvFieldElevenName = tvFieldElevenName;
    this.tvFieldElevenValue = tvFieldElevenValue;
    this.tvFieldFiveName = tvFieldFiveName;
    this.tvFieldFiveValue = tvFieldFiveValue;
    this.tvFieldFourName = tvFieldFourName;
    this.tvFieldFourValue = tvFieldFourValue;
    this.tvFieldNineName = tvFieldNineName;
    this.tvFieldNineValue = tvFieldNineValue;
    this.tvFieldOneValue = tvFieldOneValue;
    this.tvFieldSevenName = tvFieldSevenName;
    this.tvFieldSevenValue = tvFieldSevenValue;
    this.tvFieldSixName = tvFieldSixName;
    this.tvFieldSixValue = tvFieldSixValue;
    this.tvFieldTenName = tvFieldTenName;
    this.tvFieldTenValue = tvFieldTenValue;
    this.tvFieldThreeName = tvFieldThreeName;
    this.tvFieldThreeValue = tvFieldThreeValue;
    this.tvFieldTwelveName = tvFieldTwelveName;
    this.tvFieldTwelveValue = tvFieldTwelveValue;
    this.tvFieldTwoName = tvFieldTwoName;
    this.tvFieldTwoValue = tvFieldTwoValue;
  }

  /**
   * The subclass implements this and decides how a change reaches the views.
   */
  public abstract void setVm(@Nullable FragmentContentDetailsModel vm);

  @Nullable
  public FragmentContentDetailsModel getVm() {
    return mVm;
  }

  public abstract void setColor(@Nullable String color);

  @Nullable
  public String getColor() {
    return mColor;
  }

  @NonNull
  public static PartialFragmentContentDetailsExtendsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialFragmentContentDetailsExtendsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PartialFragmentContentDetailsExtendsBinding>inflateInternal(inflater, R.layout.partial_fragment_content_details_extends, root, attachToRoot, component);
  }

  @NonNull
  public static PartialFragmentContentDetailsExtendsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which passes no parent and false, so the view is neither
    // attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialFragmentContentDetailsExtendsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PartialFragmentContentDetailsExtendsBinding>inflateInternal(inflater, R.layout.partial_fragment_content_details_extends, null, false, component);
  }

  public static PartialFragmentContentDetailsExtendsBinding bind(@NonNull View view) {
    // The view must be the root of this layout; bind does not inflate anything itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialFragmentContentDetailsExtendsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding lookup returning this type for this layout id.
    return (PartialFragmentContentDetailsExtendsBinding)bind(component, view, R.layout.partial_fragment_content_details_extends);
  }
}
