package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the user info screen. Only vm.obsContentDetails is observed, and its value is passed into
 * the included plUserDetails binding, which renders it.
 */
public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 6 is the total number of binding slots (0–5). It must equal the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 1 (mboundView1) and takes slot 2, which the private
        // constructor casts to PartialFragmentContentDetailsBinding.
        sIncludes.setIncludes(1, 
            new String[] {"partial_fragment_content_details"},
            new int[] {2},
            new int[] {com.torrivo.ghsupervisor.R.layout.partial_fragment_content_details});
        // Views that have ids but no expressions take slots 3–5.
        sViewsWithIds = new android.util.SparseIntArray();
        // ivBack's id comes from the data module's R class, not this app's.
        sViewsWithIds.put(com.torrivo.data.R.id.ivBack, 3);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvHeaderLabel, 4);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rvUserSession, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is obsContentDetails and slot 1 is
        // plUserDetails, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as a child of this binding, so its rebinding runs from this
        // binding's pass.
        setContainedBinding(this.plUserDetails);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xd mask, so a full invalidate reruns the setVm step.
                mDirtyFlags = 0x8L;
        }
        plUserDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (plUserDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28: id of the vm binding variable
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.users.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.users.UserInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside 0xd, so a new vm re-reads obsContentDetails and moves the LiveData
            // registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its LiveData observations follow the same lifecycle.
        plUserDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmObsContentDetails((androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel>) object, fieldId);
            case 1 :
                return onChangePlUserDetails((com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObsContentDetails(androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel> VmObsContentDetails, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlUserDetails(com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsBinding PlUserDetails, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in no mask used below. An include change only marks this binding
                    // dirty, and executeBindingsOn carries out the include's own work.
                    mDirtyFlags |= 0x2L;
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
        com.torrivo.ghsupervisor.features.users.UserInfoViewModel vm = mVm;
        com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel vmObsContentDetailsGetValue = null;
        androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel> vmObsContentDetails = null;

        // 0xd = 0x1 | 0x4 | 0x8: the LiveData value changed, the vm was replaced, or everything
        // was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.obsContentDetails
                    vmObsContentDetails = vm.getObsContentDetails();
                }
                updateLiveDataRegistration(0, vmObsContentDetails);


                if (vmObsContentDetails != null) {
                    // read vm.obsContentDetails.getValue()
                    vmObsContentDetailsGetValue = vmObsContentDetails.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // If the vm, its LiveData or the current value is null, setVm receives null.
            this.plUserDetails.setVm(vmObsContentDetailsGetValue);
        }
        // Runs the include's pending bindings in the same pass, after setVm above.
        executeBindingsOn(plUserDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obsContentDetails
        flag 1 (0x2L): plUserDetails
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
