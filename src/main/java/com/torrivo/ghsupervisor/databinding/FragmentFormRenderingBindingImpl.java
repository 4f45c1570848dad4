/*
 * Binds the form-rendering layout: it finds the views, hands them to the abstract parent, keeps
 * the root, and on a rebind turns on the marquee behaviour of the form-name text. A single dirty
 * bit, 0x2, is set by invalidateAll and cleared by executeBindings. The marquee adapter therefore
 * runs in the first pass the constructor schedules, and again only after another invalidateAll.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.data.R;
import com.torrivo.ghsupervisor.common.BindingAdaptersKt;

public class FragmentFormRenderingBindingImpl extends FragmentFormRenderingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are found by id, each in its own slot of the five-entry bindings array; slot
        // 0 is the root and slot 1 the tagged TextView.
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.btnNext, 3);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.ll_topBar, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentFormRenderingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the five-entry array before the private
        // constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFormRenderingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields,
        // so onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views; setRootTag then lets the binding
        // be looked up from the root view.
        this.rootLayout.setTag(null);
        this.tvFormName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing also drops the all-ones starting value, leaving
                // only the bit that executeBindings tests.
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
        // Only variable id 28 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.additionalForms.FormsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.torrivo.ghsupervisor.features.additionalForms.FormsViewModel Vm) {
        // Only stores the reference: no expression here reads it, so no dirty bit is set and no
        // rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a concurrent invalidateAll lands in
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean DefaultLiterals = true;

        // Example: after invalidateAll, dirtyFlags is 0x2, so 0x2 & 0x2 is nonzero and the marquee
        // is enabled on tvFormName.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.enableMarquee(this.tvFormName, DefaultLiterals);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
