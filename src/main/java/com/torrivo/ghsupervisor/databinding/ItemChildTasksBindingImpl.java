/*
 * Writes a task's serial number, status, operation name and reason code, two name/value field
 * pairs and an icon into the row's views. Each setter stores its value, sets its own dirty bit
 * under the object lock, reports the property change and requests a rebind. executeBindings later
 * takes the bits, computes derived values only for the groups whose bits are set, and writes just
 * the affected views. A null first field value or reason code is shown as "NA". The heading
 * appears only when the serial number is 1.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class ItemChildTasksBindingImpl extends ItemChildTasksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression get slots 11 to 23: gll1 to gll6 at 11 to 16,
        // clContent at 17, gl1 to gl6 at 18 to 23. Slots 0 to 10 hold the root and the views that
        // carry expressions.
        sViewsWithIds.put(R.id.gll1, 11);
        sViewsWithIds.put(R.id.gll2, 12);
        sViewsWithIds.put(R.id.gll3, 13);
        sViewsWithIds.put(R.id.gll4, 14);
        sViewsWithIds.put(R.id.gll5, 15);
        sViewsWithIds.put(R.id.gll6, 16);
        sViewsWithIds.put(R.id.clContent, 17);
        sViewsWithIds.put(R.id.gl1, 18);
        sViewsWithIds.put(R.id.gl2, 19);
        sViewsWithIds.put(R.id.gl3, 20);
        sViewsWithIds.put(R.id.gl4, 21);
        sViewsWithIds.put(R.id.gl5, 22);
        sViewsWithIds.put(R.id.gl6, 23);
    }
    private final android.widget.TextView mboundView10;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;

    public ItemChildTasksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Twenty-four slots, one for each index from 0 to 23 in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemChildTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order must match the parent constructor: slot 4 is ivEquipmentIcon, 6 is textView9
        // and 5 is tvName, and slot 1 is clHeading.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find the views that take expressions.
        this.clHeading.setTag(null);
        this.ivEquipmentIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView9.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every group marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the all-variables bit. The seven setters use 0x1 through 0x40, and every
                // mask in executeBindings includes 0x80, so this makes the next pass write every
                // view.
                mDirtyFlags = 0x80L;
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
        // Each id here equals the one its setter passes to notifyPropertyChanged; ids not listed
        // return false and leave the state unchanged.
        if (16 == variableId) {
            setIconText((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setDynamicFieldOneName((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setDynamicFieldTwoValue((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setDynamicFieldOneValue((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setBlob((com.torrivo.couchbasecoremodels.CbBlob) variable);
        }
        else if (10 == variableId) {
            setDynamicFieldTwoName((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.tasks.TasksDisplayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconText(@Nullable java.lang.String IconText) {
        this.mIconText = IconText;
        synchronized(this) {
            // Bit 0x1 is tested only through mask 0x91 together with the blob bit, so setting the
            // icon text re-runs the image adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDynamicFieldOneName(@Nullable java.lang.String DynamicFieldOneName) {
        this.mDynamicFieldOneName = DynamicFieldOneName;
        synchronized(this) {
            // Bit 0x2 refreshes only mboundView2, through mask 0x82.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDynamicFieldTwoValue(@Nullable java.lang.String DynamicFieldTwoValue) {
        this.mDynamicFieldTwoValue = DynamicFieldTwoValue;
        synchronized(this) {
            // Bit 0x4 refreshes mboundView9 through mask 0x84; the value is written as given, with
            // no "NA" substitution.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDynamicFieldOneValue(@Nullable java.lang.String DynamicFieldOneValue) {
        this.mDynamicFieldOneValue = DynamicFieldOneValue;
        synchronized(this) {
            // Bit 0x8 drives both the null check and the write to mboundView8, through mask 0x88.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBlob(@Nullable com.torrivo.couchbasecoremodels.CbBlob Blob) {
        this.mBlob = Blob;
        synchronized(this) {
            // Bit 0x10 shares the image adapter call with the icon text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDynamicFieldTwoName(@Nullable java.lang.String DynamicFieldTwoName) {
        this.mDynamicFieldTwoName = DynamicFieldTwoName;
        synchronized(this) {
            // Bit 0x20 refreshes only mboundView3, through mask 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.tasks.TasksDisplayModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 causes all four model getters to be read again. Changes made inside the
            // model after this call are not seen until the model is set again or invalidateAll
            // runs.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the same lock the setters use, so a value set during
            // this pass raises a new bit and another rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String iconText = mIconText;
        java.lang.String dynamicFieldOneName = mDynamicFieldOneName;
        java.lang.String dynamicFieldTwoValue = mDynamicFieldTwoValue;
        java.lang.String dynamicFieldOneValue = mDynamicFieldOneValue;
        com.torrivo.couchbasecoremodels.CbBlob blob = mBlob;
        // These defaults stand when the model is null: serial number 0 and null strings.
        int ViewModelSerialNumberOne = 0;
        java.lang.String dynamicFieldOneValueNA = null;
        java.lang.String ViewModelReasonCode = null;
        int viewModelSerialNumberOneViewModelSerialNumberOneVisibleGo = 0;
        java.lang.String stringViewModelSerialNumber = null;
        java.lang.String dynamicFieldTwoName = mDynamicFieldTwoName;
        boolean dynamicFieldOneValueIsNull = false;
        java.lang.String viewModelOperationName = null;
        com.torrivo.ghsupervisor.features.tasks.TasksDisplayModel viewModel = mViewModel;

        java.lang.String viewModelTaskStatus = null;
        boolean viewModelReasonCodeIsNull = false;
        boolean ViewModelSerialNumberOneViewModelSerialNumberOne01 = false;

        // The mask 0x88 is hit when the first field value changed or the whole binding was
        // invalidated.
        if ((dirtyFlags & 0x88L) != 0) {

                // A null value is shown as "NA"; any non-null string passes through unchanged.
                if (dynamicFieldOneValue == null) {
                    // read dynamicFieldOneValue == null
                    dynamicFieldOneValueIsNull = true;
                }
            if((dirtyFlags & 0x88L) != 0) {
                if(dynamicFieldOneValueIsNull) {
                        // Records the branch taken in the local copy of the flags only;
                        // mDirtyFlags is not touched.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read dynamicFieldOneValue == null ? "NA" : dynamicFieldOneValue
                dynamicFieldOneValueNA = dynamicFieldOneValueIsNull ? "NA" : dynamicFieldOneValue;
        }
        // Model-derived values are recomputed only when the model was set or everything was
        // invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {



                // With a null model the getters are skipped. The serial number stays 0, so the
                // heading is hidden and tvName shows "0". The reason code becomes "NA", and the
                // status and operation name stay null.
                if (viewModel != null) {
                    // read viewModel.serialNumber
                    ViewModelSerialNumberOne = viewModel.getSerialNumber();
                    // read viewModel.operationName
                    viewModelOperationName = viewModel.getOperationName();
                    // read viewModel.reasonCode
                    ViewModelReasonCode = viewModel.getReasonCode();
                    // read viewModel.taskStatus
                    viewModelTaskStatus = viewModel.getTaskStatus();
                }


                // read viewModel.serialNumber == 1
                ViewModelSerialNumberOneViewModelSerialNumberOne01 = (ViewModelSerialNumberOne) == (1);
                // read String.valueOf(viewModel.serialNumber)
                stringViewModelSerialNumber = "" + ViewModelSerialNumberOne;

                // read viewModel.reasonCode == null
                viewModelReasonCodeIsNull = (ViewModelReasonCode) == (null);

            // Example: serial number 1 gives VISIBLE for clHeading and "1" in tvName, while serial
            // number 4 gives GONE and "4".
            if((dirtyFlags & 0xc0L) != 0) {
                if(ViewModelSerialNumberOneViewModelSerialNumberOne01) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // A null reason code is replaced by "NA" just below; a non-null one is kept as read.
            if((dirtyFlags & 0xc0L) != 0) {
                if(viewModelReasonCodeIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (viewModel.serialNumber == 1) ? View.VISIBLE : View.GONE
                viewModelSerialNumberOneViewModelSerialNumberOneVisibleGo = (ViewModelSerialNumberOneViewModelSerialNumberOne01) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (viewModel.reasonCode == null) ? "NA" : viewModel.reasonCode
                ViewModelReasonCode = (viewModelReasonCodeIsNull) ? "NA" : ViewModelReasonCode;
        }
        // The model has a single dirty bit, so all five model-driven views are written together
        // even when only one getter's value differs.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.clHeading.setVisibility(viewModelSerialNumberOneViewModelSerialNumberOneVisibleGo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ViewModelReasonCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTaskStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, viewModelOperationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stringViewModelSerialNumber);
        }
        // A change to either the blob or the icon text calls the image adapter with both current
        // values.
        if ((dirtyFlags & 0x91L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.image(this.ivEquipmentIcon, blob, iconText);
        }
        // Marquee is enabled on the reason code, first value and second value views only on a full
        // pass, meaning the first one or one after invalidateAll, and not on ordinary setter
        // updates.
        if ((dirtyFlags & 0x80L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.mboundView10, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.mboundView8, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.mboundView9, true);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dynamicFieldOneName);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dynamicFieldTwoName);
        }
        // Writes the "NA"-substituted value computed above, not the raw field.
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dynamicFieldOneValueNA);
        }
        // A null second value reaches the view as null, unlike the first value.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dynamicFieldTwoValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
