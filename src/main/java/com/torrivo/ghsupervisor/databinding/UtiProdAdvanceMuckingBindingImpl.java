/*
 * Concrete binding for the uti_prod_advance_mucking layout: it finds the views, tracks what
 * changed in a bit set guarded by the instance lock, and writes the data object's planned quantity
 * and units into three text views. setData, and changes reported by the included header, set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears the bits and
 * refreshes only what they cover. The header binding is nested, so invalidation, pending-binding
 * checks, the lifecycle owner and each binding pass are also forwarded to it.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class UtiProdAdvanceMuckingBindingImpl extends UtiProdAdvanceMuckingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the 21-entry bindings array (clRoot) holds an included uti_partial_header
        // layout whose binding goes into slot 5. This is how mapBindings builds plHeader as a
        // nested binding rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {5},
            new int[] {com.torrivo.ghsupervisor.R.layout.uti_partial_header});
        // Views found by resource id take slots 6 to 20. Slots 0 to 4 are found through their
        // binding tags instead, which is why exactly those views are tag-cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBody, 6);
        sViewsWithIds.put(R.id.tvPlannedQuantityTitle, 7);
        sViewsWithIds.put(R.id.tvTotalCountTitle, 8);
        sViewsWithIds.put(R.id.tvTotalCountValue, 9);
        sViewsWithIds.put(R.id.tvSourceMaterial, 10);
        sViewsWithIds.put(R.id.tvSourceCount, 11);
        sViewsWithIds.put(R.id.tvSourceDate, 12);
        sViewsWithIds.put(R.id.rvSourceMaterialCount, 13);
        sViewsWithIds.put(R.id.btnAddSource, 14);
        sViewsWithIds.put(R.id.tvDestinationLocationTitle, 15);
        sViewsWithIds.put(R.id.tvMaterialTitle, 16);
        sViewsWithIds.put(R.id.tvCountTitle, 17);
        sViewsWithIds.put(R.id.tvDestinationDate, 18);
        sViewsWithIds.put(R.id.rvDestinationMaterialCount, 19);
        sViewsWithIds.put(R.id.btnAddDestination, 20);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Walks the inflated hierarchy once through mapBindings to fill a 21-slot array, then hands it
     * to the private constructor, which picks out the views by slot.
     */
    public UtiProdAdvanceMuckingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private UtiProdAdvanceMuckingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is for plHeader, observed as local field 0. Each index below
        // must match the slot set in the static tables; for example, btnAddDestination comes from
        // slot 20 because R.id.btnAddDestination maps to 20.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // These tags were needed only to find the views during mapBindings, so they are cleared
        // once the views are captured.
        this.clRoot.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as a child, so its change notifications arrive through
        // onFieldChange with local field id 0.
        setContainedBinding(this.plHeader);
        this.tvPlannedQuantityValue.setTag(null);
        this.tvPlannedQuantityValueUnits.setTag(null);
        this.tvTotalCountValueUnits.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit, and it narrows the flags
        // to the invalidate-all bit so the first pass rebinds everything.
        invalidateAll();
    }

    /**
     * Bit 0x4 forces a full rebind, 0x2 marks a new data object and 0x1 a header change. Assigning
     * instead of OR-ing drops other pending bits, which the 0x4 pass supersedes, and the header is
     * invalidated alongside.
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
     * True when any local dirty bit is set, read under the same lock the writers use, or when the
     * header still has work of its own.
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
     * Any other variable id returns false, so generic callers learn the layout has no such
     * variable. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "data" variable
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafAdvanceMucking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the bit is set, so the pass triggered by the bit reads the
     * new object. notifyPropertyChanged(6) tells observers of this binding that the data variable
     * changed.
     */
    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafAdvanceMucking Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Gives the header the same lifecycle owner, so its observation follows this binding's
     * lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        plHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header, is observed; any other id is ignored and returns false.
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
     * Only field id 0 sets bit 0x1; other field ids are ignored. Returning true requests a rebind,
     * but executeBindings acts only on 0x6, so this bit by itself leads only to the header's own
     * pass.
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
        // Copying and clearing the flags in one locked step means a setData arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float dataPlannedQuantity = null;
        java.lang.String dataUnits = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafAdvanceMucking data = mData;
        java.lang.String dataUnitsJavaLangStringNull = null;
        java.lang.String dataPlannedQuantityJavaLangObjectNullTvPlannedQuantityValueAndroidStringEmptyDataPlannedQuantity = null;

        // Mask 0x6 matches a new data object (0x2) or a full invalidation (0x4), while a
        // header-only change (0x1) skips these reads. With null data both reads stay null, so the
        // unit text is empty and the quantity shows "0.0"; a planned quantity of 12.5f shows
        // "12.5".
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

            // Passes the same data object to the header before executeBindingsOn runs the header's
            // pass below, so the header binds the new value in this same pass.
            this.plHeader.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedQuantityValue, dataPlannedQuantityJavaLangObjectNullTvPlannedQuantityValueAndroidStringEmptyDataPlannedQuantity);
            // Both unit labels take one computed string, so the planned and total values always
            // show the same unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedQuantityValueUnits, dataUnitsJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCountValueUnits, dataUnitsJavaLangStringNull);
        }
        // Runs the header's pending bindings on every pass, even when none of this binding's bits
        // matched.
        executeBindingsOn(plHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
