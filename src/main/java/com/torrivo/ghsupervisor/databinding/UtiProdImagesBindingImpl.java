/*
 * Binds a card layout to a SafProdImages value. The card holds an included header binding, an
 * add-image view and an image list, and only the header receives the value. Calling setData or
 * invalidateAll raises bits in mDirtyFlags under a lock and requests a rebind. executeBindings
 * later takes and clears those bits and passes the data to plHeader when the data bit or the
 * full-rebind bit is set. It then runs the header's own pending bindings. The header is observed
 * as local field 0, so a change it reports marks this binding dirty as well.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UtiProdImagesBindingImpl extends UtiProdImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the card root, 1 is clRoot, 2 is the included header binding,
        // and 3 to 5 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header include sits inside slot 1 (clRoot), and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {2},
            new int[] {com.torrivo.ghsupervisor.R.layout.uti_partial_header});
        // Views with no binding expression are found by id and stored at these slot numbers; the
        // private constructor reads them back from the same indices, so the two must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.clBody, 3);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.ivAddImage, 4);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rvImages, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public UtiProdImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UtiProdImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; plHeader is field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the tag that mapping used to locate this view.
        this.clRoot.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        // Makes the header a contained binding of this one, so its changes reach onFieldChange.
        setContainedBinding(this.plHeader);
        setRootTag(root);
        // Leaves a full rebind pending, so the first pass binds whatever data is set, including
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 already forces every binding, so any partial bits
                // become redundant.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well; its bindings run later through executeBindingsOn in
        // executeBindings.
        plHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then the header's, so a change pending only in the header
            // still counts as pending.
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
        // Only variable id 6 is accepted; any other id returns false and changes nothing. A value
        // of the wrong type fails the cast with ClassCastException.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafProdImages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafProdImages Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of id 6, the same id that setVariable routes here.
        notifyPropertyChanged(6);
        // Only requests a rebind; the views change when executeBindings runs, not inside this
        // call.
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
        // Only a whole-object change of the header (BR._all) marks bit 0x1; any other field id
        // returns false and leaves the flags alone.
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
        // Reads and clears the flags in one locked step. A setData that arrives while binding runs
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafProdImages data = mData;

        // 0x6 covers the data bit (0x2) and the full-rebind bit (0x4). For flags 0x1 alone, 0x1 &
        // 0x6 = 0, so the header keeps its previous data and only its own pending bindings run
        // below.
        if ((dirtyFlags & 0x6L) != 0) {

            // Null data is passed on as null.
            this.plHeader.setData(data);
        }
        // Runs the header's pending bindings now, in the same pass, whether or not new data was
        // passed to it.
        executeBindingsOn(plHeader);
    }
    // dirty flags: 0x1 header binding changed, 0x2 data changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
