/*
 * Binds a SafDrillHoles item to uti_prod_drilling by writing its planned quantity, planned depth
 * and units into text views and passing the item to the nested header binding. Calls to setData,
 * invalidateAll and header changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the lock and touches the text views only
 * when the data or invalidate-all bit is set. The hole list, add button and total count value are
 * only located, never filled here.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrivo.ghsupervisor.BR;
import com.torrivo.ghsupervisor.R;

public class UtiProdDrillingBindingImpl extends UtiProdDrillingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, indexes 0 to 15, hold the mapped views. The header include inside slot 1
        // (clRoot) lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {6},
            new int[] {R.layout.uti_partial_header});
        // Maps views found by resource id to their slots. Slots 0 to 6 are filled without this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBody, 7);
        sViewsWithIds.put(R.id.tvPlannedQuantityTitle, 8);
        sViewsWithIds.put(R.id.tvPlannedDepthOfTheRoundTitle, 9);
        sViewsWithIds.put(R.id.tvDepthOfTheRoundTitle, 10);
        sViewsWithIds.put(R.id.tvCountTitle, 11);
        sViewsWithIds.put(R.id.rvHolesList, 12);
        sViewsWithIds.put(R.id.btnAdd, 13);
        sViewsWithIds.put(R.id.tvTotalCountTitle, 14);
        sViewsWithIds.put(R.id.tvTotalCountValue, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public UtiProdDrillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 16-entry array, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UtiProdDrillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the header at slot 0. The remaining arguments
        // follow the parent constructor's order, not slot order; for example, btnAdd comes first
        // from slot 13.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags on the views this class writes to, so no mapping marker remains
        // on them.
        this.clRoot.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        // Registers the header as a child, so its changes arrive at onFieldChange as local field
        // 0.
        setContainedBinding(this.plHeader);
        this.tvPlannedDepthOfTheRoundValue.setTag(null);
        this.tvPlannedQuantityValue.setTag(null);
        this.tvPlannedQuantityValueUnits.setTag(null);
        this.tvTotalCountValueUnits.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // Forces the first full bind before any data is set, so the text views show the null-item
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 clears the other bits, yet 0x4 alone still passes
                // the 0x6 test, so every bound view is redone.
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
        // Pending work in the header also counts, because executeBindings runs it last.
        if (plHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 routes to setData and matches the id setData reports. Other ids return false, and a
        // value of another type fails the cast.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafDrillHoles) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafDrillHoles Data) {
        // The item is stored before the dirty bit is set, so the scheduled pass reads the new
        // value.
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
        // The header follows the same lifecycle owner as this binding.
        plHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the header, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlHeader((com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlHeader(UtiPartialHeaderBinding PlHeader, int fieldId) {
        // Only a whole-object change marks bit 0x1. Because that bit is outside the 0x6 mask, it
        // refreshes only the header through executeBindingsOn.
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
        synchronized(this) {
            // Snapshotting and resetting under the lock means a setData during binding sets new
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float dataPlannedQuantity = null;
        java.lang.String dataPlannedDepthOfTHeRoundJavaLangObjectNull = null;
        java.lang.String dataUnits = null;
        java.lang.Float dataPlannedDepthOfTHeRound = null;
        java.lang.String dataPlannedQuantityJavaLangObjectNull = null;
        java.lang.String dataUnitsJavaLangObjectNull = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafDrillHoles data = mData;

        // The mask 0x6 combines the data bit 0x2 and the invalidate-all bit 0x4. A header-only
        // change (0x1) skips all reads and text updates.
        if ((dirtyFlags & 0x6L) != 0) {



                // read data.getPlannedQuantity()
                dataPlannedQuantity = ((data) != null) ? data.getPlannedQuantity() : null;
                // read data.units
                dataUnits = ((data) != null) ? data.getUnits() : null;
                // read data.getPlannedDepthOfTHeRound()
                dataPlannedDepthOfTHeRound = ((data) != null) ? data.getPlannedDepthOfTHeRound() : null;


                // read String.valueOf(data.plannedQuantity)
                dataPlannedQuantityJavaLangObjectNull = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(dataPlannedQuantity));
                // read String.valueOf(data.units)
                dataUnitsJavaLangObjectNull = dataUnits == null ? "" : java.lang.String.valueOf(dataUnits);
                // read String.valueOf(data.plannedDepthOfTHeRound)
                dataPlannedDepthOfTHeRoundJavaLangObjectNull = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(dataPlannedDepthOfTHeRound));
        }
        // With a null item, the quantity and depth views show "0.0" through safeUnbox, and both
        // units views show "". A depth of 2.5f would show as "2.5".
        if ((dirtyFlags & 0x6L) != 0) {

            // The header gets the same item, including null.
            this.plHeader.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedDepthOfTheRoundValue, dataPlannedDepthOfTHeRoundJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedQuantityValue, dataPlannedQuantityJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedQuantityValueUnits, dataUnitsJavaLangObjectNull);
            // The same units string feeds both the planned quantity units and the total count
            // units views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCountValueUnits, dataUnitsJavaLangObjectNull);
        }
        // The header's own bindings run in every pass, even when the data bit is clear.
        executeBindingsOn(plHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plHeader
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
