/*
 * Keeps the numeric-input layout in step with its variables in both directions. Setters store a
 * value, raise a bit, notify listeners and request a rebind. setDataHost also registers the
 * LiveData, so a change to its value raises bit 0x1 through onFieldChange. executeBindings
 * snapshots and clears the bits, then updates the views through SchedulerUtilsKt, sets the hint
 * from the title and the text from dataHost. A text watcher, attached on a full refresh, sends
 * each edit back into dataHost.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PartialSchedulerNumericInputViewBindingImpl extends PartialSchedulerNumericInputViewBinding  {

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
    // Inverse Binding Event Handlers
    // writes the edited text back into dataHost
    private androidx.databinding.InverseBindingListener tvFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the current text in whichever dataHost is set at the time of the edit. With
            // no holder set, the edit stays only in the view.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvField);
            androidx.lifecycle.MutableLiveData<java.lang.String> dataHost = mDataHost;
            if (dataHost != null) {
                dataHost.setValue(text);
            }
        }
    };

    public PartialSchedulerNumericInputViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root ConstraintLayout, 1 the title and
        // 2 the edit field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialSchedulerNumericInputViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which setDataHost uses to observe the LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvField.setTag(null);
        this.tvFieldTitle.setTag(null);
        setRootTag(root);
        // Stores this binding on the root and queues the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask below, so it alone forces a full pass, including
                // attaching the text watcher.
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
        // Id 26 goes to the title, 12 to field data and 7 to dataHost. A wrong type fails the
        // cast, and any other id returns false.
        if (26 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setFieldData((java.util.List<com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS>) variable);
        }
        else if (7 == variableId) {
            setDataHost((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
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
            // The bits differ from the date-time layout: dataHost is 0x1, title 0x2 and field data
            // 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setFieldData(@Nullable java.util.List<com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS> FieldData) {
        this.mFieldData = FieldData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDataHost(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> DataHost) {
        // Moves the slot-0 observation from the old holder to the new one before storing it. Only
        // value changes of the current holder then reach onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.String>) DataHost);
        this.mDataHost = DataHost;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change there marks dataHost dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeDataHost((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHost(androidx.lifecycle.MutableLiveData<java.lang.String> DataHost, int fieldId) {
        // Only fieldId 0 raises bit 0x1 and returns true, which lets the base class request a
        // rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a setter racing this pass leaves its bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvFieldHint = null;
        java.lang.String title = mTitle;
        java.lang.String dataHostGetValue = null;
        java.util.List<com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS> fieldData = mFieldData;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataHost = mDataHost;

        // Example: title Temperature gives the hint Enter Temperature. A null title gives Enter
        // null, because Java string concatenation writes null as text.
        if ((dirtyFlags & 0xeL) != 0) {
                // read ("Enter " + title)
                tvFieldHint = ("Enter " + title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // A null holder leaves the text to set as null.
                if (dataHost != null) {
                    // read dataHost.getValue()
                    dataHostGetValue = dataHost.getValue();
                }
        }
        // Mask 0xe covers title, field data or full refresh. The root and tvField get a null
        // fragment, because this layout has no host fragment variable.
        if ((dirtyFlags & 0xeL) != 0) {
            com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.mboundView0, title, fieldData, (com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment)null);
            com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.tvField, title, fieldData, (com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment)null);
            com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setSchedulerTitle(this.tvFieldTitle, title, fieldData);
        }
        // The hint depends only on the title, so mask 0xa skips it when just field data changed.
        // 0x4 & 0xa is 0, even though the string was built under 0xe.
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvField.setHint(tvFieldHint);
        }
        // Runs when dataHost was replaced or its value changed. TextViewBindingAdapter.setText
        // leaves the view alone when the text is the same, which keeps the watcher's write-back
        // from looping.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvField, dataHostGetValue);
        }
        // Only the full-refresh bit attaches the watcher, so ordinary value changes do not
        // reinstall it.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , tvFieldandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataHost
        flag 1 (0x2L): title
        flag 2 (0x4L): fieldData
        flag 3 (0x8L): null
    flag mapping end*/
}
