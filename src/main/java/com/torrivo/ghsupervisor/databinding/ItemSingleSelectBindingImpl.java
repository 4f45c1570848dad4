/*
 * Shows the title of a StringData item in a single text view. setData stores the item, sets bit
 * 0x1 and asks for a rebind, and executeBindings writes getItemTitle into tvLocationName when that
 * bit or the full bit 0x2 is set. invalidateAll in the constructor sets 0x2, and that bit also
 * turns on marquee for the text view on the first pass.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData;

public class ItemSingleSelectBindingImpl extends ItemSingleSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemSingleSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root layout and the text view; there are no included layouts and no views
    // found only by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSingleSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.clRoot.setTag(null);
    this.tvLocationName.setTag(null);
    setRootTag(root);
    // The all-ones field initializer has already run, so the first pass sees exactly 0x2 and takes
    // both the text branch and the marquee branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Id 6 is the same id setData notifies with; any other id returns false without touching the
    // binding.
    if (6 == variableId) {
      setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData) variable);
    }
    else {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and clear under one lock, so a setData that runs during this pass gets a later pass
      // of its own.
      mDirtyFlags = 0;
    }
    java.lang.String dataItemTitle = null;
    com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title null, and setText then shows an empty view.
                if (data != null) {
                    // read data.itemTitle
                    dataItemTitle = data.getItemTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, dataItemTitle);
    }
    // Only a full rebind reaches this: after setData alone the flags are 0x1, and 0x1 & 0x2 = 0.
    if ((dirtyFlags & 0x2L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvLocationName, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
  flag mapping end*/
}
