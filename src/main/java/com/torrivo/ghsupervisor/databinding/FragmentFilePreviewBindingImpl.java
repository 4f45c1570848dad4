/*
 * Concrete binding for fragment_file_preview that keeps textView12 showing the view model's
 * obsFileName value and turns on its marquee once. Three dirty bits drive it: 0x1 when the
 * observed LiveData changes, 0x2 when a new view model is set, 0x4 on a full invalidation.
 * setViewModel and onChangeViewModelObsFileName set bits and request a rebind; executeBindings
 * takes and clears the bits under the lock, re-registers the LiveData observer and then updates
 * the text view. The LiveData is only observed while the binding has a lifecycle owner set.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.data.R;

public class FragmentFilePreviewBindingImpl extends FragmentFilePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // textView12 has no id entry because it is found by its binding tag and placed at slot 1;
        // the slots 2 to 4 here must match the casts in the private constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivZoomImage, 3);
        sViewsWithIds.put(R.id.pdfView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFilePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, textView12 at 1 and the three id views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFilePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings uses for the
        // obsFileName LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.torrivo.ghsupervisor.common.PinchZoomImageView) bindings[3]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // textView12 carried a binding tag because its text is bound; it is cleared once
        // mapBindings has found the view.
        this.textView12.setTag(null);
        setRootTag(root);
        // Sets only 0x4, so the first executeBindings runs both the marquee call and the text
        // update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for id 27; for other ids nothing is stored and false is returned.
        boolean variableSet = true;
        // 27: id of the viewModel binding variable
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.files.viewModel.FilePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.files.viewModel.FilePreviewViewModel ViewModel) {
        // Bit 0x2 and notifyPropertyChanged(27) tell listeners of this binding that the model
        // changed; the new model's LiveData is only registered later in executeBindings, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, so any other local id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsFileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsFileName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsFileName, int fieldId) {
        // 0: any property changed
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
        // Copying and clearing the flags under the lock means a change arriving while the views
        // update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObsFileNameGet = null;
        com.torrivo.ghsupervisor.features.files.viewModel.FilePreviewViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsFileName = null;

        // 0x7 covers all three bits, so a value change, a new model or a full invalidation all
        // re-read the LiveData; for example a value change alone gives 0x1, and 0x1 & 0x7 is
        // non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.obsFileName
                    viewModelObsFileName = viewModel.getObsFileName();
                }
                // Called even with null so observing moves off the LiveData of a previous model;
                // null drops the registration on slot 0.
                updateLiveDataRegistration(0, viewModelObsFileName);

                if (viewModelObsFileName != null) {
                    // read viewModel.obsFileName.getValue()
                    viewModelObsFileNameGet = viewModelObsFileName.getValue();
                }
        }
        // Only a full invalidation sets 0x4, so marquee is enabled once, not on each name change:
        // a value change gives 0x1 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {
            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.textView12, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model or null LiveData, viewModelObsFileNameGet stays null and that null
            // is what gets set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, viewModelObsFileNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obsFileName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
