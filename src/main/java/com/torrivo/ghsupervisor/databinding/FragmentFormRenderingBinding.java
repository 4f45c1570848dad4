/*
 * Abstract binding for the fragment_form_rendering layout, holding final references to a submit
 * button, a back icon, a LinearLayout and a form-name text view, plus a bindable FormsViewModel
 * held as the vm variable. All static factories end in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_form_rendering, and the concrete class created there fills the fields
 * through the protected constructor. The variable is only written through the abstract setVm, so
 * getVm returns null until one is stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.additionalForms.FormsViewModel;

public abstract class FragmentFormRenderingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rfLayout;

  @NonNull
  public final TextView tvFormName;

  @Bindable
  protected FormsViewModel mVm;

  /**
   * Receives views the subclass has already located, in the order btnSubmit, ivBack, rfLayout,
   * tvFormName; the local field count goes to ViewDataBinding as the number of observable fields
   * it may watch.
   */
  protected FragmentFormRenderingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, ImageView ivBack, LinearLayout rfLayout, TextView tvFormName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.rfLayout = rfLayout;
    this.tvFormName = tvFormName;
  }

  public abstract void setVm(@Nullable FormsViewModel vm);

  @Nullable
  public FormsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; a non-null root with attachToRoot true adds the inflated
   * layout to that parent, as with LayoutInflater.
   */
  @NonNull
  public static FragmentFormRenderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormRenderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormRenderingBinding>inflateInternal(inflater, R.layout.fragment_form_rendering, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormRenderingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attaching, the root view gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentFormRenderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFormRenderingBinding>inflateInternal(inflater, R.layout.fragment_form_rendering, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_form_rendering layout instead of inflating a new
   * copy.
   */
  public static FragmentFormRenderingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFormRenderingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFormRenderingBinding)bind(component, view, R.layout.fragment_form_rendering);
  }
}
