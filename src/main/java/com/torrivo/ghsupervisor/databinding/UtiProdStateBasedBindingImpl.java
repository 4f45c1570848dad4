/*
 * Binds the state-based card to a SafStateBased value. The header gets the whole value, a title
 * shows the source or destination location string based on forSource, one view shows the planned
 * count, and two views show the units. setData and invalidateAll raise bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings takes and clears those bits; when the data or
 * full-rebind bit is set, it builds the strings and writes them and the header data. It always
 * ends by running the header's pending bindings. The header is observed as local field 0, so its
 * reported changes mark this binding dirty.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class UtiProdStateBasedBindingImpl extends UtiProdStateBasedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the card root, 1 is clRoot, 2 to 5 are text views found by tag, 6 is
        // the header include, and 7 to 15 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include sits inside slot 1, and its binding is stored in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {6},
            new int[] {com.torrivo.ghsupervisor.R.layout.uti_partial_header});
        // These views have no binding expressions; the constructor reads them from the same slot
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.clBody, 7);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvPlannedQuantityTitle, 8);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvMaterialTitle, 9);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvCountTitle, 10);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvCreatedAt, 11);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rvStateBasedAdapter, 12);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.btnAdd, 13);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvTotalCountTitle, 14);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvTotalCountValue, 15);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public UtiProdStateBasedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UtiProdStateBasedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the planned quantity value, 3 the planned units, 4 the location title and 5
        // the total-count units; their positions here must match the parent constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        this.clRoot.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setContainedBinding(this.plHeader);
        // The four views found by tag get their mapping tags cleared.
        this.tvLocationTitle.setTag(null);
        this.tvPlannedQuantityValue.setTag(null);
        this.tvPlannedQuantityValueUnits.setTag(null);
        this.tvTotalCountValueUnits.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so even null data is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the full-rebind bit already covers every other bit.
                mDirtyFlags = 0x4L;
        }
        plHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own bits first, then the header's, so a change pending only in the header still
            // counts.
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
        // Only variable id 6 is accepted; any other id returns false. A value of the wrong type
        // fails the cast.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafStateBased) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafStateBased Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of id 6, the id that setVariable routes here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // Only a whole-object change of the header (BR._all) sets bit 0x1.
        if (fieldId == com.torrivo.ghsupervisor.BR._all) {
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
            // Reads and clears the flags under the lock, so a concurrent setData leaves new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String plannedQuantityValueJavaLangStringValueOfDataPlannedCountAndroidStringNaAndroidStringDestinationLocationBooleanTrueAndroidStringSourceLocationBooleanFalse = null;
        java.lang.String dataJavaLangStringValueOfDataUnits = null;
        java.lang.String dataJavaLangStringValueOfDataPlannedCount = null;
        boolean dataForSource = false;
        java.lang.Float dataPlannedCount = null;
        java.lang.String dataUnits = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafStateBased data = mData;

        // The data bit (0x2) or the full-rebind bit (0x4) triggers this; flags of 0x1 alone skip
        // to the header's bindings.
        if ((dirtyFlags & 0x6L) != 0) {


                // With null data, units, count and forSource keep their defaults: the units show
                // an empty string, the count shows "0.0" and the title shows the destination
                // location.
                if (data != null) {
                    // read Data.units
                    dataUnits = data.getUnits();
                    // read Data.plannedCount
                    dataPlannedCount = data.getPlannedCount();
                    // read Data.forSource
                    dataForSource = data.getForSource();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataForSource) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read String.valueOf(Data.units)
                dataJavaLangStringValueOfDataUnits = dataUnits == null ? "" : java.lang.String.valueOf(dataUnits);
                // read String.valueOf(Data.plannedCount), null counted as 0
                dataJavaLangStringValueOfDataPlannedCount = java.lang.String.valueOf(ViewDataBinding.safeUnbox(dataPlannedCount));



                // read Data.forSource ? R.string.source_location : R.string.destination_location
                plannedQuantityValueJavaLangStringValueOfDataPlannedCountAndroidStringNaAndroidStringDestinationLocationBooleanTrueAndroidStringSourceLocationBooleanFalse = ((dataForSource) ? (tvLocationTitle.getResources().getString(R.string.source_location)) : (tvLocationTitle.getResources().getString(R.string.destination_location)));
        }
        // Same mask as the computation, so the views never receive the null starting values of the
        // locals.
        if ((dirtyFlags & 0x6L) != 0) {

            this.plHeader.setData(data);
            // forSource true shows the source_location string; false, including null data, shows
            // destination_location.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationTitle, plannedQuantityValueJavaLangStringValueOfDataPlannedCountAndroidStringNaAndroidStringDestinationLocationBooleanTrueAndroidStringSourceLocationBooleanFalse);
            // safeUnbox turns a null Float into 0f, so null shows "0.0"; 12.5f shows "12.5" and 3f
            // shows "3.0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedQuantityValue, dataJavaLangStringValueOfDataPlannedCount);
            // The same units string goes to both units views, so they always match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlannedQuantityValueUnits, dataJavaLangStringValueOfDataUnits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCountValueUnits, dataJavaLangStringValueOfDataUnits);
        }
        // Runs the header's pending bindings in this pass, after its data may have been replaced
        // above.
        executeBindingsOn(plHeader);
    }
    // dirty flags: 0x1 header binding changed, 0x2 data changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
