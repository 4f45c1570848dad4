/*
 * Pushes a LocationPickerModel into the row's views. Setters and invalidateAll only record dirty
 * bits in mDirtyFlags under the object's lock and then request a rebind. executeBindings later
 * takes and clears those bits and updates only the views they affect. Bit 0x1 marks a new model,
 * and bit 0x2 marks a full refresh that also turns on the marquee for the name text.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.features.scheduler.locationPicker.LocationPickerModel;

public class ItemLocationPickerBindingImpl extends ItemLocationPickerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports work even before the
   * constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemLocationPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds 3 tagged views, and indexes 0 to 2 match the cast order in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemLocationPickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
    // Clears the views' tags once mapBindings has found them, then setRootTag ties the root view
    // to this binding.
    this.clRoot.setTag(null);
    this.rbIsSelected.setTag(null);
    this.tvLocationName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags instead of ORing them. 0x2 on its own still passes the 0x3 mask, so the
      // next pass applies both the model fields and the marquee.
      mDirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6: the "data" variable id
    if (6 == variableId) {
      setData((LocationPickerModel) variable);
    }
    else {
      // Any other id returns false, which tells the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable LocationPickerModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 6 before scheduling the rebind. The views only change when
    // executeBindings runs.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false because no observable fields are registered. A change inside the model
    // only shows after setData or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags under the lock, so a setter that runs during this pass sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean dataIsSelected = false;
    String dataLocationName = null;
    com.torrivo.ghsupervisor.features.scheduler.locationPicker.LocationPickerModel data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the defaults stay, so the radio is unchecked and the name text is set
        // to null.
        if (data != null) {
          // read data.isSelected
          dataIsSelected = data.isSelected();
          // read data.locationName
          dataLocationName = data.getLocationName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbIsSelected, dataIsSelected);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, dataLocationName);
    }
    // Only a full invalidation (0x2) reapplies the marquee. A plain setData sets only 0x1 and
    // skips it.
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1

      com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvLocationName, true);
    }
  }

}
