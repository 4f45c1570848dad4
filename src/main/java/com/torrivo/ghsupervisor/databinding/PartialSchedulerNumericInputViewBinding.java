/*
 * Declares the typed handle for the scheduler numeric-input layout. It holds a TextInputEditText
 * for the value, a TextView for its title, and three bindable values: a title, a
 * MutableLiveData<String> carrying the entered text, and a list of SCHEDULER_FIELDS. Instances
 * come from inflate or bind. The setters are abstract so the subclass can track changes and
 * observe the LiveData. The getters return the last value set, or null before any set.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS;

import java.util.List;

public abstract class PartialSchedulerNumericInputViewBinding extends ViewDataBinding {
  /**
   * An editable text view, unlike the plain TextView of the other scheduler layouts, because the
   * user types the value here.
   */
  @NonNull
  public final TextInputEditText tvField;

  @NonNull
  public final TextView tvFieldTitle;

  @Bindable
  protected String mTitle;

  /**
   * Carries the field's text both ways: the subclass shows its value in tvField and writes each
   * edit back into it.
   */
  @Bindable
  protected MutableLiveData<String> mDataHost;

  @Bindable
  protected List<SCHEDULER_FIELDS> mFieldData;

  /**
   * The subclass passes 1 as _localFieldCount, the one slot it uses to observe dataHost.
   */
  protected PartialSchedulerNumericInputViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText tvField, TextView tvFieldTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvField = tvField;
    this.tvFieldTitle = tvFieldTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Replacing the holder must move the observation to the new one, so the subclass does more than
   * store it.
   */
  public abstract void setDataHost(@Nullable MutableLiveData<String> dataHost);

  @Nullable
  public MutableLiveData<String> getDataHost() {
    return mDataHost;
  }

  public abstract void setFieldData(@Nullable List<SCHEDULER_FIELDS> fieldData);

  @Nullable
  public List<SCHEDULER_FIELDS> getFieldData() {
    return mFieldData;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PartialSchedulerNumericInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialSchedulerNumericInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PartialSchedulerNumericInputViewBinding>inflateInternal(inflater, R.layout.partial_scheduler_numeric_input_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PartialSchedulerNumericInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialSchedulerNumericInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated view is attached nowhere.
    return ViewDataBinding.<PartialSchedulerNumericInputViewBinding>inflateInternal(inflater, R.layout.partial_scheduler_numeric_input_view, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static PartialSchedulerNumericInputViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialSchedulerNumericInputViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PartialSchedulerNumericInputViewBinding)bind(bindingComponent, view, R.layout.partial_scheduler_numeric_input_view);
  }
}
