package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the users list. The search field is two-way bound to vm.obsSearchText, which the fragment
 * observes to filter the list.
 */
public class FragmentUsersBindingImpl extends FragmentUsersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The search field carries an expression and sits at slot 1 by its binding tag. rvUsers
        // has an id only and takes slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rvUsers, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.obsSearchText.getValue()
            //         is vm.obsSearchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.torrivo.ghsupervisor.features.users.UsersViewModel vm = mVm;
            // vm.obsSearchText
            androidx.lifecycle.MutableLiveData<java.lang.String> vmObsSearchText = null;
            // vm.obsSearchText != null
            boolean vmObsSearchTextJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmObsSearchText = vm.getObsSearchText();

                vmObsSearchTextJavaLangObjectNull = (vmObsSearchText) != (null);
                if (vmObsSearchTextJavaLangObjectNull) {




                    // Text change callbacks arrive on the main thread, where setValue must run.
                    vmObsSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is obsSearchText, matching the case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x7 and 0x4 masks, so all bindings rerun.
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
        // 28: id of the vm binding variable
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.users.UsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.users.UsersViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmObsSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObsSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsSearchText, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.users.UsersViewModel vm = mVm;
        java.lang.String vmObsSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmObsSearchText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.obsSearchText
                    vmObsSearchText = vm.getObsSearchText();
                }
                updateLiveDataRegistration(0, vmObsSearchText);


                if (vmObsSearchText != null) {
                    // read vm.obsSearchText.getValue()
                    vmObsSearchTextGetValue = vmObsSearchText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text the user typed comes back equal to the current text, and the adapter skips
            // equal text, so the cursor is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmObsSearchTextGetValue);
        }
        // The watcher that drives the inverse listener is attached only after invalidateAll (flag
        // 0x4), not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obsSearchText
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
