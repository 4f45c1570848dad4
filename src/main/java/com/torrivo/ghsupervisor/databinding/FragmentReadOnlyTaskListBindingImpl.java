package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

/**
 * Binds fragment_read_only_task_list. Only viewModel.obsLocation is observed, and the location's
 * name becomes the header text.
 */
public class FragmentReadOnlyTaskListBindingImpl extends FragmentReadOnlyTaskListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvHeaderLabel carries an expression and is found by its binding tag at slot 1. The views
        // below have ids only and take slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrivo.data.R.id.ivBack, 2);
        sViewsWithIds.put(R.id.btnAddTask, 3);
        sViewsWithIds.put(R.id.tlSchedulerTimeline, 4);
        sViewsWithIds.put(R.id.rvReadOnlyTaskList, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReadOnlyTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReadOnlyTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 watches viewModel.obsLocation.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.alamkanak.weekview.WeekView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeaderLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask, so a full invalidate rereads the location.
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
            setViewModel((com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new viewModel rereads obsLocation and moves the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsLocation((androidx.lifecycle.MutableLiveData<com.torrivo.data.models.hogModels.CbLocation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsLocation(androidx.lifecycle.MutableLiveData<com.torrivo.data.models.hogModels.CbLocation> ViewModelObsLocation, int fieldId) {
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
        com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.torrivo.data.models.hogModels.CbLocation> viewModelObsLocation = null;
        com.torrivo.data.models.hogModels.CbLocation viewModelObsLocationGetValue = null;
        java.lang.String viewModelObsLocationLocationName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.obsLocation
                    viewModelObsLocation = viewModel.getObsLocation();
                }
                // Registering null when viewModel is null removes the old observer.
                updateLiveDataRegistration(0, viewModelObsLocation);


                if (viewModelObsLocation != null) {
                    // read viewModel.obsLocation.getValue()
                    viewModelObsLocationGetValue = viewModelObsLocation.getValue();
                }


                if (viewModelObsLocationGetValue != null) {
                    // read viewModel.obsLocation.getValue().locationName
                    viewModelObsLocationLocationName = viewModelObsLocationGetValue.getLocationName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Until the location is loaded the header receives null and shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderLabel, viewModelObsLocationLocationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obsLocation
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
