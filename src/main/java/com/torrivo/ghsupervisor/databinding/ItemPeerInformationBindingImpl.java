/*
 * Binds a PeerInformation to its row. setData records the value, raises a dirty bit and asks for a
 * rebind, and executeBindings later copies the peer name and operator name into their text views.
 * A long bitmask guarded by the instance lock tracks pending work: bit 0x1 for a new data value
 * and bit 0x2 for a full invalidation. This lets a bind be requested from any thread and applied
 * on a later pass.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class ItemPeerInformationBindingImpl extends ItemPeerInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvSyncStatus has an id but no bound expression, so mapBindings finds it by id and puts
        // it in slot 3; slots 0 to 2 hold the views that carry bound expressions.
        sViewsWithIds.put(R.id.tvSyncStatus, 3);
    }

    public ItemPeerInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, the two name views and the sync status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPeerInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.constraintLayout2.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvOperatorName.setTag(null);
        setRootTag(root);
        // Runs last so the first pass fills every bound view even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped; the 0x3 mask in
                // executeBindings still matches 0x2 on its own.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding variable id of "data"
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.p2p.PeerInformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.p2p.PeerInformation Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared in one locked step, so a setData that arrives during
            // this pass sets 0x1 again and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataOperatorName = null;
        java.lang.String dataDeviceName = null;
        com.torrivo.ghsupervisor.features.p2p.PeerInformation data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            // read data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            // With null data both names stay null, and both text views receive null text.
            if (dataJavaLangObjectNull) {


                // read data.OperatorName
                dataOperatorName = data.getOperatorName();
                // read data.PeerName
                dataDeviceName = data.getPeerName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, dataDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperatorName, dataOperatorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
