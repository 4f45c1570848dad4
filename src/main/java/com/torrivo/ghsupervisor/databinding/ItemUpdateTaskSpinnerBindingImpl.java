/*
 * Puts the data string of a SpinnerData into the spinner title view. setData stores the value,
 * sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets 0x2. executeBindings copies
 * and clears the bits under the lock. For either bit, it passes data.getData() to tvSpinnerTitle,
 * or null when no SpinnerData is set.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUpdateTaskSpinnerBindingImpl extends ItemUpdateTaskSpinnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemUpdateTaskSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view is the TextView itself, so bindings[0] serves as both root and
        // tvSpinnerTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemUpdateTaskSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvSpinnerTitle.setTag(null);
        setRootTag(root);
        // The first pass writes a null title, since mData is not yet set.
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
        // Returns false for any id but data's. An object of the wrong type for id 6 fails at the
        // cast.
        boolean variableSet = true;
        // 6 is the binding variable id of data
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData Data) {
        this.mData = Data;
        synchronized(this) {
            // Either this bit or 0x2 passes the 0x3 mask used below.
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
        java.lang.String dataData = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData data = mData;

        synchronized(this) {
            // Snapshot and clear under the lock, so a setData during the pass sets bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.data
                    dataData = data.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // There is no marquee step here, so bit 0x2 only forces this text write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpinnerTitle, dataData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
