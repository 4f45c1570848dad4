/*
 * Binds the uti_start_time views to a SafActualStartDate and refreshes them when the data or the
 * nested header binding changes. The constructor unpacks the views mapBindings found, registers
 * the header as a contained binding and calls invalidateAll. setData, invalidateAll and
 * onChangePlHeader only set bits in mDirtyFlags under the instance lock. executeBindings later
 * reads those bits, formats the planned and actual start dates through DateUtils into the two
 * value texts, passes the data to the header and runs the header's pending bindings.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class UtiStartTimeBindingImpl extends UtiStartTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots, matching the count given to mapBindings; the header included inside slot 1
        // lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {4},
            new int[] {R.layout.uti_partial_header});
        // Views located by id, each mapped to the slot the constructor reads it from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBody, 5);
        sViewsWithIds.put(R.id.tvPlannedStartTimeTitle, 6);
        sViewsWithIds.put(R.id.tvActualStartTimeTitle, 7);
        sViewsWithIds.put(R.id.guideline, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public UtiStartTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UtiStartTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are the planned and actual value texts, located by tag, and they are the
        // only two views written in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.clRoot.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header so its changes and rebinds are tied to this binding.
        setContainedBinding(this.plHeader);
        this.tvActualStartTimeValue.setTag(null);
        this.tvPlannedStartTimeValue.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so both value texts are set even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x4 falls inside the 0x6 mask tested in
                // executeBindings, which forces a full refresh.
                mDirtyFlags = 0x4L;
        }
        plHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean outer binding still reports pending work while the header has unbound changes.
        if (plHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled; any other id returns false so the caller knows the variable was
        // not applied.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualStartDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualStartDate Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are told first; requestRebind then defers the view update, so repeated setData
        // calls coalesce into one pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        plHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlHeader((com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlHeader(com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding PlHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask, so a header change alone only triggers the
                    // header's own rebind through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding set fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataActualStartDate = null;
        java.lang.String dateUtilsInstanceGetDateAndTimeToDisplayDateUtilsInstanceGetDateAndTimeToDisplayDataActualStartDate = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualStartDate data = mData;
        java.lang.String dataPlannedStartDate = null;
        java.lang.String dateUtilsInstanceGetDateAndTimeToDisplayDateUtilsInstanceGetDateAndTimeToDisplayDataPlannedStartDate = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With data null both date strings stay null and are still passed to DateUtils, so
                // what is shown then depends on getDateAndTimeToDisplay.
                if (data != null) {
                    // read data.plannedStartDate
                    dataPlannedStartDate = data.getPlannedStartDate();
                    // read data.actualStartDate
                    dataActualStartDate = data.getActualStartDate();
                }


                // read DateUtils.INSTANCE.getDateAndTimeToDisplay(data.plannedStartDate)
                dateUtilsInstanceGetDateAndTimeToDisplayDateUtilsInstanceGetDateAndTimeToDisplayDataPlannedStartDate = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(dataPlannedStartDate);
                // read DateUtils.INSTANCE.getDateAndTimeToDisplay(data.actualStartDate)
                dateUtilsInstanceGetDateAndTimeToDisplayDateUtilsInstanceGetDateAndTimeToDisplayDataActualStartDate = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(dataActualStartDate);
        }
        // The texts receive the DateUtils-formatted values, not the raw date strings: planned to
        // tvPlannedStartTimeValue, actual to tvActualStartTimeValue.
        if ((dirtyFlags & 0x6L) != 0) {

            this.plHeader.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualStartTimeValue, dateUtilsInstanceGetDateAndTimeToDisplayDateUtilsInstanceGetDateAndTimeToDisplayDataActualStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedStartTimeValue, dateUtilsInstanceGetDateAndTimeToDisplayDateUtilsInstanceGetDateAndTimeToDisplayDataPlannedStartDate);
        }
        // Runs on every pass, so header-only changes still reach the header's views.
        executeBindingsOn(plHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plHeader
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
