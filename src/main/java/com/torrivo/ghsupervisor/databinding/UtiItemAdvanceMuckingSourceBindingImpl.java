/*
 * Holds the views of one mucking source row, for the fields declared in
 * UtiItemAdvanceMuckingSourceBinding: a material spinner, a decimal count, a created-at text and a
 * delete button. The public constructor maps the row into five slots, hands slots 1 to 4 to the
 * base fields and keeps the root itself. No expressions are bound, so a binding pass only returns
 * the dirty flag from 0x1 to 0.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class UtiItemAdvanceMuckingSourceBindingImpl extends UtiItemAdvanceMuckingSourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sMaterial, 1);
        sViewsWithIds.put(R.id.etCount, 2);
        sViewsWithIds.put(R.id.tvCreatedAt, 3);
        sViewsWithIds.put(R.id.btnDelete, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UtiItemAdvanceMuckingSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, plus sMaterial, etCount, tvCreatedAt and btnDelete at 1
        // through 4. A new mapped id needs a higher slot and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UtiItemAdvanceMuckingSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters run btnDelete, etCount, sMaterial, tvCreatedAt, so the slots are passed
        // as 4, 2, 1, 3. MaterialButton is itself a TextView, so passing slot 4 where slot 3
        // belongs would still cast without error.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.tortalix.ghrffwrapper.common.DecimalEditText) bindings[2]
            , (com.skydoves.powerspinner.PowerSpinnerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Only this binding's own flag is checked. sIncludes is null, so there are no included
        // child bindings whose pending state would need asking.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observable fields, so no field change can arrive to react to.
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
