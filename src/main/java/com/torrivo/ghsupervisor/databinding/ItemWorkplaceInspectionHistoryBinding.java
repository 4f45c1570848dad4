/*
 * Declares the typed view holder for the item_workplace_inspection_history row layout. It holds
 * final references to the root layout, one image view, five text views and two guidelines, plus
 * the bound CbWorkplaceForm returned by getData. The abstract setData is implemented in
 * ItemWorkplaceInspectionHistoryBindingImpl, which turns the form into count, operator and time
 * texts. Every inflate and bind overload resolves to this one layout, and the shorter overloads
 * supply the framework's default component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.data.models.hogModels.CbWorkplaceForm;
import com.torrivo.ghsupervisor.R;

public abstract class ItemWorkplaceInspectionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLocationNext;

  @NonNull
  public final TextView tvCorrectionCount;

  @NonNull
  public final TextView tvNoCount;

  @NonNull
  public final TextView tvOkCount;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final Guideline vgl30;

  @NonNull
  public final Guideline vgl60;

  @Bindable
  protected CbWorkplaceForm mData;

  /**
   * The order of these parameters must match the casts in the implementation, which passes slots
   * 0, 6, 5, 4, 3, 2, 1, 7 and 8; swapping two TextView parameters would still compile but would
   * put texts in the wrong views.
   */
  protected ItemWorkplaceInspectionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivLocationNext,
      TextView tvCorrectionCount, TextView tvNoCount, TextView tvOkCount, TextView tvOperatorName,
      TextView tvTime, Guideline vgl30, Guideline vgl60) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLocationNext = ivLocationNext;
    this.tvCorrectionCount = tvCorrectionCount;
    this.tvNoCount = tvNoCount;
    this.tvOkCount = tvOkCount;
    this.tvOperatorName = tvOperatorName;
    this.tvTime = tvTime;
    this.vgl30 = vgl30;
    this.vgl60 = vgl60;
  }

  public abstract void setData(@Nullable CbWorkplaceForm data);

  @Nullable
  public CbWorkplaceForm getData() {
    return mData;
  }

  @NonNull
  public static ItemWorkplaceInspectionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This supplies the default binding component; the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorkplaceInspectionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params for the
    // inflated row.
    return ViewDataBinding.<ItemWorkplaceInspectionHistoryBinding>inflateInternal(inflater, R.layout.item_workplace_inspection_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkplaceInspectionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent, through the two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorkplaceInspectionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment mean the returned row has no parent layout params yet.
    return ViewDataBinding.<ItemWorkplaceInspectionHistoryBinding>inflateInternal(inflater, R.layout.item_workplace_inspection_history, null, false, component);
  }

  public static ItemWorkplaceInspectionHistoryBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_workplace_inspection_history layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkplaceInspectionHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the framework is asked to bind to this specific layout.
    return (ItemWorkplaceInspectionHistoryBinding)bind(component, view, R.layout.item_workplace_inspection_history);
  }
}
