/*
 * Exposes typed references to the fifteen views of the fragment_numeric_entry_dialog layout: ten
 * digit keys, decimal, delete, cancel and done keys, and a value display. It also holds a
 * NumericEntryDialogFragment host variable. Static inflate and bind factories create the concrete
 * binding through ViewDataBinding using that layout id. The host is set afterwards through
 * setHost, so that click handlers and the displayed values can reach it.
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

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment;

public abstract class FragmentNumericEntryDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDecimal;

  /**
   * Unlike the other keys, this one is an ImageView rather than a TextView.
   */
  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvValue;

  /**
   * The object whose methods the key clicks call and whose LiveData feeds the display. It is null
   * until setHost runs.
   */
  @Bindable
  protected NumericEntryDialogFragment mHost;

  /**
   * Views must arrive in the order declared here, which is alphabetical by field name. The
   * subclass supplies them by position, and adjacent TextView parameters would still compile if
   * swapped.
   */
  protected FragmentNumericEntryDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv0, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9, TextView tvCancel,
      TextView tvDecimal, ImageView tvDelete, TextView tvDone, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvCancel = tvCancel;
    this.tvDecimal = tvDecimal;
    this.tvDelete = tvDelete;
    this.tvDone = tvDone;
    this.tvValue = tvValue;
  }

  /**
   * The implementation also marks the host dirty and schedules a rebind, so the new host's values
   * reach the views.
   */
  public abstract void setHost(@Nullable NumericEntryDialogFragment host);

  @Nullable
  public NumericEntryDialogFragment getHost() {
    return mHost;
  }

  @NonNull
  public static FragmentNumericEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentNumericEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNumericEntryDialogBinding>inflateInternal(inflater, R.layout.fragment_numeric_entry_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNumericEntryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentNumericEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentNumericEntryDialogBinding>inflateInternal(inflater, R.layout.fragment_numeric_entry_dialog, null, false, component);
  }

  public static FragmentNumericEntryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentNumericEntryDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout. The cast narrows the ViewDataBinding that
    // the base method returns.
    return (FragmentNumericEntryDialogBinding)bind(component, view, R.layout.fragment_numeric_entry_dialog);
  }
}
