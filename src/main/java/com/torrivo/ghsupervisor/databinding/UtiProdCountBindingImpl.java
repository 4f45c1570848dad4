/*
 * Binds a SafCountBased item to uti_prod_count by copying its planned quantity and units into text
 * views and handing the same item to the nested header binding. Setters and header changes only
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the object lock, and it updates views only when the data bit or the invalidate-all bit is
 * set. The header is treated as a child: invalidation, pending checks, the lifecycle owner and
 * bind execution are all passed down to it.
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

public class UtiProdCountBindingImpl extends UtiProdCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots hold every mapped view, at indexes 0 to 10. The header include sits inside
        // slot 1 (clRoot), and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {5},
            new int[] {R.layout.uti_partial_header});
        // Maps views found by resource id to their slots in the bindings array, so slots 0 to 5
        // are filled without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBody, 6);
        sViewsWithIds.put(R.id.tvPlannedQuantityTitle, 7);
        sViewsWithIds.put(R.id.tvPlannedStartTimeTitle, 8);
        sViewsWithIds.put(R.id.etCount, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public UtiProdCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns an 11-entry array indexed as set
        // up above, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UtiProdCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; onFieldChange uses that single slot, slot
        // 0, for the header binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.tortalix.ghrffwrapper.common.DecimalEditText) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag each bound view carried in the layout, so the mapping marker does not
        // stay on the view.
        this.clRoot.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        // Registers the header as a child binding, so changes to it reach onFieldChange with local
        // field id 0.
        setContainedBinding(this.plHeader);
        this.tvActualQuantityValueUnits.setTag(null);
        this.tvPlannedQuantityValue.setTag(null);
        this.tvPlannedQuantityValueUnits.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Forces the first full bind by setting the invalidate-all bit and scheduling
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, drops any other pending bits. 0x4 alone still passes the 0x6
                // test in executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        plHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts too, because executeBindings runs it at its end.
        if (plHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this layout uses for data, the same id setData reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing, while a value of
        // the wrong type fails the cast.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafCountBased) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafCountBased Data) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new item.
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
        // Gives the header the same owner, so its bindings follow the same lifecycle as this one.
        plHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header binding registered in the constructor; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePlHeader((com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlHeader(UtiPartialHeaderBinding PlHeader, int fieldId) {
        // Only a whole-object change (BR._all) marks the header bit, and other field ids return
        // false. Bit 0x1 lies outside the 0x6 mask, so it updates no text here; the rebind only
        // reaches executeBindingsOn(plHeader).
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
            // Takes a snapshot and resets under the lock, so a setData that arrives during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float dataPlannedQuantity = null;
        java.lang.String dataPlannedQuantityJavaLangObjectNull = null;
        java.lang.String dataUnits = null;
        java.lang.String dataUnitsJavaLangObjectNull = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafCountBased data = mData;

        // The mask 0x6 is the data bit 0x2 combined with the invalidate-all bit 0x4. A header-only
        // change (0x1) skips this block, while the initial all-ones flags pass the test.
        if ((dirtyFlags & 0x6L) != 0) {



                // read data.getPlannedQuantity()
                dataPlannedQuantity = ((data) != null) ? data.getPlannedQuantity() : null;
                // read data.units
                dataUnits = ((data) != null) ? data.getUnits() : null;


                // read String.valueOf(data.units)
                dataUnitsJavaLangObjectNull = dataUnits == null ? "" : java.lang.String.valueOf(dataUnits);
                // read String.valueOf(data.plannedQuantity)
                dataPlannedQuantityJavaLangObjectNull = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(dataPlannedQuantity));
        }
        // With a null item, both units views show "" and planned quantity shows "0.0", because
        // safeUnbox turns null into 0f; 12.5f would show as "12.5". plHeader.setData then receives
        // null as well.
        if ((dirtyFlags & 0x6L) != 0) {

            this.plHeader.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualQuantityValueUnits, dataUnitsJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedQuantityValue, dataPlannedQuantityJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedQuantityValueUnits, dataUnitsJavaLangObjectNull);
        }
        // Runs the header's own pending bindings in the same pass, whether or not the data bit was
        // set.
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
