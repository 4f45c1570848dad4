/*
 * Writes a TaskHistoryData's message, time stamp and updatedBy strings into the three text views
 * of a task-history row. setVm stores the value in mVm, sets dirty bit 0x1 and asks for a rebind,
 * while invalidateAll sets 0x2 instead. executeBindings copies and clears mDirtyFlags under the
 * lock. If either bit is set, it reads the three getters and passes their strings to the views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrivo.ghsupervisor.R;

public class ItemTaskDetailsBindingImpl extends ItemTaskDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl1, 4);
        // The two guidelines are found by id into slots 4 and 5, after the root at 0 and the text
        // views at 1 to 3.
        sViewsWithIds.put(R.id.gl2, 5);
    }

    public ItemTaskDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, for indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTaskDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.constraintLayout2.setTag(null);
        this.tvMessage.setTag(null);
        this.tvUpdatedAt.setTag(null);
        this.tvUpdatedBy.setTag(null);
        setRootTag(root);
        // The first pass writes the texts from the still-null vm.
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
        // 28 is the binding variable id of vm
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskHistoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskHistoryData Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Either this bit or 0x2 passes the 0x3 mask, so both paths refresh the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes do not trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String vmMessage = null;
        java.lang.String vmTimeStamp = null;
        java.lang.String vmUpdatedBy = null;
        com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskHistoryData vm = mVm;

        synchronized(this) {
            // Taking and clearing under one lock keeps a concurrent setVm's bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves all three strings null, and they are passed to setText as null.
                if (vm != null) {
                    // read vm.message
                    vmMessage = vm.getMessage();
                    // read vm.timeStamp
                    vmTimeStamp = vm.getTimeStamp();
                    // read vm.updatedBy
                    vmUpdatedBy = vm.getUpdatedBy();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts are written as given. Unlike the form and stats rows, there is no 0x2-only
            // marquee step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, vmMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdatedAt, vmTimeStamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdatedBy, vmUpdatedBy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
