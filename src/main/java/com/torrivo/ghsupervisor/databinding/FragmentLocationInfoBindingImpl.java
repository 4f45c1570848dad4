/*
 * Binds the location-info layout to a LocationInfoViewModel. It passes the current value of the
 * view model's obsLocationDetails LiveData to an included details binding, and turns on marquee
 * scrolling for five text views. Setters and LiveData callbacks record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * instance lock and updates only what the set bits cover. The included binding is invalidated,
 * checked for pending work and given the lifecycle owner along with this one, so the two refresh
 * together.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLocationInfoBindingImpl extends FragmentLocationInfoBinding  {

    /**
     * Slot layout for mapBindings: the container in slot 1 holds one included layout, whose
     * binding is placed in slot 7. The 16 is the total slot count and must match the 16 passed in
     * the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expressions get slots 8 through 15, so they still reach the
     * superclass fields. ivBack takes its id from the data module's R class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"partial_fragment_content_details"},
            new int[] {7},
            new int[] {com.torrivo.ghsupervisor.R.layout.partial_fragment_content_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvHeaderLabel, 8);
        sViewsWithIds.put(com.torrivo.data.R.id.ivBack, 9);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvWorkplaceInspectionHistoryTitle, 10);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.clWorkplaceItemTitles, 11);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.ivLocationNext, 12);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.vgl30, 13);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.vgl60, 14);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rvWorkplaceInspectionHistoryList, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root view once and fills a 16-element array indexed by slot. The
     * private constructor then casts each slot to its view type.
     */
    public FragmentLocationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLocationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: the LiveData in slot 0 and the included
        // binding in slot 1, matching the two cases in onFieldChange. The argument order must
        // match the superclass constructor's parameters.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // this binding's executeBindings.
        setContainedBinding(this.plLocationDetails);
        this.tvCorrectionCount.setTag(null);
        this.tvNoCount.setTag(null);
        this.tvOkCount.setTag(null);
        this.tvOperatorName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything for the first bind, so the initial frame shows view-model data and the
        // marquee setup.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, the full-bind flag. It is included in both masks used by executeBindings
     * (0xd and 0x8), so every update runs. The included binding is invalidated too before the
     * rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        plLocationDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any local dirty bit is set or the included binding has its own pending work. The
     * lock keeps the read consistent with setters writing mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plLocationDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 27. Any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: id of the viewModel binding variable
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.locations.locationInfo.LocationInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is part of mask 0xd, so the next executeBindings re-reads obsLocationDetails from
     * the new model and moves the observer to it. A null model makes the included binding receive
     * null.
     */
    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.locations.locationInfo.LocationInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * The included binding gets the same owner, so its own LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        plLocationDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot the observed object was registered under (0 for the LiveData, 1 for
     * the included binding). Returning true asks the base class to schedule a rebind, and unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsLocationDetails((androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel>) object, fieldId);
            case 1 :
                return onChangePlLocationDetails((com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsLocationDetails(androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel> ViewModelObsLocationDetails, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 when the included binding reports a whole-object change, which makes
     * hasPendingBindings report true.
     */
    private boolean onChangePlLocationDetails(com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsBinding PlLocationDetails, int fieldId) {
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
        // The flags are copied and cleared in one locked step. A change arriving while views are
        // being updated then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.locations.locationInfo.LocationInfoViewModel viewModel = mViewModel;
        com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel viewModelObsLocationDetailsGetValue = null;
        androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel> viewModelObsLocationDetails = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8: a new LiveData value, a new view model, or a full bind.
        // Example: after setViewModel the flags are 0x4, and 0x4 & 0xd is nonzero, so the LiveData
        // is fetched again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.obsLocationDetails
                    viewModelObsLocationDetails = viewModel.getObsLocationDetails();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when that is
                // null. Later value changes then arrive through
                // onChangeViewModelObsLocationDetails.
                updateLiveDataRegistration(0, viewModelObsLocationDetails);


                if (viewModelObsLocationDetails != null) {
                    // read viewModel.obsLocationDetails.getValue()
                    viewModelObsLocationDetailsGetValue = viewModelObsLocationDetails.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.plLocationDetails.setVm(viewModelObsLocationDetailsGetValue);
        }
        // Runs only after invalidateAll, because the marquee setup does not depend on the view
        // model and needs applying once.
        if ((dirtyFlags & 0x8L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvCorrectionCount, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvNoCount, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvOkCount, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvOperatorName, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvTime, true);
        }
        // Lets the included binding apply its own pending changes in the same pass, after it has
        // received the new details value.
        executeBindingsOn(plLocationDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obsLocationDetails
        flag 1 (0x2L): plLocationDetails
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
