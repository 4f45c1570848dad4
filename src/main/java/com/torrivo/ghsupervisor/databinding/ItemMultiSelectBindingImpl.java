/*
 * Shows one StringData as a selectable row. The radio button's checked and enabled states come
 * from isSelected and isEnabled, and the text view gets the item title. setData marks bit 0x1 and
 * invalidateAll marks 0x2 under the object's lock, and both request a rebind. executeBindings
 * consumes the bits and rewrites all three properties for either bit, but reapplies the marquee
 * only on a full refresh.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData;

public class ItemMultiSelectBindingImpl extends ItemMultiSelectBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemMultiSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds three tagged views in root, radio, text order, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMultiSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
    this.clRoot.setTag(null);
    this.rbIsSelected.setTag(null);
    this.tvLocationName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 on its own passes the 0x3 mask, so a full refresh rewrites the item fields and the
      // marquee.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6: the "data" variable id
    if (6 == variableId) {
      setData((StringData) variable);
    }
    else {
      // Any id other than 6 is reported as not set by returning false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable StringData Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, so changes inside the StringData show only after setData or
    // invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean dataIsSelected = false;
    java.lang.String dataItemTitle = null;
    com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData data = mData;
    boolean dataEnabled = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the radio unchecked and disabled, and the title null.
        if (data != null) {
          // read data.isSelected
          dataIsSelected = data.isSelected();
          // read data.ItemTitle
          dataItemTitle = data.getItemTitle();
          // read data.enabled
          dataEnabled = data.isEnabled();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbIsSelected, dataIsSelected);
      // Only the radio button is disabled; the row root and the text keep their enabled state.
      this.rbIsSelected.setEnabled(dataEnabled);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, dataItemTitle);
    }
    // A plain setData (0x1) skips the marquee, which is applied only on invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1

      com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvLocationName, true);
    }
  }

}
