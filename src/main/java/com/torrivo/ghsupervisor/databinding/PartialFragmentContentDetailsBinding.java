/*
 * Declares the typed view holder for the partial_fragment_content_details layout: sixteen
 * TextViews in name/value pairs, four guidelines and one bindable FragmentContentDetailsModel. It
 * has the same fields as the equipment info holder, minus the update button and the color
 * variable. The static inflate and bind methods go through ViewDataBinding, which creates the
 * concrete subclass for this layout and passes the located views to the protected constructor.
 * Applying a model to the views is left to that subclass's setVm.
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

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel;

/**
 * Abstract, so it is only used through a subclass that implements setVm.
 */
public abstract class PartialFragmentContentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final TextView tvField1Name;

  @NonNull
  public final TextView tvFieldEightName;

  @NonNull
  public final TextView tvFieldEightValue;

  @NonNull
  public final TextView tvFieldFiveName;

  @NonNull
  public final TextView tvFieldFiveValue;

  @NonNull
  public final TextView tvFieldFourName;

  @NonNull
  public final TextView tvFieldFourValue;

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
  public final TextView tvFieldThreeName;

  @NonNull
  public final TextView tvFieldThreeValue;

  @NonNull
  public final TextView tvFieldTwoName;

  @NonNull
  public final TextView tvFieldTwoValue;

  /**
   * Returned by getVm as is; null until a value is stored.
   */
  @Bindable
  protected FragmentContentDetailsModel mVm;

  /**
   * Only stores the view references. _localFieldCount tells the base class how many observable
   * fields the subclass watches.
   */
  protected PartialFragmentContentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl1, Guideline gl2, Guideline gl3, Guideline gl4,
      TextView tvField1Name, TextView tvFieldEightName, TextView tvFieldEightValue,
      TextView tvFieldFiveName, TextView tvFieldFiveValue, TextView tvFieldFourName,
      TextView tvFieldFourValue, TextView tvFieldOneValue, TextView tvFieldSevenName,
      TextView tvFieldSevenValue, TextView tvFieldSixName, TextView tvFieldSixValue,
      TextView tvFieldThreeName, TextView tvFieldThreeValue, TextView tvFieldTwoName,
      TextView tvFieldTwoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.tvField1Name = tvField1Name;
    this.tvFieldEightName = tvFieldEightName;
    this.tvFieldEightValue = tvFieldEightValue;
    this.tvFieldFiveName = tvFieldFiveName;
    this.tvFieldFiveValue = tvFieldFiveValue;
    this.tvFieldFourName = tvFieldFourName;
    this.tvFieldFourValue = tvFieldFourValue;
    this.tvFieldOneValue = tvFieldOneValue;
    this.tvFieldSevenName = tvFieldSevenName;
    this.tvFieldSevenValue = tvFieldSevenValue;
    this.tvFieldSixName = tvFieldSixName;
    this.tvFieldSixValue = tvFieldSixValue;
    this.tvFieldThreeName = tvFieldThreeName;
    this.tvFieldThreeValue = tvFieldThreeValue;
    this.tvFieldTwoName = tvFieldTwoName;
    this.tvFieldTwoValue = tvFieldTwoValue;
  }

  /**
   * The concrete binding decides how and when the new model reaches the TextViews.
   */
  public abstract void setVm(@Nullable FragmentContentDetailsModel vm);

  @Nullable
  public FragmentContentDetailsModel getVm() {
    return mVm;
  }

  @NonNull
  public static PartialFragmentContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialFragmentContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view tree without parent layout params.
    return ViewDataBinding.<PartialFragmentContentDetailsBinding>inflateInternal(inflater, R.layout.partial_fragment_content_details, null, false, component);
  }

  @NonNull
  public static PartialFragmentContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the detached overload, but lets the caller choose the parent and whether to attach
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialFragmentContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id picks which binding class ViewDataBinding creates for the inflated
    // views.
    return ViewDataBinding.<PartialFragmentContentDetailsBinding>inflateInternal(inflater, R.layout.partial_fragment_content_details, root, attachToRoot, component);
  }

  @NonNull
  public static PartialFragmentContentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialFragmentContentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call resolves a binding for this layout resource id and returns it typed as
    // ViewDataBinding, hence the cast.
    return (PartialFragmentContentDetailsBinding)bind(component, view, R.layout.partial_fragment_content_details);
  }
}
