/*
 * Fills the dashboard header from a DashboardViewModel. A ProgressBar is shown or hidden from the
 * model's Boolean MediatorLiveData, and the last-updated TextView shows its last-sync String. Two
 * LiveData slots are observed: slot 0 for the mediator and slot 1 for the sync time. A change in
 * either sets its dirty bit through onFieldChange, and replacing the view model sets a bit that
 * refreshes both. executeBindings reads the bits once, re-registers whichever LiveData it re-reads
 * and updates only the affected views. The title, sync icon and title container are looked up but
 * not bound to data.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class PartialShiftDashboardHeaderBindingImpl extends PartialShiftDashboardHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and sync icon carry ids but no binding expressions, so they get fixed array
        // slots 3 and 4; slots 0 to 2 are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvShiftDashboardTitle, 3);
        sViewsWithIds.put(R.id.ivSync, 4);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public PartialShiftDashboardHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total, indexed as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialShiftDashboardHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, one for each LiveData read from the model.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.clTitleContainer.setTag(null);
        // The ProgressBar has no field in the base class; it is held here because its visibility
        // is bound.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLastUpdatedAtTimestamp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both masks 0xd and 0xe, so a full invalidate re-reads both
                // LiveData and updates both views.
                mDirtyFlags = 0x8L;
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
        // Only id 27 is accepted, and it is routed to setViewModel; any other id returns false.
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel ViewModel) {
        // Bit 0x4 lies in both masks, so a new model, or null, makes the next pass re-register
        // both LiveData slots against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the mediator and slot 1 the sync time, matching the indexes passed to
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsMediatorLiveData((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelObsLastSyncTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsMediatorLiveData(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelObsMediatorLiveData, int fieldId) {
        // A value change of the mediator sets bit 0x1, which falls only in mask 0xd, so only the
        // progress bar is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsLastSyncTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsLastSyncTime, int fieldId) {
        // Bit 0x2 falls only in mask 0xe, so only the timestamp text is refreshed.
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so bits set during the pass start
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelObsMediatorLiveData = null;
        java.lang.Boolean viewModelObsMediatorLiveDataGetValue = null;
        java.lang.String textViewShiftDashboardTitleInitialTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsLastSyncTime = null;
        int viewModelObsMediatorLiveDataVFALSEVISIBLE = 0;
        boolean viewModelObsMediatorLiveDataGetValueBoxedCastJavaLangBooleanSafeUnboxViewModelObsMediatorLiveDataGetValueJavaLangBooleanBoolean = false;

        // Mask 0xd is the mediator (0x1), the view model (0x4) or full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.obsMediatorLiveData
                    viewModelObsMediatorLiveData = viewModel.getObsMediatorLiveData();
                }
                // Registering a null LiveData removes the previous observer from slot 0, so a
                // replaced model's mediator no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelObsMediatorLiveData);


                // When the model or its mediator is null the value stays null, which safeUnbox
                // below turns into false.
                if (viewModelObsMediatorLiveData != null) {
                    // read viewModel.obsMediatorLiveData.getValue()
                    viewModelObsMediatorLiveDataGetValue = viewModelObsMediatorLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) viewModel.obsMediatorLiveData.getValue())
                viewModelObsMediatorLiveDataGetValueBoxedCastJavaLangBooleanSafeUnboxViewModelObsMediatorLiveDataGetValueJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObsMediatorLiveDataGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelObsMediatorLiveDataGetValueBoxedCastJavaLangBooleanSafeUnboxViewModelObsMediatorLiveDataGetValueJavaLangBooleanBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.obsMediatorLiveData.getValue() ? View.VISIBLE : View.GONE
                viewModelObsMediatorLiveDataVFALSEVISIBLE = ((viewModelObsMediatorLiveDataGetValueBoxedCastJavaLangBooleanSafeUnboxViewModelObsMediatorLiveDataGetValueJavaLangBooleanBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xe is the sync time (0x2), the view model (0x4) or full refresh (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.obsLastSyncTime
                    viewModelObsLastSyncTime = viewModel.getObsLastSyncTime();
                }
                // Slot 1 now observes the current model's sync-time LiveData, or nothing if none
                // was found.
                updateLiveDataRegistration(1, viewModelObsLastSyncTime);


                if (viewModelObsLastSyncTime != null) {
                    // read viewModel.obsLastSyncTime.getValue()
                    textViewShiftDashboardTitleInitialTime = viewModelObsLastSyncTime.getValue();
                }
        }
        // A true value shows the progress bar; false or a missing value gives GONE, so the bar
        // takes no layout space.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelObsMediatorLiveDataVFALSEVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text is whatever String the LiveData holds, with no formatting applied here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastUpdatedAtTimestamp, textViewShiftDashboardTitleInitialTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obsMediatorLiveData
        flag 1 (0x2L): viewModel.obsLastSyncTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.obsMediatorLiveData.getValue() ? View.VISIBLE : View.GONE (false)
        flag 5 (0x20L): viewModel.obsMediatorLiveData.getValue() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
