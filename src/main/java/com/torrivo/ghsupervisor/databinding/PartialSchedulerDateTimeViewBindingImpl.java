/*
 * Fills the date-and-time layout from its three variables, using a bit set of pending changes.
 * Each setter stores its value, raises one bit, notifies property listeners and asks for a rebind.
 * executeBindings later snapshots and clears the bits, then calls SchedulerUtilsKt handlers only
 * for views whose inputs changed. Bit 0x8 means a full refresh. invalidateAll sets it, and the
 * constructor calls invalidateAll so the first pass updates every view.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PartialSchedulerDateTimeViewBindingImpl extends PartialSchedulerDateTimeViewBinding {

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

    public PartialSchedulerDateTimeViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array: index 0 is the root
        // ConstraintLayout, 1 the title text and 2 the field text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialSchedulerDateTimeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to find these views, then stores this binding on the root so bind
        // can return it later.
        this.mboundView0.setTag(null);
        this.tvField.setTag(null);
        this.tvFieldTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits rather than adding to them. 0x8 alone is enough, because
                // every mask in executeBindings includes it.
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
        // Routes a variable id to its typed setter. A value of the wrong type fails the cast with
        // ClassCastException. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (26 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setFieldData((java.util.List<com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS>) variable);
        }
        else if (15 == variableId) {
            setHostFragment((com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title sets bit 0x1, field data 0x2 and host fragment 0x4. The lock keeps this update
            // from being lost against the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setFieldData(@Nullable java.util.List<com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS> FieldData) {
        this.mFieldData = FieldData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setHostFragment(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment HostFragment) {
        this.mHostFragment = HostFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock. A setter running during the pass either
            // lands before the snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.util.List<com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS> fieldData = mFieldData;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment hostFragment = mHostFragment;
        // Mask 0xb covers title, field data or full refresh. Changing only the host fragment (0x4)
        // skips the root and title updates, since 0x4 & 0xb is 0.
        if ((dirtyFlags & 0xbL) != 0) {
            com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.mboundView0, title, fieldData, (com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment)null);
            com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setSchedulerTitle(this.tvFieldTitle, title, fieldData);
        }
        // Mask 0xf includes the host fragment bit, so tvField is refreshed after any setter. After
        // only setHostFragment, 0x4 & 0xf is 0x4 and this is the one call made.
        if ((dirtyFlags & 0xfL) != 0) {
            com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.tvField, title, fieldData, hostFragment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): fieldData
        flag 2 (0x4L): hostFragment
        flag 3 (0x8L): null
    flag mapping end*/
}
