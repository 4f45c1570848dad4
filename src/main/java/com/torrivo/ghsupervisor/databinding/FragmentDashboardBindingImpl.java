/*
 * Concrete binding for fragment_dashboard that, on construction, maps the layout into a 12-slot
 * array, hands those slots to the base class fields and schedules a full bind. Pending work is
 * tracked as bits in mDirtyFlags, which setVm, invalidateAll and change callbacks from observed
 * sources set. executeBindings takes and clears those bits under a lock, shows or hides the
 * progress bar from vm.isDashboardApiDataLoading(), pushes the view model into the included
 * bindings and then runs their bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on all six included bindings, so the includes stay in step with
 * this parent.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    /**
     * Tells mapBindings which includes sit in which container: slot 0 holds the header include at
     * slot 3, and slot 1 holds five partial includes at slots 4 through 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"partial_shift_dashboard_header"},
            new int[] {3},
            new int[] {com.torrivo.ghsupervisor.R.layout.partial_shift_dashboard_header});
        sIncludes.setIncludes(1, 
            new String[] {"partial_dashboard_material_counts", "partial_dashboard_equipment_utilization_counts", "partial_dashboard_hauler_statistics_counts", "partial_dashboard_task_statistics_counts", "partial_dashboard_materials"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.torrivo.ghsupervisor.R.layout.partial_dashboard_material_counts, com.torrivo.ghsupervisor.R.layout.partial_dashboard_equipment_utilization_counts, com.torrivo.ghsupervisor.R.layout.partial_dashboard_hauler_statistics_counts, com.torrivo.ghsupervisor.R.layout.partial_dashboard_task_statistics_counts, com.torrivo.ghsupervisor.R.layout.partial_dashboard_materials});
        // Views that have ids but no binding expressions get fixed slots 9 to 11 so the
        // constructor can pick them out of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.svDashboardApiDataContainer, 9);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.glMaterialStart, 10);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.glStart, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The layouts in slots 0 and 1 are kept only so their tags can be cleared; nothing else here
     * uses them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root and returns the slot array used by the private constructor, so its
     * size and slot numbers must agree with sIncludes and sViewsWithIds.
     */
    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields match cases 0 to 6 in onFieldChange, which cover the six included
        // bindings and the loading LiveData.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ProgressBar) bindings[2]
            , (com.torrivo.ghsupervisor.databinding.PartialDashboardEquipmentUtilizationCountsBinding) bindings[5]
            , (com.torrivo.ghsupervisor.databinding.PartialDashboardHaulerStatisticsCountsBinding) bindings[6]
            , (com.torrivo.ghsupervisor.databinding.PartialDashboardMaterialCountsBinding) bindings[4]
            , (com.torrivo.ghsupervisor.databinding.PartialDashboardMaterialsBinding) bindings[8]
            , (com.torrivo.ghsupervisor.databinding.PartialDashboardTaskStatisticsCountsBinding) bindings[7]
            , (com.torrivo.ghsupervisor.databinding.PartialShiftDashboardHeaderBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once the views have been located in the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pbDashboardApiData.setTag(null);
        // Marks each include as contained in this binding so that its pending bindings are
        // executed from this binding's executeBindings.
        setContainedBinding(this.plDashboardEquipmentUtilizationCounts);
        setContainedBinding(this.plDashboardHaulerStatisticsCounts);
        setContainedBinding(this.plDashboardMaterialCounts);
        setContainedBinding(this.plDashboardMaterials);
        setContainedBinding(this.plDashboardTaskStatisticsCounts);
        setContainedBinding(this.plShiftDashboardHeader);
        setRootTag(root);
        // invalidateAll sets 0x100, which passes both executeBindings masks (0x100 & 0x182 and
        // 0x100 & 0x180 are non-zero), so the first pass sets visibility and pushes vm even before
        // setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than OR-ing them, then invalidates every include; requestRebind
        // then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        plShiftDashboardHeader.invalidateAll();
        plDashboardMaterialCounts.invalidateAll();
        plDashboardEquipmentUtilizationCounts.invalidateAll();
        plDashboardHaulerStatisticsCounts.invalidateAll();
        plDashboardTaskStatisticsCounts.invalidateAll();
        plDashboardMaterials.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any include has unprocessed changes, checking its own flags
     * under the lock first and then the includes in order, stopping at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plShiftDashboardHeader.hasPendingBindings()) {
            return true;
        }
        if (plDashboardMaterialCounts.hasPendingBindings()) {
            return true;
        }
        if (plDashboardEquipmentUtilizationCounts.hasPendingBindings()) {
            return true;
        }
        if (plDashboardHaulerStatisticsCounts.hasPendingBindings()) {
            return true;
        }
        if (plDashboardTaskStatisticsCounts.hasPendingBindings()) {
            return true;
        }
        if (plDashboardMaterials.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any other id so the caller knows this layout has no such variable; a value
     * for id 28 that is not a DashboardViewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id of the "vm" variable
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x80 makes the next executeBindings re-read the loading state and re-push vm into
     * the includes; notifyPropertyChanged(28) informs listeners registered for the vm property.
     */
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Every include gets the same owner as this binding, so the LiveData they observe follows one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        plShiftDashboardHeader.setLifecycleOwner(lifecycleOwner);
        plDashboardMaterialCounts.setLifecycleOwner(lifecycleOwner);
        plDashboardEquipmentUtilizationCounts.setLifecycleOwner(lifecycleOwner);
        plDashboardHaulerStatisticsCounts.setLifecycleOwner(lifecycleOwner);
        plDashboardTaskStatisticsCounts.setLifecycleOwner(lifecycleOwner);
        plDashboardMaterials.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed source localFieldId to the handler that sets its dirty bit.
     * Slot 1 is the loading LiveData registered in executeBindings, and the other cases are the
     * includes. A true result means a rebind is needed, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlDashboardEquipmentUtilizationCounts((com.torrivo.ghsupervisor.databinding.PartialDashboardEquipmentUtilizationCountsBinding) object, fieldId);
            case 1 :
                return onChangeVmIsDashboardApiDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePlDashboardTaskStatisticsCounts((com.torrivo.ghsupervisor.databinding.PartialDashboardTaskStatisticsCountsBinding) object, fieldId);
            case 3 :
                return onChangePlDashboardHaulerStatisticsCounts((com.torrivo.ghsupervisor.databinding.PartialDashboardHaulerStatisticsCountsBinding) object, fieldId);
            case 4 :
                return onChangePlDashboardMaterialCounts((com.torrivo.ghsupervisor.databinding.PartialDashboardMaterialCountsBinding) object, fieldId);
            case 5 :
                return onChangePlDashboardMaterials((com.torrivo.ghsupervisor.databinding.PartialDashboardMaterialsBinding) object, fieldId);
            case 6 :
                return onChangePlShiftDashboardHeader((com.torrivo.ghsupervisor.databinding.PartialShiftDashboardHeaderBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property changed
    private boolean onChangePlDashboardEquipmentUtilizationCounts(com.torrivo.ghsupervisor.databinding.PartialDashboardEquipmentUtilizationCountsBinding PlDashboardEquipmentUtilizationCounts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-value changes (fieldId 0) set bit 0x2; any other field id is ignored and reports
     * no change.
     */
    private boolean onChangeVmIsDashboardApiDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsDashboardApiDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlDashboardTaskStatisticsCounts(com.torrivo.ghsupervisor.databinding.PartialDashboardTaskStatisticsCountsBinding PlDashboardTaskStatisticsCounts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlDashboardHaulerStatisticsCounts(com.torrivo.ghsupervisor.databinding.PartialDashboardHaulerStatisticsCountsBinding PlDashboardHaulerStatisticsCounts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlDashboardMaterialCounts(com.torrivo.ghsupervisor.databinding.PartialDashboardMaterialCountsBinding PlDashboardMaterialCounts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlDashboardMaterials(com.torrivo.ghsupervisor.databinding.PartialDashboardMaterialsBinding PlDashboardMaterials, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x4 to 0x40 from the includes match neither 0x182 nor 0x180, so they only cause
     * a pass in which executeBindingsOn refreshes the includes.
     */
    private boolean onChangePlShiftDashboardHeader(com.torrivo.ghsupervisor.databinding.PartialShiftDashboardHeaderBinding PlShiftDashboardHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in a single pass, with steps guarded by masks on the snapshot of
     * dirty bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsDashboardApiDataLoading = null;
        int vmIsDashboardApiDataLoadingViewVISIBLEViewGONE = 0;
        com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDashboardApiDataLoading1 = null;

        // 0x182 covers a vm change (0x80), a loading LiveData change (0x2) or a full invalidate
        // (0x100); for example, after setVm alone, 0x80 & 0x182 = 0x80, so the loading state is
        // re-read.
        if ((dirtyFlags & 0x182L) != 0) {



                if (vm != null) {
                    // read vm.isDashboardApiDataLoading()
                    vmIsDashboardApiDataLoading1 = vm.isDashboardApiDataLoading();
                }
            // Re-registering slot 1 on each pass moves the observer to the current vm's LiveData,
            // and passing null when vm is null drops the earlier observation.
            updateLiveDataRegistration(1, vmIsDashboardApiDataLoading1);


                // When vm, the LiveData or its value is null, the value stays null; safeUnbox then
                // turns it into false, so the progress bar is GONE.
                if (vmIsDashboardApiDataLoading1 != null) {
                    // read vm.isDashboardApiDataLoading().getValue()
                    vmIsDashboardApiDataLoading = vmIsDashboardApiDataLoading1.getValue();
                }


                // read safeUnbox(vm.isDashboardApiDataLoading().getValue())
                vmIsDashboardApiDataLoading = androidx.databinding.ViewDataBinding.safeUnbox(vmIsDashboardApiDataLoading);
            if((dirtyFlags & 0x182L) != 0) {
                if(vmIsDashboardApiDataLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read safeUnbox(vm.isDashboardApiDataLoading().getValue()) ? View.VISIBLE : View.GONE
                vmIsDashboardApiDataLoadingViewVISIBLEViewGONE = ((vmIsDashboardApiDataLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // GONE rather than INVISIBLE, so the bar takes up no space while nothing is loading.
            this.pbDashboardApiData.setVisibility(vmIsDashboardApiDataLoadingViewVISIBLEViewGONE);
        }
        // Only a vm change or a full invalidate (0x180) re-pushes the view model; a loading change
        // alone (0x2) skips this step. The header receives vm through setViewModel, the others
        // through setVm.
        if ((dirtyFlags & 0x180L) != 0) {

            this.plDashboardEquipmentUtilizationCounts.setVm(vm);
            this.plDashboardHaulerStatisticsCounts.setVm(vm);
            this.plDashboardMaterialCounts.setVm(vm);
            this.plDashboardMaterials.setVm(vm);
            this.plDashboardTaskStatisticsCounts.setVm(vm);
            this.plShiftDashboardHeader.setViewModel(vm);
        }
        // Runs each include's pending bindings immediately, so they reflect the vm pushed above
        // within this same pass.
        executeBindingsOn(plShiftDashboardHeader);
        executeBindingsOn(plDashboardMaterialCounts);
        executeBindingsOn(plDashboardEquipmentUtilizationCounts);
        executeBindingsOn(plDashboardHaulerStatisticsCounts);
        executeBindingsOn(plDashboardTaskStatisticsCounts);
        executeBindingsOn(plDashboardMaterials);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plDashboardEquipmentUtilizationCounts
        flag 1 (0x2L): vm.isDashboardApiDataLoading
        flag 2 (0x4L): plDashboardTaskStatisticsCounts
        flag 3 (0x8L): plDashboardHaulerStatisticsCounts
        flag 4 (0x10L): plDashboardMaterialCounts
        flag 5 (0x20L): plDashboardMaterials
        flag 6 (0x40L): plShiftDashboardHeader
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.isDashboardApiDataLoading is false, View.GONE
        flag 10 (0x400L): vm.isDashboardApiDataLoading is true, View.VISIBLE
    flag mapping end*/
}
