/*
 * Binds the update consumables dialog layout to typed references for its title, list, progress bar
 * and okay button, and holds one bindable view model. The view model is set through the abstract
 * setViewModel and read with getViewModel. Every inflate and bind overload resolves to the
 * superclass helpers with the dialog_update_consumables layout, taking the default binding
 * component unless one is given.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.UpdateConsumablesViewModel;

public abstract class DialogUpdateConsumablesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TextView tvDataPickerTitle;

  /**
   * Null until setViewModel runs; getViewModel returns the last value set, null included.
   */
  @Bindable
  protected UpdateConsumablesViewModel mViewModel;

  /**
   * View references are assigned once and are final; the local field count passes through to the
   * superclass.
   */
  protected DialogUpdateConsumablesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnOkay, ProgressBar progressBar,
      RecyclerView rvDataList, TextView tvDataPickerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.progressBar = progressBar;
    this.rvDataList = rvDataList;
    this.tvDataPickerTitle = tvDataPickerTitle;
  }

  public abstract void setViewModel(@Nullable UpdateConsumablesViewModel viewModel);

  @Nullable
  public UpdateConsumablesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogUpdateConsumablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateConsumablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateConsumablesBinding>inflateInternal(inflater, R.layout.dialog_update_consumables, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateConsumablesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateConsumablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateConsumablesBinding>inflateInternal(inflater, R.layout.dialog_update_consumables, null, false, component);
  }

  public static DialogUpdateConsumablesBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateConsumablesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUpdateConsumablesBinding)bind(component, view, R.layout.dialog_update_consumables);
  }
}
