/*
 * Concrete binding for the uti_prod_bolt_type_size layout: it finds the views through mapBindings,
 * keeps change bits in mDirtyFlags under the instance lock, and shows the data object's planned
 * quantity and units. setData and header change notifications set bits and request a rebind.
 * executeBindings later takes and clears the bits, rewrites three text views when the data or a
 * full invalidation is flagged, and runs the nested header binding's pass every time.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the header too.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class UtiProdBoltTypeSizeBindingImpl extends UtiProdBoltTypeSizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the 16-entry array (clRoot) includes uti_partial_header, whose binding object
        // goes into slot 5 and becomes plHeader.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {5},
            new int[] {com.torrivo.ghsupervisor.R.layout.uti_partial_header});
        // Resource ids map to slots 6 to 15. Slots 0 to 4 are found by their binding tags and are
        // the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBody, 6);
        sViewsWithIds.put(R.id.tvPlannedQuantityTitle, 7);
        sViewsWithIds.put(R.id.tvSizeTitle, 8);
        sViewsWithIds.put(R.id.tvTypeTitle, 9);
        sViewsWithIds.put(R.id.tvCountTitle, 10);
        sViewsWithIds.put(R.id.rvBoltTypeAndSizeList, 11);
        sViewsWithIds.put(R.id.btnAddBolt, 12);
        sViewsWithIds.put(R.id.tvTotalCountTitle, 13);
        sViewsWithIds.put(R.id.tvTotalCountValue, 14);
        sViewsWithIds.put(R.id.guideline, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Fills a 16-slot array from one walk of the hierarchy and hands it to the private
     * constructor.
     */
    public UtiProdBoltTypeSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UtiProdBoltTypeSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers plHeader as field 0. Indices must match the static tables;
        // for example, the guideline comes from slot 15 because R.id.guideline maps to 15.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // These tags existed only so mapBindings could find the views, and they are dropped once
        // the views are held.
        this.clRoot.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Makes header changes arrive through onFieldChange as local field 0.
        setContainedBinding(this.plHeader);
        this.tvPlannedQuantityValue.setTag(null);
        this.tvPlannedQuantityValueUnit.setTag(null);
        this.tvTotalCountValueUnit.setTag(null);
        setRootTag(root);
        // The field initializer ran before this body and set all bits; this narrows them to 0x4 so
        // the first pass rebinds everything.
        invalidateAll();
    }

    /**
     * Bits: 0x1 header changed, 0x2 new data, 0x4 full rebind. Assignment clears other pending
     * bits, which a full pass covers, and the header is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        plHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any local bit is set, checked under the writers' lock, or if the header has
     * pending work.
     */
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

    /**
     * Unknown variable ids return false. A value of the wrong type throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "data" variable
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafBoltTypeSize) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing before flagging lets the pass triggered by bit 0x2 read the new object.
     * notifyPropertyChanged(6) informs observers of this binding.
     */
    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafBoltTypeSize Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the header so both observe under one lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        plHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header, is handled; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlHeader((com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and asks for a rebind. Since executeBindings tests only 0x6, this
     * bit alone leads just to the header's pass.
     */
    private boolean onChangePlHeader(com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding PlHeader, int fieldId) {
        if (fieldId == 0) {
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
        // Taking and clearing the bits in one locked step keeps a concurrent setData from being
        // lost; its new bits schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float dataPlannedQuantity = null;
        java.lang.String dataUnits = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafBoltTypeSize data = mData;
        java.lang.String dataUnitsJavaLangStringNull = null;
        java.lang.String dataPlannedQuantityJavaLangObjectNullTvPlannedQuantityValueAndroidStringEmptyDataPlannedQuantity = null;

        // Reads happen only for 0x2 or 0x4. For null data both stay null, so the units become ""
        // and the quantity "0.0"; a planned quantity of 3.0f shows as "3.0".
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.units
                    dataUnits = data.getUnits();
                    // read data.plannedQuantity
                    dataPlannedQuantity = data.getPlannedQuantity();
                }


                // read String.valueOf(data.units)
                dataUnitsJavaLangStringNull = dataUnits == null ? "" : java.lang.String.valueOf(dataUnits);
                // read String.valueOf(data.plannedQuantity), a missing value counts as 0
                dataPlannedQuantityJavaLangObjectNullTvPlannedQuantityValueAndroidStringEmptyDataPlannedQuantity = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(dataPlannedQuantity));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The header receives the same object before executeBindingsOn below runs its pass.
            this.plHeader.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedQuantityValue, dataPlannedQuantityJavaLangObjectNullTvPlannedQuantityValueAndroidStringEmptyDataPlannedQuantity);
            // One unit string feeds both labels, so the planned and total values always show the
            // same unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedQuantityValueUnit, dataUnitsJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCountValueUnit, dataUnitsJavaLangStringNull);
        }
        // Runs unconditionally, so header-only changes still reach the screen.
        executeBindingsOn(plHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
