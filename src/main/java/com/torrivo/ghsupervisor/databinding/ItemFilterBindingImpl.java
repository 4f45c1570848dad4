/*
 * Keeps a bit mask of which bindable values changed and, on the next rebind, copies only those
 * values onto the chip. Each setter stores its value, sets its bit under the object's lock,
 * notifies property listeners and requests a rebind. executeBindings then snapshots and clears the
 * mask and writes the chip's text, its checked state, or both. Bit 0x1 marks the name, 0x2 the
 * selected flag and 0x4 a full refresh.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ItemFilterBindingImpl extends ItemFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-mapped views, so mapBindings below fills just
        // two slots: 0 for the LinearLayoutCompat root and 1 for the chip.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[1]
            );
        this.chip.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit. invalidateAll narrows the mask to 0x4,
        // so the first rebind writes both the text and the checked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // These ids match the ones that setName (22) and setSelected (24) pass to
        // notifyPropertyChanged. Any other id returns false, so a caller can tell the variable is
        // not part of this layout, and a value of the wrong type fails the cast.
        if (22 == variableId) {
            setName((String) variable);
        }
        else if (24 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call registers zero local fields, so there is no
        // observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so a setter that runs during this pass sets
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameGet = mName;
        java.lang.Boolean selectedGet = mSelected;

        boolean selectedGetJavaLangObjectNullSafeUnboxSelectedGet = false;
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // read ViewDataBinding.safeUnbox(selected.get())
                selectedGetJavaLangObjectNullSafeUnboxSelectedGet = ViewDataBinding.safeUnbox(selectedGet);
                if((dirtyFlags & 0x6L) != 0) {
                    if(selectedGetJavaLangObjectNullSafeUnboxSelectedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        // The 0x6 test matches the selected bit or the full-refresh bit, and safeUnbox turns a
        // null Boolean into false, which unchecks the chip. Example: after only setSelected(true)
        // the mask is 0x2, so the chip is checked, and because 0x2 & 0x5 is zero the text is left
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.chip, selectedGetJavaLangObjectNullSafeUnboxSelectedGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, nameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
