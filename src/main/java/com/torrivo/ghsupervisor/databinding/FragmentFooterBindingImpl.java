/*
 * Concrete binding for fragment_footer that keeps ivAppLogo showing the byte array held in the
 * vm's obsCompanyLogo LiveData. Three dirty bits drive it: 0x1 when that LiveData changes, 0x2
 * when setVm stores a new model, 0x4 on a full invalidation. setVm and onChangeVmObsCompanyLogo
 * set bits and request a rebind; executeBindings takes and clears the bits under the lock,
 * re-registers the observer on slot 0 and passes the current bytes to setBitmap. The LiveData is
 * only observed while the binding has a lifecycle owner set.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class FragmentFooterBindingImpl extends FragmentFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // ivAppLogo has no id entry because its binding tag places it at slot 1; slots 2 to 5 here
        // must match the casts in the private constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scoller, 2);
        sViewsWithIds.put(R.id.rvFooter, 3);
        sViewsWithIds.put(R.id.tvWelcomeMessage, 4);
        sViewsWithIds.put(R.id.ivPoweredBy, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, ivAppLogo at 1 and the four id views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, used for the obsCompanyLogo LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // ivAppLogo carried a binding tag because its image is bound; it is cleared once
        // mapBindings has found the view.
        this.ivAppLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only 0x4, so the first executeBindings reads the logo even if no vm has been set
        // yet.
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
        // Returns true only for id 28; any other id stores nothing and returns false.
        boolean variableSet = true;
        // 28: id of the vm binding variable
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.footer.FooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.torrivo.ghsupervisor.features.footer.FooterViewModel Vm) {
        // Bit 0x2 and notifyPropertyChanged(28) signal the new model; its LiveData is only
        // registered in the next executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, so other local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObsCompanyLogo((androidx.lifecycle.MutableLiveData<byte[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObsCompanyLogo(androidx.lifecycle.MutableLiveData<byte[]> VmObsCompanyLogo, int fieldId) {
        // 0: any property changed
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
        // Copying and clearing the flags under the lock keeps a change that arrives during the
        // update for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        byte[] vmObsCompanyLogoGetValue = null;
        com.torrivo.ghsupervisor.features.footer.FooterViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<byte[]> vmObsCompanyLogo = null;

        // 0x7 covers all three bits, so any logo change, new vm or full invalidation re-reads the
        // LiveData; a value change alone gives 0x1, and 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.obsCompanyLogo
                    vmObsCompanyLogo = vm.getObsCompanyLogo();
                }
                // Called even with null so the observer leaves the LiveData of a previous vm; null
                // drops the slot 0 registration.
                updateLiveDataRegistration(0, vmObsCompanyLogo);

                if (vmObsCompanyLogo != null) {
                    // read vm.obsCompanyLogo.getValue()
                    vmObsCompanyLogoGetValue = vmObsCompanyLogo.getValue();
                }
        }
        // When the vm or its LiveData is null, or the LiveData holds no value, setBitmap is called
        // with null.
        if ((dirtyFlags & 0x7L) != 0) {
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setBitmap(this.ivAppLogo, vmObsCompanyLogoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obsCompanyLogo
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
