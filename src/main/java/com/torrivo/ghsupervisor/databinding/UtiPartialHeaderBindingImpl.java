/*
 * Concrete binding for uti_partial_header that copies data.title into tvStartTimeTitle. setData
 * stores the value, sets flag 0x1 and requests a rebind, while invalidateAll sets flag 0x2.
 * executeBindings takes and clears the flags under the lock, then sets the title when either flag
 * was set.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SchedulerActualField;

public class UtiPartialHeaderBindingImpl extends UtiPartialHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivChevron is listed; the root fills slot 0 and tvStartTimeTitle fills slot 1
        // without an id entry here.
        sViewsWithIds.put(R.id.ivChevron, 2);
    }

    public UtiPartialHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UtiPartialHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags are cleared only on the root and the title view, the two views with no entry in the
        // id table.
        this.clHeader.setTag(null);
        this.tvStartTimeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is kept apart from the data flag 0x1, so a full rebind runs even if data
                // never changes.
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
        // 6 is the generated variable id of "data"
        if (6 == variableId) {
            setData((SchedulerActualField) variable);
        }
        else {
            // Any id other than 6 is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SchedulerActualField Data) {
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
            // Copying and then zeroing under the lock means a setData during this pass raises the
            // flag again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTitle = null;
        SchedulerActualField data = mData;

        // Mask 0x3 covers both flags. For example, construction plus setData gives 0x2 | 0x1 =
        // 0x3, and a later setData alone gives 0x1. Both are nonzero, so the title is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data, dataTitle stays null and that null is passed on to the text view.
            TextViewBindingAdapter.setText(this.tvStartTimeTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
