/*
 * Binds the uti_prod_track_truck views to a SafTrackTruck and refreshes them when the data or the
 * nested header binding changes. The constructor unpacks the views that mapBindings found,
 * registers the header as a contained binding and calls invalidateAll. setData, invalidateAll and
 * onChangePlHeader only record changes as bits in mDirtyFlags under the instance lock.
 * executeBindings later uses those bits to write the actual quantity and its unit into the two
 * total-count texts, hands the same object to the header, and lets the header run its own pending
 * bindings.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class UtiProdTrackTruckBindingImpl extends UtiProdTrackTruckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots, matching the count given to mapBindings; the header included inside the
        // view at slot 1 is stored at slot 4, which the constructor casts to
        // UtiPartialHeaderBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {4},
            new int[] {R.layout.uti_partial_header});
        // Views located by id rather than by binding tag, each mapped to the slot the constructor
        // reads it from, e.g. btnAddTruck at 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBody, 5);
        sViewsWithIds.put(R.id.tvTotalCountTitle, 6);
        sViewsWithIds.put(R.id.tvTruckTitle, 7);
        sViewsWithIds.put(R.id.tvMaterialTitle, 8);
        sViewsWithIds.put(R.id.tvCountTitle, 9);
        sViewsWithIds.put(R.id.rvTruckMaterialCount, 10);
        sViewsWithIds.put(R.id.btnAddTruck, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public UtiProdTrackTruckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array of views and nested bindings
        // that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UtiProdTrackTruckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the header binding, which is why onFieldChange handles only
        // id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag mapBindings used to locate this view; the two total-count texts are
        // cleared the same way below.
        this.clRoot.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.plHeader);
        this.tvTotalCountValue.setTag(null);
        this.tvTotalCountValueUnit.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first full bind, so the texts are filled even if setData is never called;
        // with data null that shows "0.0" and the na string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x4 alone is enough because executeBindings tests
                // the mask 0x6, which covers both the data bit and this one.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own flags, so it must be invalidated separately.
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
        // Only id 6 belongs to this layout; any other id returns false so the caller knows the
        // variable was not applied.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafTrackTruck) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafTrackTruck Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the data property are told first; requestRebind then defers the view
        // update, so several setData calls in a row lead to a single executeBindings pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header follows the same lifecycle owner so its observations start and stop with this
        // binding's.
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
                    // Bit 0x1 lies outside the 0x6 mask, so a header change alone leaves the outer
                    // texts untouched and reaches the header only through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made while binding sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float dataActualQuantity = null;
        java.lang.String tvTotalCountValueUnitAndroidStringNa = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafTrackTruck data = mData;
        java.lang.String dataUnits = null;
        boolean dataUnitsPlusFloatNull = false;
        java.lang.String stringValueOfDataActualQuantity = null;
        float dataActualQuantityBox = 0f;

        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.units
                    dataUnits = data.getUnits();
                    // read data.actualQuantity
                    dataActualQuantity = data.getActualQuantity();
                }


                // read data.units == null
                dataUnitsPlusFloatNull = (dataUnits) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataUnitsPlusFloatNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read data.actualQuantity
                dataActualQuantityBox = androidx.databinding.ViewDataBinding.safeUnbox(dataActualQuantity);


                // read String.valueOf(data.actualQuantity)
                stringValueOfDataActualQuantity = java.lang.String.valueOf(dataActualQuantityBox);
        }
        // Null units fall back to the na string read from the unit view's resources; any other
        // units text is shown unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

                // read data.units == null ? @android:string/na : data.units
                tvTotalCountValueUnitAndroidStringNa = ((dataUnitsPlusFloatNull) ? (tvTotalCountValueUnit.getResources().getString(R.string.na)) : (dataUnits));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The header gets the same SafTrackTruck, so it changes exactly when the outer data
            // does.
            this.plHeader.setData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCountValue, stringValueOfDataActualQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCountValueUnit, tvTotalCountValueUnitAndroidStringNa);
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
        flag 3 (0x8L): data.units == null ? @android:string/na : data.units
        flag 4 (0x10L): data.units == null ? @android:string/na : data.units
    flag mapping end*/
}
