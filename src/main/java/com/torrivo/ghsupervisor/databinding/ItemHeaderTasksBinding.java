/*
 * Declares the typed binding for the item_header_tasks layout. It holds nineteen view references
 * and eight bindable values: two blobs with their icon texts, a header name, an equipment-based
 * flag, a last-updated string and a TasksDisplayModel. The setters are abstract;
 * ItemHeaderTasksBindingImpl stores each value, marks it dirty and writes it to the views on
 * rebind. The static inflate and bind helpers create or attach the binding for this one layout,
 * and the overloads without a component use DataBindingUtil's default component.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrivo.couchbasecoremodels.CbBlob;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.tasks.TasksDisplayModel;

public abstract class ItemHeaderTasksBinding extends ViewDataBinding {
  /**
   * View fields are fixed at construction. expandIcon and the guidelines gl1 to gl5 never receive
   * bound values in ItemHeaderTasksBindingImpl; the other views are written during rebinds.
   */
  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  /**
   * ivEquip1 and ivEquip2 are TextViews, not ImageViews. ItemHeaderTasksBindingImpl passes each
   * one to BindingAdaptersKt.image together with a blob and an icon text.
   */
  @NonNull
  public final TextView ivEquip1;

  @NonNull
  public final TextView ivEquip2;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final TextView tvEquipCount;

  /**
   * Beyond its text, this view is tinted through setBackgroundTint with the view model's state
   * colour.
   */
  @NonNull
  public final TextView tvEquipStatus;

  @NonNull
  public final TextView tvItem1Lbl;

  @NonNull
  public final TextView tvItem1Value;

  @NonNull
  public final TextView tvItem2Lbl;

  @NonNull
  public final TextView tvItem2Value;

  @NonNull
  public final TextView tvOperation1;

  @NonNull
  public final TextView tvOperation2;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  /**
   * Bindable values are null until their setter runs, and each getter returns the last value
   * stored without checking it.
   */
  @Bindable
  protected CbBlob mBlob1;

  @Bindable
  protected CbBlob mBlob2;

  @Bindable
  protected String mIconTextTwo;

  @Bindable
  protected String mHeaderName;

  /**
   * This is a boxed Boolean, so it can be null; ItemHeaderTasksBindingImpl treats null like false
   * when it chooses llFirst's visibility.
   */
  @Bindable
  protected Boolean mIsEquipmentBased;

  @Bindable
  protected String mLastUpdated;

  @Bindable
  protected String mIconTextOne;

  /**
   * On each rebind where it is dirty, this model supplies the remaining count, two statuses, two
   * operations, and the equipment name, state and colour. When it is null, all of those values are
   * null.
   */
  @Bindable
  protected TasksDisplayModel mViewModel;

  /**
   * The order of the view parameters is fixed. ItemHeaderTasksBindingImpl passes mapBindings slots
   * positionally in exactly this order, so adding or moving a parameter means updating that call.
   */
  protected ItemHeaderTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIcon, Guideline gl1, Guideline gl2, Guideline gl3, Guideline gl4,
      Guideline gl5, TextView ivEquip1, TextView ivEquip2, LinearLayout llFirst,
      TextView tvEquipCount, TextView tvEquipStatus, TextView tvItem1Lbl, TextView tvItem1Value,
      TextView tvItem2Lbl, TextView tvItem2Value, TextView tvOperation1, TextView tvOperation2,
      TextView tvStatus1, TextView tvStatus2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIcon = expandIcon;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.ivEquip1 = ivEquip1;
    this.ivEquip2 = ivEquip2;
    this.llFirst = llFirst;
    this.tvEquipCount = tvEquipCount;
    this.tvEquipStatus = tvEquipStatus;
    this.tvItem1Lbl = tvItem1Lbl;
    this.tvItem1Value = tvItem1Value;
    this.tvItem2Lbl = tvItem2Lbl;
    this.tvItem2Value = tvItem2Value;
    this.tvOperation1 = tvOperation1;
    this.tvOperation2 = tvOperation2;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
  }

  public abstract void setBlob1(@Nullable CbBlob blob1);

  @Nullable
  public CbBlob getBlob1() {
    return mBlob1;
  }

  public abstract void setBlob2(@Nullable CbBlob blob2);

  @Nullable
  public CbBlob getBlob2() {
    return mBlob2;
  }

  public abstract void setIconTextTwo(@Nullable String iconTextTwo);

  @Nullable
  public String getIconTextTwo() {
    return mIconTextTwo;
  }

  public abstract void setHeaderName(@Nullable String headerName);

  @Nullable
  public String getHeaderName() {
    return mHeaderName;
  }

  public abstract void setIsEquipmentBased(@Nullable Boolean isEquipmentBased);

  @Nullable
  public Boolean getIsEquipmentBased() {
    return mIsEquipmentBased;
  }

  public abstract void setLastUpdated(@Nullable String lastUpdated);

  @Nullable
  public String getLastUpdated() {
    return mLastUpdated;
  }

  public abstract void setIconTextOne(@Nullable String iconTextOne);

  @Nullable
  public String getIconTextOne() {
    return mIconTextOne;
  }

  public abstract void setViewModel(@Nullable TasksDisplayModel viewModel);

  @Nullable
  public TasksDisplayModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHeaderTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_header_tasks and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ItemHeaderTasksBinding>inflateInternal(inflater, R.layout.item_header_tasks, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is returned unattached and without
    // parent layout params.
    return ViewDataBinding.<ItemHeaderTasksBinding>inflateInternal(inflater, R.layout.item_header_tasks, null, false, component);
  }

  public static ItemHeaderTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_header_tasks, instead of inflating a new
    // one.
    return (ItemHeaderTasksBinding)bind(component, view, R.layout.item_header_tasks);
  }
}
