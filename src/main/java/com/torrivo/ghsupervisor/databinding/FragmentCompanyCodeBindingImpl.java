/*
 * Drives the company-code entry screen from a CompanyCodeViewModel. The edit text is bound both
 * ways to vm.companyCode, the Next button's enabled state and tint follow vm.isNextClickable, the
 * progress bar follows vm.isDataLoading, and a Next click calls vm.fetchCompanyDetails. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * snapshots and clears those bits and re-reads only the LiveData they cover. User typing flows the
 * other way, through appCompatEditTextandroidTextAttrChanged into the LiveData, whose change then
 * marks the text dirty.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrivo.ghsupervisor.R;

/**
 * Implements the click-listener interface so the shared callback object can route clicks back here
 * with a source id.
 */
public class FragmentCompanyCodeBindingImpl extends FragmentCompanyCodeBinding implements com.torrivo.ghsupervisor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        // Views that only have ids take slots 4 to 12, after the root at 0 and the bound views at
        // 1 to 3; together these make the 13 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutSyncFailed, 4);
        sViewsWithIds.put(R.id.layoutSyncProgress, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.tvVersion, 8);
        sViewsWithIds.put(R.id.ivAppLogo, 9);
        sViewsWithIds.put(R.id.imageView4, 10);
        sViewsWithIds.put(R.id.textView10, 11);
        sViewsWithIds.put(R.id.tilCompanyCode, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    private InverseBindingListener appCompatEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the edit text changes and copies its current text into vm.companyCode. When vm
        // or that LiveData is null, the text is dropped and the model stays as it was. The
        // setValue reaches onChangeVmCompanyCode, and the next pass writes the same string back
        // through TextViewBindingAdapter.setText, which leaves the field alone when the contents
        // are equal.
        @Override
        public void onChange() {
            // Inverse of vm.companyCode
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCompanyCode = null;
            // vm
            com.torrivo.ghsupervisor.features.company.CompanyCodeViewModel vm = mVm;
            // vm.companyCode
            java.lang.String vmCompanyCodeJavaLangString = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.companyCode != null
            boolean vmCompanyCodeJavaLangObjectNull = false;



            // read appCompatEditText.text
            vmCompanyCodeJavaLangString = TextViewBindingAdapter.getTextString(appCompatEditText);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCompanyCode = vm.getCompanyCode();

                vmCompanyCodeJavaLangObjectNull = (vmCompanyCode) != (null);
                if (vmCompanyCodeJavaLangObjectNull) {




                    vmCompanyCode.setValue(((java.lang.String) vmCompanyCodeJavaLangString));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentCompanyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 isDataLoading, 1 companyCode and 2 isNextClickable.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.appCompatEditText.setTag(null);
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 1);
        // The click callback is created before this call, so the first pass, which carries bit
        // 0x10, can attach it to btnNext along with the text watcher.
        invalidateAll();
    }

    /**
     * Bit 0x10 is the only trigger for installing the text watcher and the click listener, and it
     * is also in every value mask (0x19, 0x1a, 0x1c).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included binding, so only this binding's own bits count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 28 is accepted and routed to setVm; any other id returns false.
        boolean variableSet = true;
        // vm
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.company.CompanyCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.company.CompanyCodeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three value masks, so a new vm re-reads all three LiveData fields
            // and moves their observers to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings; an unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCompanyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsNextClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 selects only the progress bar (mask 0x19).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompanyCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCompanyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects only the text update (mask 0x1a).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNextClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsNextClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects the button's enabled state and tint (mask 0x1c).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so bits set while this pass runs survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxViewVISIBLEVmIsDataLoadingViewGONE = 0;
        java.lang.Boolean vmIsDataLoadingGetValue = null;
        java.lang.Boolean vmIsNextClickableGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDataLoading = null;
        boolean vmIsDataLoadingGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCompanyCode = null;
        com.torrivo.ghsupervisor.features.company.CompanyCodeViewModel vm = mVm;
        java.lang.String vmCompanyCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsNextClickable = null;
        boolean vmIsNextClickableGetValueJavaLangBooleanFalse = false;

        // 0x1f covers every bit that is set outside this method, so any dirty state enters the
        // read phase.
        if ((dirtyFlags & 0x1fL) != 0) {
            if((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isDataLoading
                        vmIsDataLoading = vm.isDataLoading();
                    }
                    // Points slot 0 at the current LiveData, or clears it when vm is null, so
                    // later setValue calls reach onFieldChange.
                    updateLiveDataRegistration(0, vmIsDataLoading);


                    if (vmIsDataLoading != null) {
                        // read vm.isDataLoading.getValue()
                        vmIsDataLoadingGetValue = vmIsDataLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isDataLoading.getValue())
                    vmIsDataLoadingGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsDataLoadingGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmIsDataLoadingGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isDataLoading.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                androidxViewVISIBLEVmIsDataLoadingViewGONE = ((vmIsDataLoadingGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null vm or LiveData leaves vmCompanyCodeGetValue null, and setText then receives
            // null.
            if((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.companyCode
                        vmCompanyCode = vm.getCompanyCode();
                    }
                    updateLiveDataRegistration(1, vmCompanyCode);


                    if (vmCompanyCode != null) {
                        // read vm.companyCode.getValue()
                        vmCompanyCodeGetValue = vmCompanyCode.getValue();
                    }
            }
            // The raw Boolean is kept as well as its unboxed form: setEnabled needs a primitive,
            // while setAlphaToTint receives the Boolean even when it is null.
            if((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.isNextClickable
                        vmIsNextClickable = vm.isNextClickable();
                    }
                    updateLiveDataRegistration(2, vmIsNextClickable);


                    if (vmIsNextClickable != null) {
                        // read vm.isNextClickable.getValue()
                        vmIsNextClickableGetValue1 = vmIsNextClickable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNextClickable.getValue())
                    vmIsNextClickableGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNextClickableGetValue1);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatEditText, vmCompanyCodeGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change listener is set, and only on a full pass; from then on, every
            // edit runs appCompatEditTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.appCompatEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, appCompatEditTextandroidTextAttrChanged);
            this.btnNext.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // For example, isNextClickable null unboxes to false, so the button is disabled, while
            // setAlphaToTint receives null.
            this.btnNext.setEnabled(vmIsNextClickableGetValueJavaLangBooleanFalse);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setAlphaToTint(this.btnNext, vmIsNextClickableGetValue1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // isDataLoading true gives VISIBLE; false, null or a missing vm gives GONE.
            this.pbLoading.setVisibility(androidxViewVISIBLEVmIsDataLoadingViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.torrivo.ghsupervisor.features.company.CompanyCodeViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked, because btnNext is the only view wired to this callback; a
        // click does nothing while no vm is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // This binding only forwards the click; fetching the details is done by the view
            // model.
            vm.fetchCompanyDetails();
        }
    }
}
