/*
 * Binds the end-time card layout to a SafActualEndDate value. The data object goes to an included
 * header binding, its planned and actual end dates are formatted through DateUtils into two text
 * views, and a status group is shown only when an actual end date exists. Views are located once
 * at construction from the static include and id tables. After that, setData and header changes
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits, pushes only the affected values, and then runs the header's pending
 * bindings.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrivo.ghsupervisor.BR;
import com.torrivo.ghsupervisor.R;

public class UtiEndTimeBindingImpl extends UtiEndTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots must match the count passed to mapBindings. Slot 1, the clRoot container,
        // hosts the included header layout, which lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {5},
            new int[] {R.layout.uti_partial_header});
        // Views that have an id but no expression get fixed slots 6 to 17. Slots 0 to 4 are not
        // listed here; they are the views whose tags the constructor resets to null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clBody, 6);
        sViewsWithIds.put(R.id.tvPlannedEndTimeTitle, 7);
        sViewsWithIds.put(R.id.tvActualEndTimeTitle, 8);
        sViewsWithIds.put(R.id.tvActivityStatusTitle, 9);
        sViewsWithIds.put(R.id.sActivityStatus, 10);
        sViewsWithIds.put(R.id.tvActivityStatusReasonTitle, 11);
        sViewsWithIds.put(R.id.sActivityStatusReason, 12);
        sViewsWithIds.put(R.id.tvActivityStatusOthersReasonTitle, 13);
        sViewsWithIds.put(R.id.etOtherReason, 14);
        sViewsWithIds.put(R.id.gActivityStatusReason, 15);
        sViewsWithIds.put(R.id.gActivityStatusOtherReason, 16);
        sViewsWithIds.put(R.id.guideline, 17);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public UtiEndTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads one slot of the mapped array, so a slot number that no longer matches the
     * layout fails here with a ClassCastException. The 1 after root is the number of observed
     * local fields; field 0 is the header binding.
     */
    private UtiEndTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.CustomTextInputLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[5]
            , (com.skydoves.powerspinner.PowerSpinnerView) bindings[10]
            , (com.skydoves.powerspinner.PowerSpinnerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing these tags drops the slot markers that mapping read from the bound views.
        this.clRoot.setTag(null);
        this.gActivityStatus.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the header makes its changes arrive through onFieldChange under local field
        // 0.
        setContainedBinding(this.plHeader);
        this.tvActualEndTimeValue.setTag(null);
        this.tvPlannedEndTimeValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is assigned rather than OR-ed, which drops any partial bits. 0x4 alone is
        // enough to make executeBindings refresh every value through its 0x6 mask.
        synchronized(this) {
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
        if (plHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id used for data, the same id that setData passes to
        // notifyPropertyChanged. An object of another type under that id fails the cast. Any other
        // id leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualEndDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualEndDate Data) {
        // The field is written before bit 0x2 is set under the lock, so a pass that sees the bit
        // also sees the new object. A null value is accepted and makes both dates format from
        // null.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object header change sets bit 0x1, and returning true asks the base class
        // for a rebind. 0x1 lies outside the 0x6 mask, so on its own it recomputes nothing in this
        // class; only the trailing executeBindingsOn does work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setData that runs during this pass
        // therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPlannedEndDate = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualEndDate data = mData;
        java.lang.String dataActualEndDate = null;
        java.lang.String dataActualEndDateTvActualEndTimeTitleAndroidStringHint = null;
        java.lang.String dataPlannedEndDateTvPlannedEndTimeTitleAndroidStringHint = null;
        int tvActualEndTimeTitleAndroidVisibleGoneTvPlannedEndTimeTitleAndroidVisibleGoneTvActualEndTimeValueAndroidVisibleGoneGActivityStatusAndroidVisibleVisibleGone = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With null data both dates stay null, yet the formatter is still called for each,
                // so both text views are still rewritten.
                if (data != null) {
                    // read data.actualEndDate
                    dataActualEndDate = data.getActualEndDate();
                    // read data.plannedEndDate
                    dataPlannedEndDate = data.getPlannedEndDate();
                }


                // read DateUtils.INSTANCE.getDateAndTimeToDisplay(data.actualEndDate)
                dataActualEndDateTvActualEndTimeTitleAndroidStringHint = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(dataActualEndDate);

                // For example, any non-null actualEndDate gives true, so gActivityStatus gets
                // View.VISIBLE below. A null date gives View.GONE, which removes the group from
                // layout.
                boolean tvActualEndTimeTitleAndroidVisibleGone = ((dataActualEndDate) != (null));
            if((dirtyFlags & 0x6L) != 0) {
                if(tvActualEndTimeTitleAndroidVisibleGone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read DateUtils.INSTANCE.getDateAndTimeToDisplay(data.plannedEndDate)
                dataPlannedEndDateTvPlannedEndTimeTitleAndroidStringHint = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(dataPlannedEndDate);
                tvActualEndTimeTitleAndroidVisibleGoneTvPlannedEndTimeTitleAndroidVisibleGoneTvActualEndTimeValueAndroidVisibleGoneGActivityStatusAndroidVisibleVisibleGone = ((tvActualEndTimeTitleAndroidVisibleGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.gActivityStatus.setVisibility(tvActualEndTimeTitleAndroidVisibleGoneTvPlannedEndTimeTitleAndroidVisibleGoneTvActualEndTimeValueAndroidVisibleGoneGActivityStatusAndroidVisibleVisibleGone);
            this.plHeader.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualEndTimeValue, dataActualEndDateTvActualEndTimeTitleAndroidStringHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedEndTimeValue, dataPlannedEndDateTvPlannedEndTimeTitleAndroidStringHint);
        }
        // This runs on every pass regardless of the bits here; the header applies only whatever it
        // has pending.
        executeBindingsOn(plHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plHeader
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.actualEndDate != null ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): data.actualEndDate != null ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
