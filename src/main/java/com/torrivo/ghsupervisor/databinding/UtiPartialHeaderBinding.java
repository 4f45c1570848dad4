/*
 * Typed holder for the uti_partial_header layout, holding the header container, a chevron icon, a
 * title text view and one bindable data variable of type SchedulerActualField. Callers set the
 * variable through setData, which the subclass implements to mark the binding dirty and request a
 * rebind, and read it back with getData. The inflate and bind overloads reach ViewDataBinding with
 * the fixed layout id.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SchedulerActualField;

public abstract class UtiPartialHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView tvStartTimeTitle;

  /**
   * Written only through setData. It may be null, and then the title text is bound to null.
   */
  @Bindable
  protected SchedulerActualField mData;

  protected UtiPartialHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView ivChevron, TextView tvStartTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivChevron = ivChevron;
    this.tvStartTimeTitle = tvStartTimeTitle;
  }

  /**
   * Implementations must store the value in mData and schedule a rebind so that the title view
   * picks it up.
   */
  public abstract void setData(@Nullable SchedulerActualField newData);

  @Nullable
  public SchedulerActualField getData() {
    // Returns the last value passed to setData, or null before any call.
    return mData;
  }

  @NonNull
  public static UtiPartialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static UtiPartialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates uti_partial_header, whose root view becomes clHeader in the subclass.
    return ViewDataBinding.<UtiPartialHeaderBinding>inflateInternal(inflater, R.layout.uti_partial_header, root, attachToRoot, component);
  }

  @NonNull
  public static UtiPartialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static UtiPartialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UtiPartialHeaderBinding>inflateInternal(inflater, R.layout.uti_partial_header, null, false, component);
  }

  public static UtiPartialHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UtiPartialHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (UtiPartialHeaderBinding)bind(component, view, R.layout.uti_partial_header);
  }
}
