/*
 * Binds the date and time picker dialog layout to typed references for its date picker, time
 * picker and okay button, plus one bindable view model slot. The view model is written only
 * through the abstract setVm, which the concrete subclass provides, and read back with getVm. All
 * inflate and bind overloads resolve to the superclass helpers with the dialog_date_time_picker
 * layout, using the default binding component unless one is passed.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.DateAndTimePickerViewModel;

public abstract class DialogDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  /**
   * Stays null until setVm is called; getVm returns whatever was last set, null included.
   */
  @Bindable
  protected DateAndTimePickerViewModel mVm;

  protected DialogDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOkay, DatePicker datePicker, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
  }

  /**
   * Abstract so that the concrete subclass decides what setting the view model triggers.
   */
  public abstract void setVm(@Nullable DateAndTimePickerViewModel vm);

  @Nullable
  public DateAndTimePickerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the inflated view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, null, false, component);
  }

  public static DialogDateTimePickerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDateTimePickerBinding)bind(component, view, R.layout.dialog_date_time_picker);
  }
}
