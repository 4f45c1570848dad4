/*
 * Maps the inflated update consumables layout onto the binding: ids fill slots 1 to 4, the root
 * takes slot 0, and the slots are cast and passed to the superclass in its argument order.
 * Variable id 27 sets the view model; binding work only clears dirty flags, since there are no
 * expressions to evaluate.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class DialogUpdateConsumablesBindingImpl extends DialogUpdateConsumablesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids plus the root account for the 5 slots passed to mapBindings, and these slot
        // numbers decide which cast below gets each view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDataPickerTitle, 1);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rvDataList, 2);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.progressBar, 3);
        sViewsWithIds.put(R.id.btnOkay, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogUpdateConsumablesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUpdateConsumablesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the okay button, 3 the progress bar, 2 the list and 1 the title; changing the
        // table above without this list breaks the casts.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial dirty value with 0x2 and schedules the first rebind, so
        // hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 27 is accepted; other ids return false, and a non-null value of another type
        // throws ClassCastException.
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.UpdateConsumablesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.UpdateConsumablesViewModel ViewModel) {
        // Stores the reference only; it marks nothing dirty and requests no rebind.
        this.mViewModel = ViewModel;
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
}
