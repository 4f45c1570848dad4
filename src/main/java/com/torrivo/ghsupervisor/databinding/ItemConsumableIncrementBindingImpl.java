/*
 * Binds one ConsumablesData item onto a row with a title, a count text and two count buttons.
 * setData or setVariable stores the item, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and pushes the name and the raw
 * float value into the views. Bit 0x2, set by invalidateAll, marks a full rebind, which also
 * enables the title marquee.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class ItemConsumableIncrementBindingImpl extends ItemConsumableIncrementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two buttons carry no bindings, so they are found by view id and placed in array
        // slots 3 and 4, after the three tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDecreaseCount, 3);
        sViewsWithIds.put(R.id.ivIncreaseCount, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // globals
    private long mDirtyFlags = -1L;

    public ItemConsumableIncrementBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The five slots are: 0 root, 1 title, 2 count, 3 decrease button and 4 increase button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemConsumableIncrementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
        // Only the views with bindings get their tags cleared; the buttons are not touched here.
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
                // Overwrites any pending 0x1 bit; the 0x3 mask below still rebinds the data.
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
        // Any id other than 6 is ignored and reported as not set.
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
            // Marks the item dirty even when the same object is passed again.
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
            // The snapshot and reset share the lock, so a change made during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float dataValue = 0f;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.ConsumablesData data = mData;
        com.torrivo.data.models.hogModels.CBConsumableConfigurationItemDefinition dataConsumableConfiguration = null;
        java.lang.String dataConsumableConfigurationConsumableName = null;

        // When the item is null the count receives 0f and the title receives null.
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
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The float goes to setIntText directly, with no String.valueOf step as in the other
            // consumable rows.
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setIntText(this.etCountValue, dataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConsumableTitle, dataConsumableConfigurationConsumableName);
        }
        // The marquee is set only on a full rebind, never for a data change alone.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvConsumableTitle, true);
        }
    }
}
