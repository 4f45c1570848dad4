/*
 * Gives typed access to the views of one read-only task row in the item_read_only_task layout, and
 * to the ReadOnlyTaskListData the row displays. The static inflate and bind factories build an
 * instance from a fresh inflation or from an existing row view, optionally with a custom binding
 * component. The concrete subclass fills the text views whenever setData schedules a rebind. Title
 * views, value views, a background view, an inner constraint layout and a guideline are all
 * exposed, so callers can reach them without looking them up by id.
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
import com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListData;

public abstract class ItemReadOnlyTaskBinding extends ViewDataBinding {
  @NonNull
  public final View bBackground;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView tvEquipmentTitle;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOperatorTitle;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final Guideline vgl50;

  /**
   * Stays null until setData runs; the subclass reads it when the bind pass runs, not at the
   * moment it is set.
   */
  @Bindable
  protected ReadOnlyTaskListData mData;

  /**
   * Receives the views in the order the subclass casts them from its bindings array, which differs
   * from the order of slots in that array.
   */
  protected ItemReadOnlyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bBackground, ConstraintLayout constraintLayout, TextView tvCount, TextView tvCountTitle,
      TextView tvEquipment, TextView tvEquipmentTitle, TextView tvOperation, TextView tvOperator,
      TextView tvOperatorTitle, TextView tvTaskStatus, TextView tvTime, TextView tvTimeTitle,
      Guideline vgl50) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bBackground = bBackground;
    this.constraintLayout = constraintLayout;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvEquipment = tvEquipment;
    this.tvEquipmentTitle = tvEquipmentTitle;
    this.tvOperation = tvOperation;
    this.tvOperator = tvOperator;
    this.tvOperatorTitle = tvOperatorTitle;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.vgl50 = vgl50;
  }

  /**
   * The subclass stores the value, flags it dirty and leaves view updates to the next rebind.
   */
  public abstract void setData(@Nullable ReadOnlyTaskListData data);

  @Nullable
  public ReadOnlyTaskListData getData() {
    return mData;
  }

  @NonNull
  public static ItemReadOnlyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadOnlyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root at once; false only takes root's layout
    // parameters.
    return ViewDataBinding.<ItemReadOnlyTaskBinding>inflateInternal(inflater, R.layout.item_read_only_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadOnlyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadOnlyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row carries no container layout parameters.
    return ViewDataBinding.<ItemReadOnlyTaskBinding>inflateInternal(inflater, R.layout.item_read_only_task, null, false, component);
  }

  public static ItemReadOnlyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReadOnlyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_read_only_task inflation so each field resolves to
    // the matching child.
    return (ItemReadOnlyTaskBinding)bind(component, view, R.layout.item_read_only_task);
  }
}
