/*
 * Concrete binding for uti_item_track_truck: it maps five view ids to slots 1 to 5, takes the
 * views out of the array mapBindings returns and hands them to the parent constructor. It holds no
 * variables or observed fields, so setVariable and onFieldChange change nothing. executeBindings
 * only resets the dirty flag that invalidateAll sets.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tortalix.ghrffwrapper.common.DecimalEditText;
import com.torrivo.ghsupervisor.R;
import com.skydoves.powerspinner.PowerSpinnerView;

public class UtiItemTrackTruckBindingImpl extends UtiItemTrackTruckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sTruck, 1);
        sViewsWithIds.put(R.id.sMaterial, 2);
        sViewsWithIds.put(R.id.etCount, 3);
        sViewsWithIds.put(R.id.btnDelete, 4);
        // Slot 0 holds the root ConstraintLayout, so six slots are needed in all.
        sViewsWithIds.put(R.id.ivDelete, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public UtiItemTrackTruckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UtiItemTrackTruckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[4] is the button, bindings[3] the
        // count field, bindings[5] the icon, bindings[2] sMaterial and bindings[1] sTruck.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (DecimalEditText) bindings[3]
            , (ImageView) bindings[5]
            , (PowerSpinnerView) bindings[2]
            , (PowerSpinnerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
