/*
 * Connects the equipment-info screen layout to its view model. It captures the inflated views,
 * including two included sub-layouts, and watches two LiveData values on the view model. Their
 * current values are pushed into the included details binding. Each change is recorded as a bit in
 * mDirtyFlags under a lock. executeBindings takes and clears those bits, re-reads only the sources
 * whose bits are set, re-registers the LiveData observers and then runs both included bindings.
 * Because setViewModel and invalidateAll only set bits and request a rebind, new values reach the
 * views on the next executeBindings pass.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentEquipmentInfoBindingImpl extends FragmentEquipmentInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 is the number of binding slots and must equal the count given to mapBindings in
        // the public constructor, because slot indexes 0 through 7 are used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 hosts the partial_equipment_info include, whose binding object is
        // stored in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"partial_equipment_info"},
            new int[] {4},
            new int[] {com.torrivo.ghsupervisor.R.layout.partial_equipment_info});
        // The view in slot 2 hosts the details include, whose binding is stored in slot 3 and
        // later becomes plEquipmentInfoDetails.
        sIncludes.setIncludes(2, 
            new String[] {"partial_equipment_info_content_details"},
            new int[] {3},
            new int[] {com.torrivo.ghsupervisor.R.layout.partial_equipment_info_content_details});
        // These views have ids but no expressions, and each value is the slot the constructor
        // casts from: 5 for the header label, 6 for the back arrow and 7 for the text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvHeaderLabel, 5);
        // This id comes from the data module's R class, not the app's.
        sViewsWithIds.put(com.torrivo.data.R.id.ivBack, 6);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.textView4, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentEquipmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 8-entry array by slot index, using the
        // include and id tables built above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEquipmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches cases 0 to 3 in onFieldChange.
        // Each cast must match the slot tables; for example, slot 2 is the clUser layout and slots
        // 4 and 3 are the two include bindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.torrivo.ghsupervisor.databinding.PartialEquipmentInfoBinding) bindings[4]
            , (com.torrivo.ghsupervisor.databinding.PartialEquipmentInfoContentDetailsBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.clUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each included binding to this one as its container, so the includes are tracked
        // together with this binding.
        setContainedBinding(this.plEquipmentInfo);
        setContainedBinding(this.plEquipmentInfoDetails);
        setRootTag(root);
        // Starts with only the full-refresh bit set, so the first executeBindings pass reads every
        // source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed because 0x20 is part of every mask in
                // executeBindings (0x3c, 0x34, 0x38), so this single bit forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated
        // separately.
        plEquipmentInfoDetails.invalidateAll();
        plEquipmentInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either include still has a rebind outstanding.
        if (plEquipmentInfoDetails.hasPendingBindings()) {
            return true;
        }
        if (plEquipmentInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 27 is the id this binding uses for its view model, the same id notified in
            // setViewModel. Any other id returns false, telling the caller that the variable does
            // not belong to this layout.
            if (27 == variableId) {
                setViewModel((com.torrivo.ghsupervisor.features.equipment.details.EquipmentInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.equipment.details.EquipmentInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in both the 0x34 and 0x38 masks, so a new view model makes both LiveData
            // values be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included bindings can also observe LiveData. Without an
        // owner, LiveData changes are not observed.
        plEquipmentInfoDetails.setLifecycleOwner(lifecycleOwner);
        plEquipmentInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 and 1 are the two includes, and 2 and 3 are the
        // LiveData slots registered in executeBindings. Each handler sets the bit that matches its
        // slot.
        switch (localFieldId) {
            case 0 :
                return onChangePlEquipmentInfo((com.torrivo.ghsupervisor.databinding.PartialEquipmentInfoBinding) object, fieldId);
            case 1 :
                return onChangePlEquipmentInfoDetails((com.torrivo.ghsupervisor.databinding.PartialEquipmentInfoContentDetailsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelObsContentDetails((androidx.lifecycle.LiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel>) object, fieldId);
            case 3 :
                return onChangeViewModelObsStateColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlEquipmentInfo(com.torrivo.ghsupervisor.databinding.PartialEquipmentInfoBinding PlEquipmentInfo, int fieldId) {
        // Only fieldId 0, the whole-object change, marks this binding dirty. Any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlEquipmentInfoDetails(com.torrivo.ghsupervisor.databinding.PartialEquipmentInfoContentDetailsBinding PlEquipmentInfoDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsContentDetails(androidx.lifecycle.LiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel> ViewModelObsContentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsStateColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelObsStateColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.equipment.details.EquipmentInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel> viewModelObsContentDetails = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelObsStateColor = null;
        java.lang.String viewModelObsStateColorGetValue = null;
        com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel viewModelObsContentDetailsGetValue = null;

        if ((dirtyFlags & 0x3cL) != 0) {


            // Example: if only obsContentDetails changed, the flags are 0x4, so this block runs
            // but the 0x38 block does not, and the state color is neither re-read nor pushed.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.obsContentDetails
                    viewModelObsContentDetails = viewModel.getObsContentDetails();
                }
                // Ties slot 2 to whichever LiveData the current view model exposes, which is null
                // when there is no view model.
                updateLiveDataRegistration(2, viewModelObsContentDetails);


                if (viewModelObsContentDetails != null) {
                    // read viewModel.obsContentDetails.getValue()
                    viewModelObsContentDetailsGetValue = viewModelObsContentDetails.getValue();
                }
            }

                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsStateColor
                            viewModelObsStateColor = viewModel.getObsStateColor();
                        }
                        // Slot 3 is re-pointed the same way for the state color, and a null view
                        // model leaves the value null.
                        updateLiveDataRegistration(3, viewModelObsStateColor);

                        if (viewModelObsStateColor != null) {
                            // read viewModel.obsStateColor.getValue()
                            viewModelObsStateColorGetValue = viewModelObsStateColor.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // A null view model or an unset LiveData value reaches the include as null.
            this.plEquipmentInfoDetails.setColor(viewModelObsStateColorGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.plEquipmentInfoDetails.setVm(viewModelObsContentDetailsGetValue);
        }
        // The includes run only after their variables are set above, so their pass sees the new
        // color and content values.
        executeBindingsOn(plEquipmentInfoDetails);
        executeBindingsOn(plEquipmentInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plEquipmentInfo
        flag 1 (0x2L): plEquipmentInfoDetails
        flag 2 (0x4L): viewModel.obsContentDetails
        flag 3 (0x8L): viewModel.obsStateColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
