/*
 * Fills an item_users row from a CbUser: the full name goes to textView5, the role to textView6
 * and the username to textView7. setVm sets dirty bit 0x1 and invalidateAll sets bit 0x2, and both
 * request a rebind. executeBindings takes and clears the bits under the lock, reads four user
 * fields, joins the first and last name with a space and writes the three texts. The marquee on
 * textView5 is switched on only in passes that carry bit 0x2, and the constructor's invalidateAll
 * ensures the first pass does.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class ItemUsersBindingImpl extends ItemUsersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView has no bound expression, so it is found by ID and placed in slot 4, after the
        // tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public ItemUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slots 1 to 3 are textView5, textView6 and textView7, and slot 4 is
        // the image view found by ID.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views have their binding tags cleared; imageView was located by ID and
        // has no such tag.
        this.constraintLayout.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // The first call sets the flags to exactly 0x2, so the first pass both writes the texts
        // and enables the marquee.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1 bit, which still results in a full text
                // update because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setVm also sends to notifyPropertyChanged is accepted, and every other
        // id returns false.
        if (28 == variableId) {
            setVm((com.torrivo.data.models.hogModels.CbUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.data.models.hogModels.CbUser Vm) {
        // The user is stored before the flag is raised, so the next pass reads it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits inside the user appear only after another
        // setVm or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means a concurrent setVm gets its
            // own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxVmFirstName = null;
        java.lang.String vmRole = null;
        java.lang.String vmLastName = null;
        java.lang.String vmUsername = null;
        com.torrivo.data.models.hogModels.CbUser vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, all four values stay null.
                if (vm != null) {
                    // read vm.lastName
                    vmLastName = vm.getLastName();
                    // read vm.username
                    vmUsername = vm.getUsername();
                    // read vm.firstName
                    androidXDatabindingViewDataBindingSafeUnboxVmFirstName = vm.getFirstName();
                    // read vm.role
                    vmRole = vm.getRole();
                }


                // vm.firstName + " " + vm.lastName
                androidXDatabindingViewDataBindingSafeUnboxVmFirstName = (androidXDatabindingViewDataBindingSafeUnboxVmFirstName) + (" ");
                // String concatenation writes a null part as the text null: firstName "A" with a
                // null lastName gives "A null", and a null user gives "null null".
                androidXDatabindingViewDataBindingSafeUnboxVmFirstName = (androidXDatabindingViewDataBindingSafeUnboxVmFirstName) + (vmLastName);
        }
        // The marquee call runs only on a full invalidation, so setVm alone never reapplies it.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.textView5, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, androidXDatabindingViewDataBindingSafeUnboxVmFirstName);
            // Role and username can be null here, and they are passed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, vmRole);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, vmUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
