/*
 * Binds the data picker dialog layout to typed view references: a title, a search field inside its
 * text input layout, a list and an okay button. Every static inflate and bind overload ends in the
 * superclass helpers with the dialog_data_picker layout, and the overloads without a component
 * argument supply the default binding component. The class holds no bindable variables, only
 * views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrivo.ghsupervisor.R;

public abstract class DialogDataPickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvDataPickerTitle;

  /**
   * Each view reference is set once here and is final; _localFieldCount goes to the superclass
   * unchanged.
   */
  protected DialogDataPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOkay, TextInputEditText etSearch, RecyclerView rvDataList,
      TextInputLayout tilSearch, TextView tvDataPickerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.etSearch = etSearch;
    this.rvDataList = rvDataList;
    this.tilSearch = tilSearch;
    this.tvDataPickerTitle = tvDataPickerTitle;
  }

  @NonNull
  public static DialogDataPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form with the default component; root supplies layout
    // parameters, and the inflated view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDataPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDataPickerBinding>inflateInternal(inflater, R.layout.dialog_data_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and takes no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDataPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDataPickerBinding>inflateInternal(inflater, R.layout.dialog_data_picker, null, false, component);
  }

  public static DialogDataPickerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDataPickerBinding)bind(component, view, R.layout.dialog_data_picker);
  }
}
