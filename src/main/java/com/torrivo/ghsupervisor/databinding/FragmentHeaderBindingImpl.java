/*
 * Keeps the header texts in step with a HeaderViewModel. setVm and the LiveData change callbacks
 * each set a bit in mDirtyFlags and cause a rebind; executeBindings reads those bits to decide
 * which LiveData to re-read and which TextViews to rewrite. Bits 0x1, 0x2 and 0x4 stand for
 * changes to the shift, user-name and last-sync LiveData, 0x8 for a new view model, and 0x10 for a
 * full invalidate. Each pass re-registers the LiveData it reads under local field ids 0 to 2, and
 * onFieldChange routes their later callbacks back by those ids.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.data.R;

public class FragmentHeaderBindingImpl extends FragmentHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id take slots 5 to 12; slot 0 is the root and slots 1 to 4 hold the four
        // tagged TextViews, thirteen entries in all.
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.ivMenu, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.ivWifi, 7);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.ivMap, 8);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.ivTileDownloadStatus, 9);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.lavSyncProgress, 10);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.tvTimeLbl, 11);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.ivProfilePic, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves one observer slot for each LiveData read: shift (0),
        // user name (1) and last sync (2).
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextClock) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags used to find the four text views that carry binding expressions.
        this.tvLastSync.setTag(null);
        this.tvShiftName.setTag(null);
        this.tvShiftTitle.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough: the masks 0x19, 0x1a and 0x1c all include it, so a full
                // invalidate rereads every LiveData, rewrites every text and reruns the marquee
                // setup.
                mDirtyFlags = 0x10L;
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
        // Only id 28 maps to the view model; any other id returns false.
        if (28 == variableId) {
            setVm((com.torrivo.ghsupervisor.features.header.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.torrivo.ghsupervisor.features.header.HeaderViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Each text mask includes 0x8, so a new view model makes all three LiveData be fetched
            // again from it; if it is null, the texts are set to null.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of bindable property 28 that it changed, before the rebind is scheduled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the parent schedule a rebind; an unknown local id returns false,
        // and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeVmObsShift((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmObsUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmObsLastSyncAt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmObsShift(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsShift, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the shift bit 0x1; any other fieldId returns false and leaves
            // the flags unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmObsUserName(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsUserName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmObsLastSyncAt(androidx.lifecycle.MutableLiveData<java.lang.String> VmObsLastSyncAt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmObsShiftGet = null;
        java.lang.String vmObsUserNameGet = null;
        java.lang.String vmObsLastSyncAtGet = null;
        com.torrivo.ghsupervisor.features.header.HeaderViewModel vm = mVm;
        boolean DefaultLiterals = true;

        // 0x1f covers every bit from 0x1 to 0x10, so with no bit set all LiveData reads are
        // skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a shift update leaves dirtyFlags at 0x1. 0x1 & 0x19 is nonzero while 0x1 &
            // 0x1a and 0x1 & 0x1c are zero, so only the shift is re-read and only tvShiftName is
            // rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read vm.obsShift.getValue()
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmObsShiftObject = null;
                    if (vm != null) {
                        vmObsShiftObject = vm.getObsShift();
                    }
                    // Registering under slot 0 moves the observer to the current LiveData; passing
                    // null clears that slot, so a replaced or null view model stops driving the
                    // text.
                    updateLiveDataRegistration(0, vmObsShiftObject);
                    if (vmObsShiftObject != null) {
                        // vmObsShiftGet stays null when the view model or its LiveData is null,
                        // and that null is what reaches setText.
                        vmObsShiftGet = vmObsShiftObject.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read vm.obsUserName.getValue()
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmObsUserNameObject = null;
                    if (vm != null) {
                        vmObsUserNameObject = vm.getObsUserName();
                    }
                    updateLiveDataRegistration(1, vmObsUserNameObject);
                    if (vmObsUserNameObject != null) {
                        vmObsUserNameGet = vmObsUserNameObject.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read vm.obsLastSyncAt.getValue()
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmObsLastSyncAtObject = null;
                    if (vm != null) {
                        vmObsLastSyncAtObject = vm.getObsLastSyncAt();
                    }
                    updateLiveDataRegistration(2, vmObsLastSyncAtObject);
                    if (vmObsLastSyncAtObject != null) {
                        vmObsLastSyncAtGet = vmObsLastSyncAtObject.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so the text is written only in a pass that
        // actually read a value; otherwise the default null would wipe it.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastSync, vmObsLastSyncAtGet);
        }
        // The marquee setup depends on no view-model value, so it runs only on a full invalidate,
        // such as the one the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvLastSync, DefaultLiterals);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvShiftTitle, DefaultLiterals);
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvUserName, DefaultLiterals);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShiftName, vmObsShiftGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, vmObsUserNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
