package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

/**
 * Binds fragment_peer_information. Only viewModel.obsTotalDocumentCount is observed; the peer
 * list, its titles and the mode switch are driven by the fragment.
 */
public class FragmentPeerInformationBindingImpl extends FragmentPeerInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTotalDocumentCount carries an expression and is found by its binding tag at slot 1.
        // The views below have ids only and take slots 2 to 11 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPeerInformationTitle, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvPeerModeSwitchTitle, 4);
        sViewsWithIds.put(R.id.sP2pModeToggle, 5);
        sViewsWithIds.put(R.id.clPeerListTitles, 6);
        sViewsWithIds.put(R.id.tvDeviceName, 7);
        sViewsWithIds.put(R.id.tvOperatorName, 8);
        sViewsWithIds.put(R.id.tvSyncStatus, 9);
        sViewsWithIds.put(R.id.rvPeerList, 10);
        sViewsWithIds.put(R.id.tvNoPeersMessage, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPeerInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPeerInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 watches viewModel.obsTotalDocumentCount.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTotalDocumentCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask, so a full invalidate rereads the count.
                mDirtyFlags = 0x4L;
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
        // 27: id of the viewModel binding variable
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.p2p.PeerInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.p2p.PeerInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new viewModel rereads obsTotalDocumentCount and moves the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsTotalDocumentCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsTotalDocumentCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelObsTotalDocumentCount, int fieldId) {
        // 0: the whole observed object changed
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.p2p.PeerInformationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelObsTotalDocumentCount = null;
        java.lang.String viewModelObsTotalDocumentCountGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.obsTotalDocumentCount
                    viewModelObsTotalDocumentCount = viewModel.getObsTotalDocumentCount();
                }
                // The view model exposes this as a read-only LiveData, which is observed the same
                // way.
                updateLiveDataRegistration(0, viewModelObsTotalDocumentCount);


                if (viewModelObsTotalDocumentCount != null) {
                    // read viewModel.obsTotalDocumentCount.getValue()
                    viewModelObsTotalDocumentCountGetValue = viewModelObsTotalDocumentCount.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalDocumentCount, viewModelObsTotalDocumentCountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obsTotalDocumentCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
