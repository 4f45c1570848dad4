/*
 * Concrete binding for item_header_tasks. Each of the eight setters stores its value, sets its own
 * bit in mDirtyFlags under the object's lock, notifies property listeners and requests a rebind.
 * executeBindings then takes and clears the mask, reads values only for the dirty groups, and
 * writes only the views whose inputs changed. The bits are 0x1 blob1, 0x2 blob2, 0x4 iconTextTwo,
 * 0x8 headerName, 0x10 isEquipmentBased, 0x20 lastUpdated, 0x40 iconTextOne and 0x80 viewModel,
 * and 0x100 means refresh everything.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class ItemHeaderTasksBindingImpl extends ItemHeaderTasksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps six view ids to the fixed mapBindings slots 14 to 19. The views in slots 0 to 13
        // are the ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl1, 14);
        sViewsWithIds.put(R.id.gl2, 15);
        sViewsWithIds.put(R.id.gl3, 16);
        sViewsWithIds.put(R.id.gl4, 17);
        sViewsWithIds.put(R.id.gl5, 18);
        sViewsWithIds.put(R.id.expandIcon, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHeaderTasksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 20 slots: index 0 is the ConstraintLayout root, 1 to 13 are the bound views,
        // and 14 to 19 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemHeaderTasksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position: for example, bindings[19] becomes expandIcon,
        // bindings[7] ivEquip1 and bindings[1] llFirst. The order must match the superclass
        // constructor's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag on each view in slots 0 to 13 once it is held in a field; the six
        // id-mapped views are left untouched.
        this.ivEquip1.setTag(null);
        this.ivEquip2.setTag(null);
        this.llFirst.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEquipCount.setTag(null);
        this.tvEquipStatus.setTag(null);
        this.tvItem1Lbl.setTag(null);
        this.tvItem1Value.setTag(null);
        this.tvItem2Lbl.setTag(null);
        this.tvItem2Value.setTag(null);
        this.tvOperation1.setTag(null);
        this.tvOperation2.setTag(null);
        this.tvStatus1.setTag(null);
        this.tvStatus2.setTag(null);
        setRootTag(root);
        // The field initializer set every bit. invalidateAll narrows the mask to 0x100, which
        // passes every group test in executeBindings, so the first rebind writes each bound view
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as long as any bit is set, from a setter or invalidateAll, until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, for example 13 for
        // headerName and 27 for viewModel. Unknown ids return false, and a value of the wrong type
        // fails the cast.
        if (2 == variableId) {
            setBlob1((com.torrivo.couchbasecoremodels.CbBlob) variable);
        }
        else if (3 == variableId) {
            setBlob2((com.torrivo.couchbasecoremodels.CbBlob) variable);
        }
        else if (18 == variableId) {
            setIconTextTwo((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setHeaderName((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setIsEquipmentBased((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setLastUpdated((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setIconTextOne((java.lang.String) variable);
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
    public void setBlob1(@Nullable com.torrivo.couchbasecoremodels.CbBlob blob1) {
        this.mBlob1 = blob1;
        synchronized(this) {
            // There is no equality check, so setting the same blob again still marks it dirty and
            // schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setBlob2(@Nullable com.torrivo.couchbasecoremodels.CbBlob blob2) {
        this.mBlob2 = blob2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIconTextTwo(@Nullable java.lang.String iconTextTwo) {
        this.mIconTextTwo = iconTextTwo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHeaderName(@Nullable java.lang.String headerName) {
        this.mHeaderName = headerName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsEquipmentBased(@Nullable java.lang.Boolean isEquipmentBased) {
        this.mIsEquipmentBased = isEquipmentBased;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLastUpdated(@Nullable java.lang.String lastUpdated) {
        this.mLastUpdated = lastUpdated;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIconTextOne(@Nullable java.lang.String iconTextOne) {
        this.mIconTextOne = iconTextOne;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.tasks.TasksDisplayModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields are registered with the superclass, so there is
        // no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock, so a setter called while this runs sets
            // a bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once after the lock is released, and every view below is written from
        // these locals.
        com.torrivo.couchbasecoremodels.CbBlob blob1Get = mBlob1;
        com.torrivo.couchbasecoremodels.CbBlob blob2Get = mBlob2;
        java.lang.String iconTextTwoGet = mIconTextTwo;
        java.lang.String headerNameGet = mHeaderName;
        java.lang.Boolean isEquipmentBasedGet = mIsEquipmentBased;
        java.lang.String lastUpdatedGet = mLastUpdated;
        java.lang.String iconTextOneGet = mIconTextOne;
        com.torrivo.ghsupervisor.features.tasks.TasksDisplayModel viewModelGet = mViewModel;

        // Holds View.VISIBLE (0) unless its group is dirty, and it is only applied under that same
        // mask.
        int booleanViewGoneViewVISIBLE = 0;
        boolean isEquipmentBasedGetJavaLangObjectNullSafeUnboxIsEquipmentBasedGet = false;
        // The 0x110 test matches the isEquipmentBased bit or the full-refresh bit. safeUnbox maps
        // null to false, so true hides llFirst with GONE, while false or null shows it.
        if ((dirtyFlags & 0x110L) != 0) {

            if ((dirtyFlags & 0x110L) != 0) {
                // read ViewDataBinding.safeUnbox(isEquipmentBased.get())
                isEquipmentBasedGetJavaLangObjectNullSafeUnboxIsEquipmentBasedGet = ViewDataBinding.safeUnbox(isEquipmentBasedGet);
                if((dirtyFlags & 0x110L) != 0) {
                    if(isEquipmentBasedGetJavaLangObjectNullSafeUnboxIsEquipmentBasedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read ViewDataBinding.safeUnbox(isEquipmentBased.get()) ? View.GONE : View.VISIBLE
                booleanViewGoneViewVISIBLE = ((isEquipmentBasedGetJavaLangObjectNullSafeUnboxIsEquipmentBasedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // All eight model values default to null and are read only when the view-model bit or the
        // full-refresh bit (the 0x180 mask) is set.
        java.lang.String viewModelGetRemainingTasks = null;
        java.lang.String viewModelGetTaskStatus0 = null;
        java.lang.String viewModelGetTaskStatus1 = null;
        java.lang.String viewModelGetEquipmentState = null;
        java.lang.String viewModelGetStateColor = null;
        java.lang.String viewModelGetOperation1 = null;
        java.lang.String viewModelGetOperation0 = null;
        java.lang.String viewModelGetEquipmentName = null;

        if ((dirtyFlags & 0x180L) != 0) {



                // When the model is null, the texts below are set to null and setBackgroundTint
                // receives a null colour.
                if (viewModelGet != null) {
                    // read viewModel.getEquipmentState()
                    viewModelGetEquipmentState = viewModelGet.getEquipmentState();
                    // read viewModel.getTaskStatus(1)
                    viewModelGetTaskStatus1 = viewModelGet.getTaskStatus(1);
                    // read viewModel.getEquipmentName()
                    viewModelGetEquipmentName = viewModelGet.getEquipmentName();
                    // read viewModel.getTaskStatus(0)
                    viewModelGetTaskStatus0 = viewModelGet.getTaskStatus(0);
                    // read viewModel.getStateColor()
                    viewModelGetStateColor = viewModelGet.getStateColor();
                    // read viewModel.getOperation(1)
                    viewModelGetOperation1 = viewModelGet.getOperation(1);
                    // read viewModel.getOperation(0)
                    viewModelGetOperation0 = viewModelGet.getOperation(0);
                    // read viewModel.getRemainingTasks()
                    viewModelGetRemainingTasks = viewModelGet.getRemainingTasks();
                }
        }
        // The 0x141 test covers blob1, iconTextOne and a full refresh. A change to either input
        // redraws ivEquip1 with both current values, not just the one that changed.
        if ((dirtyFlags & 0x141L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.image(this.ivEquip1, blob1Get, iconTextOneGet);
        }
        // The 0x106 test covers blob2, iconTextTwo and a full refresh, so ivEquip2 is redrawn from
        // both of them.
        if ((dirtyFlags & 0x106L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.image(this.ivEquip2, blob2Get, iconTextTwoGet);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.llFirst.setVisibility(booleanViewGoneViewVISIBLE);
        }
        // Index 0 of getOperation and getTaskStatus feeds the first-row views and index 1 the
        // second row, so tvOperation1 shows getOperation(0) and tvStatus2 shows getTaskStatus(1).
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquipCount, viewModelGetRemainingTasks);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.setBackgroundTint(this.tvEquipStatus, viewModelGetStateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem2Lbl, viewModelGetEquipmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem2Value, viewModelGetEquipmentState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperation1, viewModelGetOperation0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperation2, viewModelGetOperation1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus1, viewModelGetTaskStatus0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus2, viewModelGetTaskStatus1);
        }
        // Example: after only setHeaderName the mask is 0x8. Since 0x8 & 0x108 is nonzero,
        // tvItem1Lbl updates, while every other test here, such as 0x8 & 0x120, is zero.
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem1Lbl, headerNameGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem1Value, lastUpdatedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
