package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

/**
 * The overview in the opening line of code covers this class.
 */
public class ItemWorkplaceInspectionHistoryBindingImpl extends ItemWorkplaceInspectionHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image view and the two guidelines have no bound expressions, so they are found by ID
        // into slots 6, 7 and 8, after the tagged views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLocationNext, 6);
        sViewsWithIds.put(R.id.vgl30, 7);
        sViewsWithIds.put(R.id.vgl60, 8);
    }

    public ItemWorkplaceInspectionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All nine views are collected into one array, which the private constructor unpacks in a
        // fixed order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemWorkplaceInspectionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tagged slots are 1 for tvTime, 2 for tvOperatorName, 3 for tvOkCount, 4 for
        // tvNoCount and 5 for tvCorrectionCount; the parameter order of the base class decides
        // which cast goes where.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Binding tags are cleared only on the root and the five bound texts; the views found by
        // ID have none.
        this.clRoot.setTag(null);
        this.tvCorrectionCount.setTag(null);
        this.tvNoCount.setTag(null);
        this.tvOkCount.setTag(null);
        this.tvOperatorName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // The first pass sees exactly 0x2, so it both fills all texts and enables the marquees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which is harmless because the
                // text work tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setData also sends to notifyPropertyChanged is accepted, and any other
        // id returns false.
        if (6 == variableId) {
            setData((com.torrivo.data.models.hogModels.CbWorkplaceForm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torrivo.data.models.hogModels.CbWorkplaceForm Data) {
        // The form is stored before the flag is set, so the pass that sees 0x1 reads it.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear about the change before the rebind that updates the views is
        // requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setData that arrives during this
            // pass sets new bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.data.models.hogModels.CbWorkplaceForm data = mData;
        java.lang.String dataOwnerFirstNameSpace = null;
        java.lang.String dataCrCountToString = null;
        boolean dataCrCountToStringNull = false;
        java.lang.Integer dataOkCount = null;
        java.lang.Integer dataNrCount = null;
        java.lang.String dataOwnerLastName = null;
        com.torrivo.data.models.hogModels.CbUserDefinition dataOwner = null;
        java.lang.String dataOwnerFirstName = null;
        java.lang.Integer dataCrCount = null;
        java.lang.String dataNrCountToString = null;
        boolean dataNrCountToStringNull = false;
        boolean dataOwnerNameNull = false;
        java.lang.String dataOkCountToString = null;
        java.lang.String dataUpdatedAtGetDateAndTimeToDisplay = null;
        java.lang.String dataUpdatedAt = null;
        boolean dataUpdatedAtGetDateAndTimeToDisplayNull = false;
        boolean dataOkCountToStringNull = false;

        // A new form (0x1) and a full invalidation (0x2) both recompute all five texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null form, every value stays null and each of the five views ends up
                // showing na.
                if (data != null) {
                    // read data.crCount
                    dataCrCount = data.getCrCount();
                    // read data.okCount
                    dataOkCount = data.getOkCount();
                    // read data.nrCount
                    dataNrCount = data.getNrCount();
                    // read data.owner
                    dataOwner = data.getOwner();
                    // read data.updatedAt
                    dataUpdatedAt = data.getUpdatedAt();
                }


                // read data.crCount.toString()
                if (dataCrCount != null) {
                    // An Integer is converted only when present; for example, a crCount of 3
                    // becomes "3", and a null stays null and later becomes na.
                    dataCrCountToString = dataCrCount.toString();
                }
                // read data.okCount.toString()
                if (dataOkCount != null) {
                    dataOkCountToString = dataOkCount.toString();
                }
                // read data.nrCount.toString()
                if (dataNrCount != null) {
                    dataNrCountToString = dataNrCount.toString();
                }
                // A null owner leaves both name parts null, so the operator view shows na.
                if (dataOwner != null) {
                    // read data.owner.firstName
                    dataOwnerFirstName = dataOwner.getFirstName();
                    // read data.owner.lastName
                    dataOwnerLastName = dataOwner.getLastName();
                }
                // DateUtils is called even when updatedAt is null, and only a null result from it
                // switches tvTime to na.
                dataUpdatedAtGetDateAndTimeToDisplay = com.torrivo.ghsupervisor.common.DateUtils.INSTANCE.getDateAndTimeToDisplay(dataUpdatedAt);


                dataCrCountToStringNull = (dataCrCountToString) == (null);
                dataOkCountToStringNull = (dataOkCountToString) == (null);
                dataNrCountToStringNull = (dataNrCountToString) == (null);
                // This prefix is built every time, even from a null first name, but it is used
                // only when both name parts are non-null.
                dataOwnerFirstNameSpace = (dataOwnerFirstName) + (" ");
                dataUpdatedAtGetDateAndTimeToDisplayNull = (dataUpdatedAtGetDateAndTimeToDisplay) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCrCountToStringNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOkCountToStringNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNrCountToStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUpdatedAtGetDateAndTimeToDisplayNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // data.owner.firstName + " " + data.owner.lastName
                dataOwnerLastName = (dataOwnerFirstName == null || dataOwnerLastName == null) ? null : dataOwnerFirstNameSpace + dataOwnerLastName;
                // The full name is dropped when either part is missing: first name "A" with a null
                // last name gives null, so the row shows na instead of "A null".
                dataOwnerNameNull = (dataOwnerLastName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOwnerNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // missing values are shown as "na"
                dataNrCountToString = ((dataNrCountToStringNull) ? (tvNoCount.getResources().getString(R.string.na)) : (dataNrCountToString));
                // dataOwnerLastName now holds the joined full name or na, not the bare last name.
                dataOwnerLastName = ((dataOwnerNameNull) ? (tvOperatorName.getResources().getString(R.string.na)) : (dataOwnerLastName));
                dataOkCountToString = ((dataOkCountToStringNull) ? (tvOkCount.getResources().getString(R.string.na)) : (dataOkCountToString));
                // Each fallback reads the na resource through the view it fills, and each value
                // falls back on its own, so one missing count never hides the others.
                dataCrCountToString = ((dataCrCountToStringNull) ? (tvCorrectionCount.getResources().getString(R.string.na)) : (dataCrCountToString));
                dataUpdatedAtGetDateAndTimeToDisplay = ((dataUpdatedAtGetDateAndTimeToDisplayNull) ? (tvTime.getResources().getString(R.string.na)) : (dataUpdatedAtGetDateAndTimeToDisplay));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text is written on every 0x1 or 0x2 pass, and setText skips a view whose text
            // has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCorrectionCount, dataCrCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoCount, dataNrCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOkCount, dataOkCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperatorName, dataOwnerLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataUpdatedAtGetDateAndTimeToDisplay);
        }
        // The marquees are enabled only on a full invalidation, so setData alone does not reapply
        // them.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvCorrectionCount, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvNoCount, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvOkCount, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvOperatorName, true);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvTime, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so edits inside the form appear only after
        // another setData or invalidateAll.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
