/*
 * Shows a TaskStats as two texts: its name in tvMaterial and its size as a decimal string in
 * tvCount. setVm stores the value, sets dirty bit 0x1 and schedules a rebind, while invalidateAll
 * sets 0x2. executeBindings copies and clears the bits under the lock and writes both texts when
 * either bit is set. It turns on marquee for both views only on a 0x2 pass.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTaskStatsBindingImpl extends ItemTaskStatsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. The root and both text views are tagged, filling slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTaskStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTaskStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvCount is slot 2 and tvMaterial is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvMaterial.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2, so it writes the texts and enables marquee.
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
            setVm((com.torrivo.ghsupervisor.features.dashboard.TaskStats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.dashboard.TaskStats Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORed so that a pending 0x2 still enables marquee on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Defaults to 0, so with vm null the count text reads "0" rather than staying empty, while
        // the name stays null.
        int vmSize = 0;
        java.lang.String vmName = null;
        com.torrivo.ghsupervisor.features.dashboard.TaskStats vm = mVm;
        java.lang.String vmSizeJavaLangString = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setVm during this pass leaves its bit for the next
            // one.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.size
                    vmSize = vm.getSize();
                    // read vm.name
                    vmName = vm.getName();
                }


                // read String.valueOf(vm.size)
                vmSizeJavaLangString = java.lang.String.valueOf(vmSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmSizeJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterial, vmName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Marquee depends on no variable and is set only on construction or after
            // invalidateAll.
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvCount, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvMaterial, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
