/*
 * Keeps the tasks screen's search field in two-way sync with vm.obsSearchString. LiveData changes
 * are written into etSearch, and each text edit is written back into the LiveData through an
 * inverse binding listener. mDirtyFlags uses 0x1 for the LiveData, 0x2 for setVm and 0x4 for a
 * full refresh. executeBindings reads and clears them under the lock, re-reads the text when any
 * of them is set, and installs the text watcher only on a full refresh.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class FragmentTasksBindingImpl extends FragmentTasksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tabLayout and vPager are located by id into slots 2 and 3; nothing is bound to them
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.vPager, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etSearch. The current text is stored into obsSearchString,
        // but it is dropped when the view model or its LiveData is null. Storing it fires slot 0
        // of onFieldChange and a rebind, whose setText sees the same text and leaves the field
        // unchanged.
        @Override
        public void onChange() {
            // Inverse of vm.obsSearchString.getValue()
            //         is vm.obsSearchString.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.obsSearchString
            androidx.lifecycle.MutableLiveData<java.lang.String> vmObsSearchString = null;
            // vm
            com.torrivo.ghsupervisor.features.tasks.TasksViewModel vm = mVm;
            // vm.obsSearchString != null
            boolean vmObsSearchStringJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmObsSearchString = vm.getObsSearchString();

                vmObsSearchStringJavaLangObjectNull = (vmObsSearchString) != (null);
                if (vmObsSearchStringJavaLangObjectNull) {




                    vmObsSearchString.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentTasksBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for obsSearchString.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit 0x4 and schedules the
        // first bind, which installs the text watcher.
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
        // Accepts only variable id 28 and routes it to setVm; any other id returns false.
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.tasks.TasksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.tasks.TasksViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, so a new view model, null included, re-points the
            // observer and rewrites the text. With null, the field is given null text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmObsSearchString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, counts; it sets bit 0x1 and returns true so that a
     * rebind follows.
     */
    private boolean onChangeVmObsSearchString(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsSearchString, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change made during this pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.obsSearchString.getValue()
        java.lang.String vmObsSearchStringGetValue = null;
        // vm.obsSearchString
        androidx.lifecycle.MutableLiveData<java.lang.String> vmObsSearchString = null;
        // vm
        com.torrivo.ghsupervisor.features.tasks.TasksViewModel vm = mVm;



        // Any of the three bits re-reads the search text and moves observer slot 0 to the current
        // LiveData, or drops it when there is none.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.obsSearchString
                    vmObsSearchString = vm.getObsSearchString();
                }
                updateLiveDataRegistration(0, vmObsSearchString);


                if (vmObsSearchString != null) {
                    // read vm.obsSearchString.getValue()
                    vmObsSearchStringGetValue = vmObsSearchString.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmObsSearchStringGetValue);
        }
        // Runs only on a full refresh, so the listener is attached once per invalidateAll rather
        // than on every update; the three plain text callbacks are passed as null.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obsSearchString
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
