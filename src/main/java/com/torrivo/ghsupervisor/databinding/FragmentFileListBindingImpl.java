/*
 * Concrete binding for fragment_file_list that finds the six id-bearing views once in the
 * constructor and exposes them through the parent's final fields. No view property here reads a
 * binding variable, so the dirty-flag cycle is minimal: invalidateAll sets one flag and requests a
 * rebind, and executeBindings only clears the flags again. setVariable routes the viewModel
 * variable to setViewModel, which stores the reference and nothing more.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class FragmentFileListBindingImpl extends FragmentFileListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array holds the root ConstraintLayout, as the private constructor
        // reads it; the ids below fill slots 1 to 6, and each slot must match the cast on the same
        // index in the constructor, so changing one side requires changing the other.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView12, 1);
        sViewsWithIds.put(com.torrivo.data.R.id.ivBack, 2);
        sViewsWithIds.put(R.id.btnFilter, 3);
        sViewsWithIds.put(R.id.textView13, 4);
        sViewsWithIds.put(R.id.rvFilterItems, 5);
        sViewsWithIds.put(R.id.rvFiles, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 7 covers the root at index 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's lookup tag is no longer needed once mapBindings has found it, so it is
        // cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty so executeBindings runs on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets; any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        // Returns true only for id 27; for any other id nothing is stored and false tells the
        // caller the variable is not part of this layout.
        boolean variableSet = true;
        // 27: id of the viewModel binding variable
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.files.viewModel.FileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.files.viewModel.FileListViewModel ViewModel) {
        // No flag is set and no rebind is requested, so getViewModel sees the new value while the
        // views stay as they are.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is registered and no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, since no view property depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
