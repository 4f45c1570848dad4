/*
 * Two-way binds the location-list layout to a LocationListViewModel. The search field shows
 * obsSearchText and writes user edits back to it, while obsIsDataLoading both disables the search
 * field and toggles the progress bar. Setters and LiveData callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, re-registers observers on
 * whichever LiveData the current view model exposes, and pushes values only to the views whose
 * bits are set. One-time setup, the text watcher and marquee scrolling, runs only on a full bind.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLocationListBindingImpl extends FragmentLocationListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The id-only views get slots 8 through 14, so they still
        // reach the superclass fields.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvHeaderLabel, 8);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.constraintLayout3, 9);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.vgl25, 10);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.vgl45, 11);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.vgl70, 12);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.vgl80, 13);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rvLocationList, 14);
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
            // Inverse of viewModel.obsSearchText.getValue()
            //         is viewModel.obsSearchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torrivo.ghsupervisor.features.locations.locationList.LocationListViewModel viewModel = mViewModel;
            // viewModel.obsSearchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsSearchText = null;
            // viewModel.obsSearchText != null
            boolean viewModelObsSearchTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelObsSearchText = viewModel.getObsSearchText();

                viewModelObsSearchTextJavaLangObjectNull = (viewModelObsSearchText) != (null);
                if (viewModelObsSearchTextJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, and text-change
                    // callbacks arrive there. Setting the value then fires
                    // onChangeViewModelObsSearchText, which marks bit 0x1 for the next bind.
                    viewModelObsSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentLocationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 through 7 for views with expressions or the root, and 8 through 14 for
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLocationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are obsSearchText in slot 0 and obsIsDataLoading in slot 1, matching
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.pbIsDataLoading.setTag(null);
        this.tvLastKnownActivity.setTag(null);
        this.tvLastKnownMaterial.setTag(null);
        this.tvLocationName.setTag(null);
        this.tvLocationState.setTag(null);
        this.tvPriority.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 falls inside every mask in executeBindings (0xf, 0xd, 0xe, 0x8), so the next pass
     * runs every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own bits count, because the layout has no included bindings.
     */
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
        // 27: id of the viewModel binding variable
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.locations.locationList.LocationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both masks 0xd and 0xe. A new model therefore causes both of its LiveData to
     * be re-read and their observers moved. A null model clears both registrations, leaves the
     * field text null and shows not-loading.
     */
    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.locations.locationList.LocationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * The slot numbers come from updateLiveDataRegistration: 0 for the search text, 1 for the
     * loading flag. Returning true requests a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObsIsDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsSearchText, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsIsDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelObsIsDataLoading, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.locations.locationList.LocationListViewModel viewModel = mViewModel;
        java.lang.String viewModelObsSearchTextGetValue = null;
        int viewModelObsIsDataLoadingGetValueInt0VisibleInt8Gone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsSearchText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelObsIsDataLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObsIsDataLoading = null;
        java.lang.Boolean viewModelObsIsDataLoadingGetValue = null;

        // 0xf covers the four base flags. Bits 0x10 through 0x80 are only ever set further down in
        // the local copy.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is search text, view model or full bind. Example: a text edit sets only 0x1, so
            // 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, and only the search text is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.obsSearchText
                    viewModelObsSearchText = viewModel.getObsSearchText();
                }
                updateLiveDataRegistration(0, viewModelObsSearchText);


                if (viewModelObsSearchText != null) {
                    // read viewModel.obsSearchText.getValue()
                    viewModelObsSearchTextGetValue = viewModelObsSearchText.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8: the loading value changed, a new view model was set, or a
            // full bind is running.
            if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.obsIsDataLoading
                    viewModelObsIsDataLoading = viewModel.getObsIsDataLoading();
                }
                updateLiveDataRegistration(1, viewModelObsIsDataLoading);


                if (viewModelObsIsDataLoading != null) {
                    // read viewModel.obsIsDataLoading.getValue()
                    viewModelObsIsDataLoadingGetValue = viewModelObsIsDataLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelObsIsDataLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObsIsDataLoadingGetValue);
            // Records in the local flags which way the loading test went: 0x20 and 0x80 for true,
            // 0x10 and 0x40 for false, as named in the flag mapping.
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelObsIsDataLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataLoading.getValue()) ? VISIBLE : GONE
                viewModelObsIsDataLoadingGetValueInt0VisibleInt8Gone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelObsIsDataLoadingGetValue) ? (0) : (8));
            }
        }
        // Example: loading true disables the search field and gives visibility 0 (VISIBLE) to the
        // progress bar. False or null enables the field and gives 8 (GONE), which hides the bar
        // without leaving space, because safeUnbox turns null into false.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setEnabled(!androidxDatabindingViewDataBindingSafeUnboxViewModelObsIsDataLoadingGetValue);
            this.pbIsDataLoading.setVisibility(viewModelObsIsDataLoadingGetValueInt0VisibleInt8Gone);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for the search-text bits, including after the field's own edits, since the
            // reverse listener's setValue raises bit 0x1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObsSearchTextGetValue);
        }
        // Full-bind only: installs the reverse listener once. Without it, edits in the search
        // field would never reach obsSearchText.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvLastKnownActivity, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvLastKnownMaterial, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvLocationName, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvLocationState, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvPriority, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obsSearchText
        flag 1 (0x2L): viewModel.obsIsDataLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataLoading.getValue()) is false
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataLoading.getValue()) is true
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataLoading.getValue()) is false
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataLoading.getValue()) is true
    flag mapping end*/
}
