/*
 * Declares the typed handle for the scheduler text-input layout. It exposes the title label and
 * the editable field as final view references. It also holds three bindable variables: a title
 * string, a MutableLiveData<String> carrying the field's text, and a list of SCHEDULER_FIELDS.
 * Callers get an instance through inflate or bind, each of which resolves to
 * R.layout.partial_scheduler_text_input_view, and then supply the variables through the abstract
 * setters. The concrete subclass implements those setters and decides when the views are
 * refreshed; the getters here only return whatever was last stored.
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

public abstract class PartialSchedulerTextInputViewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText tvField;

  @NonNull
  public final TextView tvFieldTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected MutableLiveData<String> mDataHost;

  @Bindable
  protected List<SCHEDULER_FIELDS> mFieldData;

  /**
   * The subclass supplies the views it has already located in the inflated tree, and
   * _localFieldCount tells the base class how many observable slots to track for this binding.
   */
  protected PartialSchedulerTextInputViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText tvField, TextView tvFieldTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvField = tvField;
    this.tvFieldTitle = tvFieldTitle;
  }

  /**
   * Implemented by the subclass, which also marks the title for refresh; the same holds for the
   * other two abstract setters.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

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
   * Passes the default binding component; attachToRoot follows LayoutInflater, so with true the
   * new tree is added to root.
   */
  @NonNull
  public static PartialSchedulerTextInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here or in the parentless form below, so the layout id is
   * named in only these two places.
   */
  @NonNull
  @Deprecated
  public static PartialSchedulerTextInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialSchedulerTextInputViewBinding>inflateInternal(inflater, R.layout.partial_scheduler_text_input_view, root, attachToRoot, component);
  }

  @NonNull
  public static PartialSchedulerTextInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialSchedulerTextInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<PartialSchedulerTextInputViewBinding>inflateInternal(inflater, R.layout.partial_scheduler_text_input_view, null, false, component);
  }

  @NonNull
  public static PartialSchedulerTextInputViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view under this layout id and casts it to this type.
   */
  @Deprecated
  public static PartialSchedulerTextInputViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartialSchedulerTextInputViewBinding)bind(component, view, R.layout.partial_scheduler_text_input_view);
  }
}
