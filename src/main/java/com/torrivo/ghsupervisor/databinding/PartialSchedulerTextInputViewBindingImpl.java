/*
 * Drives the scheduler text-input layout in both directions. Each setter stores a variable, sets
 * its bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under a lock and refreshes only the views whose inputs changed. The LiveData text host is
 * observed at local slot 0, so a new value posted to it reaches onFieldChange and sets the same
 * bit as replacing the host. In the other direction, a text watcher installed on the first full
 * pass calls tvFieldandroidTextAttrChanged, which writes the edited text back into the host.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PartialSchedulerTextInputViewBindingImpl extends PartialSchedulerTextInputViewBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds every bound view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of tvField and copies the current text into the host LiveData,
        // closing the two-way loop with the setText call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of dataHost.getValue()
            //         is dataHost.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvField);
            // localize variables for thread safety
            // dataHost
            androidx.lifecycle.MutableLiveData<java.lang.String> dataHost = mDataHost;
            // dataHost != null
            boolean dataHostJavaLangObjectNull = false;



            dataHostJavaLangObjectNull = (dataHost) != (null);
            // Without a host the edit is stored nowhere, and the text exists only on screen.
            if (dataHostJavaLangObjectNull) {




                // This runs from a text watcher and so on the UI thread, which
                // MutableLiveData.setValue requires; the host then notifies its observers,
                // including this binding, which sets bit 0x1 and rebinds.
                dataHost.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public PartialSchedulerTextInputViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root ConstraintLayout, 1 the title TextView and 2 the edit
        // field, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartialSchedulerTextInputViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for dataHost.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has finished reading the binding tags, so they are cleared from the views.
        this.mboundView0.setTag(null);
        this.tvField.setTag(null);
        this.tvFieldTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass; bit 0x8 alone is enough to refresh everything, as
        // invalidateAll explains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value. Bit 0x8 is
                // part of every mask in executeBindings (0xa, 0x9, 0xe and 0x8), so this single
                // bit makes the next pass set the hint, text and handlers and install the watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x8, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a numeric variable id to its typed setter: 26 goes to setTitle, 12 to setFieldData
        // and 7 to setDataHost. An unknown id returns false and changes nothing, and a value of
        // the wrong type fails with ClassCastException.
        boolean variableSet = true;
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

    public void setTitle(@Nullable java.lang.String Title) {
        // The field is written before the bit is set, so a pass started by the flag always reads
        // the new title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setFieldData(@Nullable java.util.List<com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS> FieldData) {
        this.mFieldData = FieldData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setDataHost(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> DataHost) {
        // Moves the observer at slot 0 from the previous LiveData to this one; with null the old
        // observer is dropped and nothing is watched.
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
        // Only slot 0 exists here, and a true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataHost((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHost(androidx.lifecycle.MutableLiveData<java.lang.String> DataHost, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports, and bit 0x1 makes the next pass
        // re-read the host value.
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
        // Bits are taken and cleared in one locked step, so a setter running during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.util.List<com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS> fieldData = mFieldData;
        java.lang.String dataHostValue = null;
        java.lang.String textFieldHint = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataHost = mDataHost;

        // Mask 0xa covers title (0x2) and the full-refresh bit. A title of Date gives the hint
        // Enter Date, and a null title gives Enter null through string concatenation.
        if ((dirtyFlags & 0xaL) != 0) {
                // read "Enter " + title
                textFieldHint = ("Enter ") + (title);
        }
        // Mask 0x9 covers dataHost (0x1) and the full-refresh bit; with no host the value stays
        // null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (dataHost != null) {
                    // read dataHost.getValue()
                    dataHostValue = dataHost.getValue();
                }
        }
        // Mask 0xe covers title, fieldData and full refresh, so a change to either variable reruns
        // all three handlers, none of which is given a fragment.
        if ((dirtyFlags & 0xeL) != 0) {

            com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.mboundView0, title, fieldData, (com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment) null);
            com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.tvField, title, fieldData, (com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment) null);
            com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setSchedulerTitle(this.tvFieldTitle, title, fieldData);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvField.setHint(textFieldHint);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The adapter leaves the view alone when the new text matches what is shown, so the
            // value written back by the inverse listener does not restart the cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvField, dataHostValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the full-refresh bit installs the watcher, so it is attached on the first pass
            // and again after each invalidateAll, never on ordinary variable changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvFieldandroidTextAttrChanged);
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
