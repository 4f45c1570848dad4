/*
 * Declares the typed handle for the form-selection layout: a continue button, a back icon, the
 * form list, the header text and the bindable form view model. Static inflate and bind factories
 * go through ViewDataBinding, which resolves the concrete binding for fragment_form_selection and
 * returns it cast to this type. The overloads that take no component pass DataBindingUtil's
 * default component. Subclasses supply setVm, and that choice decides whether assigning the view
 * model triggers a rebind.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.additionalForms.FormsViewModel;

public abstract class FragmentFormSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSelectForm;

  @NonNull
  public final TextView tvHeaderLabel;

  /**
   * The subclass's setVm assigns this field; getVm returns whatever was last assigned, possibly
   * null.
   */
  @Bindable
  protected FormsViewModel mVm;

  /**
   * Each view arrives already located by the subclass constructor; the fields are final, so the
   * references stay fixed for the binding's lifetime.
   */
  protected FragmentFormSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnContinue, ImageView ivBack, RecyclerView rvSelectForm,
      TextView tvHeaderLabel) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.rvSelectForm = rvSelectForm;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  public abstract void setVm(@Nullable FormsViewModel vm);

  @Nullable
  public FormsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFormSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent; when
    // attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFormSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormSelectionBinding>inflateInternal(inflater, R.layout.fragment_form_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFormSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached, so the caller must
    // add getRoot() to a view hierarchy.
    return ViewDataBinding.<FragmentFormSelectionBinding>inflateInternal(inflater, R.layout.fragment_form_selection, null, false, component);
  }

  public static FragmentFormSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFormSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated fragment_form_selection layout, because the
    // cast assumes the resolved binding is of this type.
    return (FragmentFormSelectionBinding)bind(component, view, R.layout.fragment_form_selection);
  }
}
