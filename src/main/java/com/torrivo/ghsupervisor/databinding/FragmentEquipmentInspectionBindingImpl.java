/*
 * Binds the equipment inspection layout to an EquipmentInspectionViewModel. Four String LiveData
 * values supply the header, operator, date-time and activity text. The activity value also decides
 * whether the activity value and its label are shown. Changes set bits in mDirtyFlags under a
 * lock, and executeBindings takes and clears them, re-reads only the flagged LiveData,
 * re-registers the observers and writes the views.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEquipmentInspectionBindingImpl extends FragmentEquipmentInspectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included sub-layouts, so there is nothing to invalidate or execute in
        // child bindings.
        sIncludes = null;
        // Slots 6 to 13 hold views reached only by id, while slots 0 to 5 are views that carry
        // binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrivo.data.R.id.ivBack, 6);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.clUser, 7);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.gl1, 8);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.gl2, 9);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.gl3, 10);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvLblOperator, 11);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvLblDateTime, 12);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rfLayout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEquipmentInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, indexes 0 to 13, which covers the highest index (13, rfLayout)
        // in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEquipmentInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order maps slots to fields: header label at 1, operator at 2, date-time at 3,
        // activity label at 4 and activity value at 5. These slots, plus root slot 0, are the
        // views whose tags are cleared below.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActivity.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvHeaderLabel.setTag(null);
        this.tvLblActivity.setTag(null);
        this.tvOperator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings (0x3f, 0x38, 0x31, 0x32,
                // 0x34), so it refreshes everything. It is also the only bit that turns on the
                // marquee.
                mDirtyFlags = 0x20L;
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
            // 28 is this binding's id for vm, matching the notifyPropertyChanged call in setVm.
            // Any other id is reported as not set.
            if (28 == variableId) {
                setVm((com.torrivo.ghsupervisor.features.equipment.EquipmentInspectionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torrivo.ghsupervisor.features.equipment.EquipmentInspectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 appears in all four per-source masks, so a new view model re-reads and
            // re-registers every LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 is date-time, 1 is operator
        // name, 2 is title and 3 is activity.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObsDateTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmObsOperatorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmObsTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmObsActivity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObsDateTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsDateTime, int fieldId) {
        // Only fieldId 0 marks the value dirty, and the same rule holds for the three handlers
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObsOperatorName(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsOperatorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObsTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObsActivity(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsActivity, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together keeps changes made during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmObsActivityGetValue = null;
        java.lang.String vmObsDateTimeGetValue = null;
        java.lang.String vmObsOperatorNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmObsActivity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmObsDateTime = null;
        int vmObsActivityVmObsActivityGetValueViewVISIBLEViewGONE = 0;
        boolean vmObsActivityGetValueNotNull = false;
        java.lang.String vmObsTitleGetValue = null;
        com.torrivo.ghsupervisor.features.equipment.EquipmentInspectionViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmObsOperatorName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmObsTitle = null;

        // 0x3f tests bits 0 to 5, so any source change, a new view model or a full refresh
        // triggers the reads.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.obsActivity
                        vmObsActivity = vm.getObsActivity();
                    }
                    updateLiveDataRegistration(3, vmObsActivity);


                    // A null view model, null LiveData or null value all leave the activity text
                    // null, which makes the visibility GONE. Any non-null text makes it VISIBLE.
                    if (vmObsActivity != null) {
                        // read vm.obsActivity.getValue()
                        vmObsActivityGetValue = vmObsActivity.getValue();
                    }


                    // read (vm.obsActivity.getValue()) != (null)
                    vmObsActivityGetValueNotNull = ((vmObsActivityGetValue) != (null));
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmObsActivityGetValueNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (vm.obsActivity.getValue()) != (null) ? View.VISIBLE : View.GONE
                    vmObsActivityVmObsActivityGetValueViewVISIBLEViewGONE = ((vmObsActivityGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x31 combines the date-time bit with the view-model and full-refresh bits. The
            // operator block uses 0x32 and the title block 0x34 in the same way.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.obsDateTime
                        vmObsDateTime = vm.getObsDateTime();
                    }
                    updateLiveDataRegistration(0, vmObsDateTime);


                    if (vmObsDateTime != null) {
                        // read vm.obsDateTime.getValue()
                        vmObsDateTimeGetValue = vmObsDateTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.obsOperatorName
                        vmObsOperatorName = vm.getObsOperatorName();
                    }
                    updateLiveDataRegistration(1, vmObsOperatorName);


                    if (vmObsOperatorName != null) {
                        // read vm.obsOperatorName.getValue()
                        vmObsOperatorNameGetValue = vmObsOperatorName.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.obsTitle
                        vmObsTitle = vm.getObsTitle();
                    }
                    updateLiveDataRegistration(2, vmObsTitle);


                    if (vmObsTitle != null) {
                        // read vm.obsTitle.getValue()
                        vmObsTitleGetValue = vmObsTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The value and its label are hidden or shown together. GONE means neither view takes
            // up space in the layout.
            this.tvActivity.setVisibility(vmObsActivityVmObsActivityGetValueViewVISIBLEViewGONE);
            this.tvLblActivity.setVisibility(vmObsActivityVmObsActivityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The text is set even when the row is GONE, so it is already in place if the row is
            // later shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivity, vmObsActivityGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, vmObsDateTimeGetValue);
        }
        // Only the full-refresh bit enables the marquee, so it is applied on the first pass and
        // after invalidateAll, not when setVm swaps the view model.
        if ((dirtyFlags & 0x20L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvDateTime, true);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderLabel, vmObsTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperator, vmObsOperatorNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.obsDateTime
        flag 1 (0x2L): vm.obsOperatorName
        flag 2 (0x4L): vm.obsTitle
        flag 3 (0x8L): vm.obsActivity
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.obsActivity.getValue() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.obsActivity.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
