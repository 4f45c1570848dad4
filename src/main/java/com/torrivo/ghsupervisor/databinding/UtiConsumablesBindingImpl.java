/*
 * Concrete binding for uti_consumables that forwards its SafConsumables value into the included
 * header binding. setData records the value, raises dirty bit 0x2 and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock; when the data bit or the
 * full-refresh bit is set it calls plHeader.setData, and it always runs the header's own pending
 * bindings afterwards. The header is registered as local field 0, so its change notifications
 * raise only bit 0x1, which triggers the header pass but not a fresh setData.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class UtiConsumablesBindingImpl extends UtiConsumablesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
        static {
        // Nine binding slots; the include entry says the view at index 1, the root
        // ConstraintLayout, holds the uti_partial_header include, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"uti_partial_header"},
            new int[] {2},
            new int[] {R.layout.uti_partial_header});
            sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBody, 3);
        sViewsWithIds.put(R.id.tvConsumablesNameTitle, 4);
        sViewsWithIds.put(R.id.tvConsumablesCountTitle, 5);
        sViewsWithIds.put(R.id.rvConsumables, 6);
        sViewsWithIds.put(R.id.btAddConsumable, 7);
        sViewsWithIds.put(R.id.vgl40, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public UtiConsumablesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 8: 0 is the CardView root, 1 is clRoot, 2 is the header binding, and 3 to 8
        // are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UtiConsumablesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, slot 0, which the header takes through setContainedBinding
        // below.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.torrivo.ghsupervisor.databinding.UtiPartialHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        this.clRoot.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header so that its property changes reach onFieldChange as local field 0.
        setContainedBinding(this.plHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh; executeBindings treats it like a data change and
                // pushes mData into the header again.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full refresh reaches its views even if its own flags
        // were clear.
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
        // Pending work in the header also counts, since this binding's executeBindings is what
        // flushes it.
        if (plHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for data, the same id that setData passes to notifyPropertyChanged;
        // any other id is rejected with false.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafConsumables) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafConsumables Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps other pending bits, such as a header change, so both are handled in the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's data property that the value changed before the rebind
        // is queued.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header uses the same lifecycle owner as this binding.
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
    private boolean onChangePlHeader(UtiPartialHeaderBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the header sets bit 0x1 and reports a change; other ids return
            // false and schedule nothing here.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset together under the lock, so a setData that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafConsumables dataGet = mData;

        // Mask 0x6 covers the data bit and the full-refresh bit. After setData the flags are 0x2,
        // and 0x2 & 0x6 = 2, so the header gets the value. After only a header change they are
        // 0x1, and 0x1 & 0x6 = 0, so setData is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.plHeader.setData(dataGet);
        }
        // Runs whatever the flags are, flushing all the header has pending, including a value just
        // set.
        executeBindingsOn(plHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plHeader
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
