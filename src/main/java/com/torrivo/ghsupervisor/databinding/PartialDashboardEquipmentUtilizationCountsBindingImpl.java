/*
 * Binds the equipment utilization layout to the dashboard view model. It keeps a bit set of
 * pending changes, and each pass of executeBindings pushes the model's equipment stats map into
 * the four value views. Calling setVm, or a change to the stats LiveData, sets a dirty bit and
 * requests a rebind. executeBindings takes the bits under the lock, registers the current LiveData
 * in slot 0, applies marquee setup only on a full rebind, and refreshes the counts on any pending
 * change. The constructor maps the ten tagged views, clears their tags and calls invalidateAll, so
 * the first pass is a full one.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PartialDashboardEquipmentUtilizationCountsBindingImpl extends PartialDashboardEquipmentUtilizationCountsBinding {

    /**
     * Both this and sViewsWithIds are null, so mapBindings finds the views only through their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PartialDashboardEquipmentUtilizationCountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for ten slots, one per view. The order of the resulting array decides which view
        // each superclass argument receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PartialDashboardEquipmentUtilizationCountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0, for the stats LiveData, is the only observable
        // this binding watches.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The binding tags were needed only for mapBindings to locate the views. Clearing them
        // leaves each view's tag free.
        this.clEquipmentUtilizationContainer.setTag(null);
        this.tvEquipmentUtilizationTitle.setTag(null);
        this.tvTitle1.setTag(null);
        this.tvTitle2.setTag(null);
        this.tvTitle3.setTag(null);
        this.tvTitle4.setTag(null);
        this.tvValue1.setTag(null);
        this.tvValue2.setTag(null);
        this.tvValue3.setTag(null);
        this.tvValue4.setTag(null);
        // Links root to this binding, so later binding lookups on the root view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 alone passes both 0x7 checks and the 0x4
                // check in executeBindings, so it covers every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This includes the all-ones starting value that exists
            // before the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id that setVm also reports through notifyPropertyChanged. Any other id returns
        // false, so the caller knows this binding does not hold that variable.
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
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's vm property first, then schedules executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot ever registered, matching updateLiveDataRegistration(0, ...).
        // Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObsEquipmentStats((androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String,java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObsEquipmentStats(androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String,java.lang.Integer>> VmObsEquipmentStats, int fieldId) {
        // Only field id 0 marks the stats dirty. Returning true is what makes the base class
        // request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a bit set by setVm or by a
            // LiveData change during this pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String,java.lang.Integer>> vmObsEquipmentStats = null;
        com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel vm = mVm;
        java.util.Map<java.lang.String, java.lang.Integer> javaUtilMapVmObsEquipmentStatsGetValue = null;

        // Example: after only setVm, dirtyFlags is 0x2. Since 0x2 & 0x7 is nonzero, the LiveData
        // is fetched again from the new vm and the counts refresh. Since 0x2 & 0x4 is zero, the
        // marquee calls below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.obsEquipmentStats
                    vmObsEquipmentStats = vm.getObsEquipmentStats();
                }
                // Runs even when vmObsEquipmentStats is null, so slot 0 follows the current
                // model's LiveData and stops following the one from a replaced model.
                updateLiveDataRegistration(0, vmObsEquipmentStats);


                if (vmObsEquipmentStats != null) {
                    // read vm.obsEquipmentStats.getValue()
                    javaUtilMapVmObsEquipmentStatsGetValue = vmObsEquipmentStats.getValue();
                }
        }
        // Only the full rebind set up by invalidateAll turns on marquee. Later data changes never
        // repeat it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvEquipmentUtilizationTitle, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvTitle1, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvTitle2, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvTitle3, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvTitle4, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvValue1, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvValue2, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvValue3, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvValue4, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no vm, no LiveData or no value yet, the map passed here is null. Each value
            // view gets the same map with its own key string. The four title views get no count,
            // only the marquee call above.
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setCount(this.tvValue1, javaUtilMapVmObsEquipmentStatsGetValue, "Total");
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setCount(this.tvValue2, javaUtilMapVmObsEquipmentStatsGetValue, "UTILIZATION");
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setCount(this.tvValue3, javaUtilMapVmObsEquipmentStatsGetValue, "AVAILABILITY");
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setCount(this.tvValue4, javaUtilMapVmObsEquipmentStatsGetValue, "DOWN");
        }
    }
    // dirty flags: 0x1L vm.obsEquipmentStats, 0x2L vm, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
