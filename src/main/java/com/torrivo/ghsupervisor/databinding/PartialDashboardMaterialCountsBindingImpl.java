/*
 * Binds the dashboard's material counts panel, where the planned and actual tons texts follow two
 * LiveData fields of the DashboardViewModel. setVm, LiveData callbacks routed through
 * onFieldChange, and invalidateAll each set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the lock, re-reads only the LiveData whose mask is hit,
 * re-registers it in its observed slot and writes its value to the matching TextView. A change to
 * one value never triggers a read of the other, so a planned-tons update leaves the actual text
 * untouched.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

/**
 * Dirty bits: 0x1 planned tons changed, 0x2 actual tons changed, 0x4 vm replaced, 0x8 full
 * rebind.
 */
public class PartialDashboardMaterialCountsBindingImpl extends PartialDashboardMaterialCountsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is clMaterialContainer at slot 0, and the two tons values are found by their
        // binding tags at slots 1 and 2. The titles have ids only.
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold the title views the constructor passes up; each number must stay
        // distinct and below the slot count of 6.
        sViewsWithIds.put(R.id.tvMaterialTitle, 3);
        sViewsWithIds.put(R.id.tvPlannedTonsTitle, 4);
        sViewsWithIds.put(R.id.tvActualTonsTitle, 5);
    }

    public PartialDashboardMaterialCountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root, 1 and 2 are the tagged values, 3 to 5 are the id-only titles, so
        // the count is the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartialDashboardMaterialCountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: local id 0 is vm.obsPlannedTons and 1 is vm.obsActualTons.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.clMaterialContainer.setTag(null);
        this.tvActualTonsContent.setTag(null);
        this.tvPlannedTonsContent.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x8, so the first pass reads and registers both
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd and 0xe masks, so both values are read again.
                mDirtyFlags = 0x8L;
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // Only the vm variable id is handled.
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel Vm) {
        // executeBindings reads mVm when the pass runs, so several calls before one pass leave the
        // last vm bound.
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new vm re-reads both fields and moves both
            // LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because executeBindings registers obsPlannedTons in slot 0 and
                // obsActualTons in slot 1.
                return onChangeVmObsPlannedTons((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmObsActualTons((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObsPlannedTons(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsPlannedTons, int fieldId) {
        // Any other fieldId returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind for the bit just set.
            return true;
        }
        return false;
    }
    private boolean onChangeVmObsActualTons(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsActualTons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set while this pass runs land in the cleared field and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmObsPlannedTons = null;
        java.lang.String vmObsPlannedTonsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmObsActualTons = null;
        java.lang.String vmObsActualTonsGetValue = null;

        // 0xf joins every bit, so any dirty state enters the read block.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: obsPlannedTons posts, setting 0x1; 0x1 & 0xd is 0x1, while 0x1 & 0xe is 0,
            // so only planned tons is read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.obsPlannedTons
                        vmObsPlannedTons = vm.getObsPlannedTons();
                    }
                    // Runs even when the vm is null; registering null drops the old LiveData from
                    // slot 0, so a replaced vm's updates stop arriving.
                    updateLiveDataRegistration(0, vmObsPlannedTons);


                    if (vmObsPlannedTons != null) {
                        // read vm.obsPlannedTons.getValue()
                        vmObsPlannedTonsGetValue = vmObsPlannedTons.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.obsActualTons
                        vmObsActualTons = vm.getObsActualTons();
                    }
                    // Same as slot 0: a null vm unregisters the previous obsActualTons.
                    updateLiveDataRegistration(1, vmObsActualTons);


                    if (vmObsActualTons != null) {
                        // read vm.obsActualTons.getValue()
                        vmObsActualTonsGetValue = vmObsActualTons.getValue();
                    }
            }
        }
        // A null vm, LiveData or value reaches setText as null and clears the text.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualTonsContent, vmObsActualTonsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Null until the dashboard has posted a value, which shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedTonsContent, vmObsPlannedTonsGetValue);
        }
    }
    // dirty flags: 0x1L vm.obsPlannedTons, 0x2L vm.obsActualTons, 0x4L vm, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
