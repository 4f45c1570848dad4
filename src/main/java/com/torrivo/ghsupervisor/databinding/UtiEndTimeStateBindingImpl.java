/*
 * Binds the state-based end-time card to a SafsActualEndDateStateBased. The object goes to the
 * included header binding, and its planned and actual end dates are formatted through DateUtils
 * into two text views, with no visibility rule. setData and header changes set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings takes and clears the bits. When a
 * data or full-refresh bit is present, it refreshes the texts and the header's data, and it always
 * finishes by running the header's own pending bindings.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrivo.ghsupervisor.BR;
import com.torrivo.ghsupervisor.R;

public class UtiEndTimeStateBindingImpl extends UtiEndTimeStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: slot 1 is the clRoot container that includes the header layout at
        // slot 4, and the id-only views take slots 5 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {4},
            new int[] {R.layout.uti_partial_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clBody, 5);
        sViewsWithIds.put(R.id.tvPlannedEndTimeTitle, 6);
        sViewsWithIds.put(R.id.tvActualEndTimeTitle, 7);
        sViewsWithIds.put(R.id.guideline, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public UtiEndTimeStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 9 must equal the IncludedLayouts size, because the private constructor
        // reads indexes up to 8 from the mapped array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UtiEndTimeStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 after root is the number of observed local fields, used for the header at local id
        // 0.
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
        // Makes header changes arrive through onFieldChange with local id 0.
        setContainedBinding(this.plHeader);
        this.tvActualEndTimeValue.setTag(null);
        this.tvPlannedEndTimeValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Because it lies inside the 0x6 mask, it forces both
                // texts and the header data to be recomputed on the next pass.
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
        // Only variable id 6, the data variable, is accepted; any other id returns false and
        // changes nothing.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateStateBased) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateStateBased Data) {
        // The field is set first and bit 0x2 second; then observers of id 6 are notified and a
        // pass is scheduled. Null is accepted and leads both date texts to be formatted from null.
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
        // Bit 0x1 marks a whole-object header change. It lies outside the 0x6 mask, so only
        // executeBindingsOn at the end of executeBindings acts on it.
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
        // Taking and clearing the bits in one locked step keeps the bit of a concurrent setData
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPlannedEndDate = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateStateBased data = mData;
        java.lang.String dataActualEndDate = null;
        java.lang.String dataActualEndDateTvActualEndTimeTitleAndroidStringHint = null;
        java.lang.String dataPlannedEndDateTvPlannedEndTimeTitleAndroidStringHint = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // For example, with null data both strings stay null, and DateUtils still formats
                // each one before the texts are set.
                if (data != null) {
                    // read data.actualEndDate
                    dataActualEndDate = data.getActualEndDate();
                    // read data.plannedEndDate
                    dataPlannedEndDate = data.getPlannedEndDate();
                }


                // read DateUtils.INSTANCE.getDateAndTimeToDisplay(data.actualEndDate)
                dataActualEndDateTvActualEndTimeTitleAndroidStringHint = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(dataActualEndDate);
                // read DateUtils.INSTANCE.getDateAndTimeToDisplay(data.plannedEndDate)
                dataPlannedEndDateTvPlannedEndTimeTitleAndroidStringHint = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(dataPlannedEndDate);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.plHeader.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualEndTimeValue, dataActualEndDateTvActualEndTimeTitleAndroidStringHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedEndTimeValue, dataPlannedEndDateTvPlannedEndTimeTitleAndroidStringHint);
        }
        // Runs whatever the header has pending, whether or not this pass changed anything here.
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
