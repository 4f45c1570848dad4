/*
 * Declares the view handles and the bound model for the item_shift_log layout: a ConstraintLayout
 * with four guidelines and thirteen text views, made up of six label and value pairs plus a
 * seventh value with no label. mVm holds a FragmentContentDetailsModel that a subclass writes
 * through setVm. The static inflate and bind methods create a binding for that layout or attach
 * one to it, and the short overloads pass the default binding component to the longer ones.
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

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel;

/**
 * Subclasses supply setVm and the rebinding logic; this class only holds the views and the model
 * reference.
 */
public abstract class ItemShiftLogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The four guidelines only position other views; no method in this class reads them.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final TextView tvItem1Lbl;

  @NonNull
  public final TextView tvItem1Value;

  @NonNull
  public final TextView tvItem2Lbl;

  @NonNull
  public final TextView tvItem2Value;

  @NonNull
  public final TextView tvItem3Lbl;

  @NonNull
  public final TextView tvItem3Value;

  @NonNull
  public final TextView tvItem4Lbl;

  @NonNull
  public final TextView tvItem4Value;

  @NonNull
  public final TextView tvItem5Lbl;

  @NonNull
  public final TextView tvItem5Value;

  @NonNull
  public final TextView tvItem6Lbl;

  @NonNull
  public final TextView tvItem6Value;

  @NonNull
  public final TextView tvItem7Value;

  /**
   * Read through getVm; writes go through the abstract setVm so the subclass can mark its flags
   * and schedule a rebind along with storing the value.
   */
  @Bindable
  protected FragmentContentDetailsModel mVm;

  /**
   * Views are assigned by position, so callers must pass them in exactly this order;
   * _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected ItemShiftLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, Guideline gl1, Guideline gl2, Guideline gl3,
      Guideline gl4, TextView tvItem1Lbl, TextView tvItem1Value, TextView tvItem2Lbl,
      TextView tvItem2Value, TextView tvItem3Lbl, TextView tvItem3Value, TextView tvItem4Lbl,
      TextView tvItem4Value, TextView tvItem5Lbl, TextView tvItem5Value, TextView tvItem6Lbl,
      TextView tvItem6Value, TextView tvItem7Value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.tvItem1Lbl = tvItem1Lbl;
    this.tvItem1Value = tvItem1Value;
    this.tvItem2Lbl = tvItem2Lbl;
    this.tvItem2Value = tvItem2Value;
    this.tvItem3Lbl = tvItem3Lbl;
    this.tvItem3Value = tvItem3Value;
    this.tvItem4Lbl = tvItem4Lbl;
    this.tvItem4Value = tvItem4Value;
    this.tvItem5Lbl = tvItem5Lbl;
    this.tvItem5Value = tvItem5Value;
    this.tvItem6Lbl = tvItem6Lbl;
    this.tvItem6Value = tvItem6Value;
    this.tvItem7Value = tvItem7Value;
  }

  public abstract void setVm(@Nullable FragmentContentDetailsModel vm);

  @Nullable
  public FragmentContentDetailsModel getVm() {
    return mVm;
  }

  /**
   * Inflates item_shift_log with the default component, taking layout params from root and adding
   * the view to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemShiftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShiftLogBinding>inflateInternal(inflater, R.layout.item_shift_log, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ItemShiftLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShiftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShiftLogBinding>inflateInternal(inflater, R.layout.item_shift_log, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_shift_log instead of creating a new
   * one.
   */
  public static ItemShiftLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShiftLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to item_shift_log.
    return (ItemShiftLogBinding)bind(component, view, R.layout.item_shift_log);
  }
}
