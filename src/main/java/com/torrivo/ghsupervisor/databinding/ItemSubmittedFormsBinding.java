/*
 * Holds the views of the item_submitted_forms layout, a ConstraintLayout and three text views,
 * together with the CbUtilForms model they are bound to. A subclass supplies setVm, and getVm
 * returns the stored model. The static inflate and bind overloads create the layout or attach to
 * an existing view of it, and the short forms pass the default binding component to the long ones.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.data.models.hogModels.CbUtilForms;
import com.torrivo.ghsupervisor.R;

public abstract class ItemSubmittedFormsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Readable here only through getVm; setVm is left to the subclass so it can flag and schedule a
   * rebind along with storing the value.
   */
  @Bindable
  protected CbUtilForms mVm;

  /**
   * Views are assigned in parameter order, so a subclass must pass textView5, textView6 and
   * textView7 in that order.
   */
  protected ItemSubmittedFormsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView textView5, TextView textView6,
      TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  public abstract void setVm(@Nullable CbUtilForms vm);

  @Nullable
  public CbUtilForms getVm() {
    return mVm;
  }

  @NonNull
  public static ItemSubmittedFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubmittedFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubmittedFormsBinding>inflateInternal(inflater, R.layout.item_submitted_forms, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view comes back unattached and without parent layout params.
   */
  @NonNull
  public static ItemSubmittedFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubmittedFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubmittedFormsBinding>inflateInternal(inflater, R.layout.item_submitted_forms, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_submitted_forms instead of creating a
   * new one.
   */
  public static ItemSubmittedFormsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubmittedFormsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubmittedFormsBinding)bind(component, view, R.layout.item_submitted_forms);
  }
}
