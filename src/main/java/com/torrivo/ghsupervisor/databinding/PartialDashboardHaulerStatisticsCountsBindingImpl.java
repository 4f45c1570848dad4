/*
 * Keeps the hauler statistics views in step with the dashboard view model's hauler stats LiveData.
 * A bit set records which inputs changed: setVm sets one bit, and a change to the LiveData,
 * observed through slot 0, sets another. Each change requests a rebind. executeBindings takes the
 * bits under a lock and registers whatever LiveData the current model exposes. It then applies
 * marquee to all eleven text views only on a full rebind, and fills the five content views from
 * the stats map on any change. Construction maps the twelve tagged views, clears their tags and
 * forces a full rebind with invalidateAll.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PartialDashboardHaulerStatisticsCountsBindingImpl extends PartialDashboardHaulerStatisticsCountsBinding {

    /**
     * Null here and in sViewsWithIds means mapBindings locates views only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PartialDashboardHaulerStatisticsCountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for twelve slots, one per view in the layout, including the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PartialDashboardHaulerStatisticsCountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout's tags, not the field order. For example,
        // tvHaulerStatisticsTitle receives bindings[1] and tvDumpingContent receives bindings[11].
        // Reordering these casts would put the wrong view into a field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The views were found through their binding tags. Clearing the tags afterwards leaves the
        // tag slot on each view free.
        this.clHaulerStatisticsContainer.setTag(null);
        this.tvDumpingContent.setTag(null);
        this.tvDumpingTitle.setTag(null);
        this.tvHaulerStatisticsTitle.setTag(null);
        this.tvHaulingContent.setTag(null);
        this.tvHaulingTitle.setTag(null);
        this.tvLoadingContent.setTag(null);
        this.tvLoadingTitle.setTag(null);
        this.tvTravellingContent.setTag(null);
        this.tvTravellingTitle.setTag(null);
        this.tvWaitingContent.setTag(null);
        this.tvWaitingTitle.setTag(null);
        // Records this binding on the root view, so lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 is enough, because 0x4 passes every check in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from invalidateAll, setVm or a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28, the same id setVm notifies with, is handled. Other ids return false and
        // leave the binding untouched.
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
        // The new model is stored before the rebind is requested, so executeBindings sees it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the vm change to this binding's own property listeners, then schedules a
        // rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, because the constructor passes a local field count of 1
        // and executeBindings uses updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeVmObsHaulerStats((androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String,java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObsHaulerStats(androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String,java.lang.Integer>> VmObsHaulerStats, int fieldId) {
        // Any field id other than 0 returns false, so no dirty bit is set and no rebind follows.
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
            // Reading and clearing under the lock means a change that arrives mid-pass sets a
            // fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String,java.lang.Integer>> vmObsHaulerStats = null;
        com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel vm = mVm;
        java.util.Map<java.lang.String, java.lang.Integer> javaUtilMapVmObsHaulerStatsGetValue = null;

        // The 0x7 mask passes if any of the three bits is set. Example: a LiveData change alone
        // gives 0x1, so the stats are read again. Because 0x1 & 0x4 is zero, the marquee block is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.obsHaulerStats
                    vmObsHaulerStats = vm.getObsHaulerStats();
                }
                // Called even with null, so slot 0 always reflects the current model's LiveData,
                // including after vm is replaced or set to null.
                updateLiveDataRegistration(0, vmObsHaulerStats);


                if (vmObsHaulerStats != null) {
                    // read vm.obsHaulerStats.getValue()
                    javaUtilMapVmObsHaulerStatsGetValue = vmObsHaulerStats.getValue();
                }
        }
        // Runs only on a full rebind from invalidateAll. Title views, the section title among
        // them, get nothing else from this binding.
        if ((dirtyFlags & 0x4L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvDumpingContent, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvDumpingTitle, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvHaulerStatisticsTitle, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvHaulingContent, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvHaulingTitle, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvLoadingContent, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvLoadingTitle, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvTravellingContent, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvTravellingTitle, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvWaitingContent, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvWaitingTitle, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each content view receives the same map, null when there is no vm, LiveData or
            // value, together with its own key string.
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setCount(this.tvDumpingContent, javaUtilMapVmObsHaulerStatsGetValue, "DUMPING_MATERIAL");
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setCount(this.tvHaulingContent, javaUtilMapVmObsHaulerStatsGetValue, "HAULING_MATERIAL");
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setCount(this.tvLoadingContent, javaUtilMapVmObsHaulerStatsGetValue, "LOADING_MATERIAL");
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setCount(this.tvTravellingContent, javaUtilMapVmObsHaulerStatsGetValue, "TRAVELLING");
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setCount(this.tvWaitingContent, javaUtilMapVmObsHaulerStatsGetValue, "WAITING_TO_LOAD");
        }
    }
    // dirty flags: 0x1L vm.obsHaulerStats, 0x2L vm, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
