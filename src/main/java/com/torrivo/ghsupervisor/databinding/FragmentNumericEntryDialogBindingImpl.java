/*
 * Wires the numeric entry dialog to its NumericEntryDialogFragment host. Fourteen click listeners
 * forward key presses to the host, and two of the host's LiveData values drive the display and the
 * decimal key. Changes are recorded as bits in mDirtyFlags by setHost, by LiveData callbacks
 * arriving through onFieldChange, or by invalidateAll. A scheduled pass of executeBindings then
 * reads the flags once, refreshes only the views whose inputs changed, and re-registers the
 * LiveData observers. Clicks re-read the host at click time, so a press with no host set does
 * nothing.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNumericEntryDialogBindingImpl extends FragmentNumericEntryDialogBinding implements com.torrivo.ghsupervisor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all sixteen views are found through their binding tags, as the setTag(null)
        // calls in the constructor show.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener field's number is its source id plus two. For example, mCallback15 carries id
     * 13, which _internalCallbackOnClick maps to host.cancel().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentNumericEntryDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 is the root, 1 is tvValue, 2 to 10 are the keys 1 to 9, 11 is the
        // decimal key, 12 is the 0 key, 13 is delete, 14 is cancel and 15 is done.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentNumericEntryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 watches host.mValue and slot 1 watches
        // host.mInputType.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view, leaving those tags free for
        // other use.
        this.mboundView0.setTag(null);
        this.tv0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tv7.setTag(null);
        this.tv8.setTag(null);
        this.tv9.setTag(null);
        this.tvCancel.setTag(null);
        this.tvDecimal.setTag(null);
        this.tvDelete.setTag(null);
        this.tvDone.setTag(null);
        this.tvValue.setTag(null);
        // Stores the binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 13);
        mCallback13 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 11);
        mCallback11 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 9);
        mCallback8 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 14);
        mCallback14 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 12);
        mCallback12 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 10);
        mCallback10 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.torrivo.ghsupervisor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 alone is enough because both the 0xd and 0xe
                // masks in executeBindings include it, so every value is recomputed and the
                // listeners are reattached.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it here.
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
        // Only variable id 14 is handled. Any other id returns false, so the caller can offer it
        // to another binding.
        if (14 == variableId) {
            setHost((com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Flag 0x4 matches both the 0xd and 0xe masks, so the next pass re-reads both LiveData
            // fields of the new host but leaves the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that bindable property 14 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for mValue, 1 for
        // mInputType. An unknown slot returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHostMValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHostMInputType((androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment.INPUT_TYPE>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHostMValue(androidx.lifecycle.MutableLiveData<java.lang.String> HostMValue, int fieldId) {
        // LiveData changes arrive with fieldId 0. Setting 0x1 limits the next pass to the value
        // text, since only the 0xd mask contains it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHostMInputType(androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment.INPUT_TYPE> HostMInputType, int fieldId) {
        // Sets 0x2, which only the 0xe mask covers, so only the decimal key's clickable state is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means any change made during this pass
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hostMValueGetValue = null;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment.INPUT_TYPE hostMInputTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> hostMValue = null;
        // The host is read once, so the whole pass works on one object even if setHost runs
        // meanwhile.
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment host = mHost;
        androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment.INPUT_TYPE> hostMInputType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHostMInputTypeGetValueInputTYPEDECIMAL = false;

        // 0xf covers every flag. Below, 0xd (0x8|0x4|0x1) selects work tied to the value and 0xe
        // (0x8|0x4|0x2) selects work tied to the input type. For example, a value-only change sets
        // 0x1, so 0x1 & 0xd is non-zero while 0x1 & 0xe is zero.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (host != null) {
                        // read host.mValue
                        hostMValue = host.getMValue();
                    }
                    // Runs even when hostMValue is null, so a null host or field drops the
                    // observer on the old LiveData. Observation only happens once a lifecycle
                    // owner is set on the binding.
                    updateLiveDataRegistration(0, hostMValue);


                    if (hostMValue != null) {
                        // read host.mValue.getValue()
                        hostMValueGetValue = hostMValue.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (host != null) {
                        // read host.mInputType
                        hostMInputType = host.getMInputType();
                    }
                    // The same re-registration for slot 1, replacing any observer on a previous
                    // input-type LiveData.
                    updateLiveDataRegistration(1, hostMInputType);


                    // With no host, no LiveData or no value yet, the DECIMAL comparison below is
                    // false, so the decimal key becomes unclickable.
                    if (hostMInputType != null) {
                        // read host.mInputType.getValue()
                        hostMInputTypeGetValue = hostMInputType.getValue();
                    }


                    // read host.mInputType.getValue() == INPUT_TYPE.DECIMAL
                    androidxDatabindingViewDataBindingSafeUnboxHostMInputTypeGetValueInputTYPEDECIMAL = hostMInputTypeGetValue == com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment.INPUT_TYPE.DECIMAL;
            }
        }
        // Among the flag setters, only invalidateAll sets 0x8, so listeners are attached on the
        // first pass and not on passes caused by value or host changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // Keys map to source ids: tv0 gets 11, tv1 to tv9 get 1 to 9, tvDelete gets 12,
            // tvCancel gets 13 and tvDone gets 14.
            this.tv0.setOnClickListener(mCallback13);
            this.tv1.setOnClickListener(mCallback3);
            this.tv2.setOnClickListener(mCallback4);
            this.tv3.setOnClickListener(mCallback5);
            this.tv4.setOnClickListener(mCallback6);
            this.tv5.setOnClickListener(mCallback7);
            this.tv6.setOnClickListener(mCallback8);
            this.tv7.setOnClickListener(mCallback9);
            this.tv8.setOnClickListener(mCallback10);
            this.tv9.setOnClickListener(mCallback11);
            this.tvCancel.setOnClickListener(mCallback15);
            this.tvDelete.setOnClickListener(mCallback14);
            this.tvDone.setOnClickListener(mCallback16);
        }
        // tvDecimal gets its listener here rather than above, because
        // ViewBindingAdapter.setOnClick also sets its clickable state from the DECIMAL check,
        // which must be redone whenever the host or input type changes.
        if ((dirtyFlags & 0xeL) != 0) {

            // the decimal key is only clickable in decimal input mode
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvDecimal, mCallback12, androidxDatabindingViewDataBindingSafeUnboxHostMInputTypeGetValueInputTYPEDECIMAL);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // hostMValueGetValue is null when the host, its LiveData or the LiveData's value is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, hostMValueGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callbackArg_0, the clicked view, is not used. The source id alone selects the action.
        boolean listenerHostNull = false;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment listenerHost = null;

        // Ids 1 to 9 and 11 insert digits, 10 inserts a decimal point, 12 deletes, 13 cancels and
        // 14 submits. An id outside 1 to 14 matches no case and does nothing.
        switch(sourceId) {
            case 13: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                // Each case reads mHost at click time, so with no host set the press is silently
                // dropped.
                if (listenerHostNull) {

                    listenerHost.cancel();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert("0");
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert("9");
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert("6");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert("4");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert("2");
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.submitValue();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.delete();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert(".");
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert("8");
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert("7");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert("5");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert("3");
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener.host
                listenerHost = mHost;
                // listener.host != null
                listenerHostNull = (listenerHost) != (null);

                if (listenerHostNull) {

                    listenerHost.insert("1");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host.mValue
        flag 1 (0x2L): host.mInputType
        flag 2 (0x4L): host
        flag 3 (0x8L): null
    flag mapping end*/
}
