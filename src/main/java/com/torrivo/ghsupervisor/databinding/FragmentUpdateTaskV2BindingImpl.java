package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

/**
 * Binds fragment_update_task_v2. viewModel.obsTitle becomes the header text, and
 * viewModel.obsIsDataFilled enables the save button.
 */
public class FragmentUpdateTaskV2BindingImpl extends FragmentUpdateTaskV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvHeaderLabel (slot 1) and btnSave (slot 2) carry expressions and are found by their
        // binding tags. The two views below have ids only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrivo.data.R.id.ivBack, 3);
        sViewsWithIds.put(R.id.rvUpdateTask, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUpdateTaskV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateTaskV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is obsTitle and 1 is obsIsDataFilled, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeaderLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd and 0xe masks, so all bindings rerun.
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
        // 27: id of the viewModel binding variable
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.UpdateTaskV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.UpdateTaskV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObsIsDataFilled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsTitle, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsIsDataFilled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelObsIsDataFilled, int fieldId) {
        // 0: the whole observed object changed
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.UpdateTaskV2ViewModel viewModel = mViewModel;
        java.lang.String viewModelObsTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObsIsDataFilled = null;
        java.lang.Boolean viewModelObsIsDataFilledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelObsIsDataFilledGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd: the title changed, the viewModel changed, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.obsTitle
                    viewModelObsTitle = viewModel.getObsTitle();
                }
                updateLiveDataRegistration(0, viewModelObsTitle);


                if (viewModelObsTitle != null) {
                    // read viewModel.obsTitle.getValue()
                    viewModelObsTitleGetValue = viewModelObsTitle.getValue();
                }
            }
            // 0xe: the filled flag changed, the viewModel changed, or everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.obsIsDataFilled
                    viewModelObsIsDataFilled = viewModel.getObsIsDataFilled();
                }
                updateLiveDataRegistration(1, viewModelObsIsDataFilled);


                if (viewModelObsIsDataFilled != null) {
                    // read viewModel.obsIsDataFilled.getValue()
                    viewModelObsIsDataFilledGetValue = viewModelObsIsDataFilled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataFilled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelObsIsDataFilledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObsIsDataFilledGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox turns a null Boolean into false, so save stays disabled until the fields
            // are known to be filled.
            this.btnSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelObsIsDataFilledGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderLabel, viewModelObsTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obsTitle
        flag 1 (0x2L): viewModel.obsIsDataFilled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
