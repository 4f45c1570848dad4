/*
 * Binds one ConsumablesData item onto a row with a title and an editable count. setData or
 * setVariable stores the item, sets a dirty bit and requests a rebind. executeBindings later reads
 * and clears the bits under the object lock and writes the consumable name and the value, as text,
 * into the two views. In mDirtyFlags, bit 0x1 means the item changed and bit 0x2 means a full
 * rebind; only a full rebind also enables the title marquee.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemConsumableDefaultBindingImpl extends ItemConsumableDefaultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // globals
    private long mDirtyFlags = -1L;

    public ItemConsumableDefaultBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings builds a three-slot array: index 0 holds the root ConstraintLayout, 1 the
        // title and 2 the count field. The private constructor casts the views in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemConsumableDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that the bound views carried once they have been collected;
        // invalidateAll at the end schedules the first bind.
        this.etCountValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConsumableTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped, but the 0x3 mask
                // in executeBindings still covers both cases.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the data variable, is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (6 == variableId) {
            setData((com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData Data) {
        this.mData = Data;
        synchronized(this) {
            // There is no equality check, so passing the same item again still marks it dirty and
            // schedules another rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a setData arriving during this
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float dataValue = 0f;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData data = mData;
        com.torrivo.data.models.hogModels.CBConsumableConfigurationItemDefinition dataConsumableConfiguration = null;
        java.lang.String dataValueJavaLangObjectNullData = null;
        java.lang.String dataConsumableConfigurationConsumableName = null;

        // With a null item the name stays null and the value stays 0f, so the count shows "0.0".
        // String.valueOf turns 2.5f into "2.5" and 3f into "3.0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.consumableConfiguration
                    dataConsumableConfiguration = data.getConsumableConfiguration();
                    // read data.value
                    dataValue = data.getValue();
                }


                if (dataConsumableConfiguration != null) {
                    // read data.consumableConfiguration.consumableName
                    dataConsumableConfigurationConsumableName = dataConsumableConfiguration.getConsumableName();
                }
                // read (data.value).toString()
                dataValueJavaLangObjectNullData = java.lang.String.valueOf(dataValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCountValue, dataValueJavaLangObjectNullData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConsumableTitle, dataConsumableConfigurationConsumableName);
        }
        // A data change alone skips this, so the marquee is set once after construction and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvConsumableTitle, true);
        }
    }
}
