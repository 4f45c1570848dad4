/*
 * Keeps the add-task screen's views in step with a scheduler view model and host fragment: a
 * progress bar, the add button's enabled state and the visibility of an included task form.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the LiveData
 * those bits cover, and writes the results to the views. Host and view model are also passed to
 * the included PartialLayoutAddTaskV3Binding, whose own pending work runs at the end of each pass
 * and is counted by hasPendingBindings. The constructor must locate every view before
 * invalidateAll schedules the first full pass.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

/**
 * Suppresses the unchecked-cast warnings that the generic MutableLiveData casts in onFieldChange
 * would raise.
 */
@SuppressWarnings("unchecked")
public class FragmentAddTaskBindingImpl extends FragmentAddTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the number of slots passed to mapBindings, indexes 0 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at slot 2, the ScrollView, and its binding fills slot
        // 4, which the constructor casts to PartialLayoutAddTaskV3Binding.
        sIncludes.setIncludes(2, 
            new String[] {"partial_layout_add_task_v3"},
            new int[] {4},
            new int[] {R.layout.partial_layout_add_task_v3});
        // Views that have ids but no bound expression get fixed slots 5 to 8, so mapBindings can
        // hand them to the constructor as plain fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeaderLabel, 5);
        sViewsWithIds.put(com.torrivo.data.R.id.ivBack, 6);
        sViewsWithIds.put(R.id.tlSchedulerTimeline, 7);
        sViewsWithIds.put(R.id.vgl60, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    
    /**
     * mapBindings walks root once and returns the 9-slot array that the private constructor
     * unpacks by index.
     */
    public FragmentAddTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding watches: 0 obsIsTaskDataFilled, 1 the
        // included layout, 2 obsIsDataLoading and 3 obsTask, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (com.torrivo.ghsupervisor.databinding.PartialLayoutAddTaskV3Binding) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (com.alamkanak.weekview.WeekView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        this.btnAddTask.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbDashboardApiData.setTag(null);
        // Links the included binding to this one, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.plAddTaskLayout);
        this.scView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; it comes last so every field above is set before
        // executeBindings can read it.
        invalidateAll();
    }

    /**
     * Bit 0x40 is in every mask tested by executeBindings, so the next pass recomputes all values
     * and passes host and viewModel to the included layout again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included layout is invalidated too, so its own views are rebound in the same pass
        // through executeBindingsOn.
        plAddTaskLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any own bit is set or the included layout still has work; the lock is
        // the same one that writers of mDirtyFlags use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plAddTaskLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 14 goes to setHost and 27 to setViewModel; any other id
        // leaves the binding untouched and returns false.
        boolean variableSet = true;
        // host
        if (14 == variableId) {
            setHost((com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment) variable);
        }
        // viewModel
        else if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x10 only selects passing the host to the included layout (mask 0x50); no view
            // in this layout reads host directly.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners of id 14 before the rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask (0x65, 0x64, 0x68, 0x60), so a new view model
            // re-reads all three LiveData fields and moves their observers to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout's LiveData observers are tied to the same owner as
        // this binding's.
        plAddTaskLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or setContainedBinding:
        // slot 1 is the included binding and the others are view-model LiveData. Unknown slots
        // return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsIsTaskDataFilled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlAddTaskLayout((com.torrivo.ghsupervisor.databinding.PartialLayoutAddTaskV3Binding) object, fieldId);
            case 2 :
                return onChangeViewModelObsIsDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelObsTask((androidx.lifecycle.MutableLiveData<com.torrivo.data.models.hogModels.CbTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsIsTaskDataFilled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelObsIsTaskDataFilled, int fieldId) {
        // fieldId 0 means the whole object changed, which is what a LiveData update reports; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlAddTaskLayout(com.torrivo.ghsupervisor.databinding.PartialLayoutAddTaskV3Binding PlAddTaskLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks tested by executeBindings, so it only makes
                    // hasPendingBindings true and starts a pass; executeBindingsOn updates the
                    // included layout's own views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsIsDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelObsIsDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in mask 0x65 as well as 0x64, so a loading change re-evaluates
                    // the button's enabled state as well as the progress bar.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsTask(androidx.lifecycle.MutableLiveData<com.torrivo.data.models.hogModels.CbTask> ViewModelObsTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reaches only mask 0x68, which controls the included layout's
                    // visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass sees one host and one view
        // model.
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment host = mHost;
        com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObsIsTaskDataFilled = null;
        java.lang.Boolean viewModelObsIsTaskDataFilledGetValue = null;
        boolean viewModelObsIsTaskDataFilledBool = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObsIsDataLoading = null;
        java.lang.Boolean viewModelObsIsDataLoadingGetValue = null;
        boolean viewModelObsIsDataLoadingBool = false;
        boolean viewModelObsIsDataLoadingBoolNot = false;
        androidx.lifecycle.MutableLiveData<com.torrivo.data.models.hogModels.CbTask> viewModelObsTask = null;
        com.torrivo.data.models.hogModels.CbTask viewModelObsTaskGetValue = null;
        int viewModelObsIsDataLoadingViewVISIBLEViewGONE = 0;
        int viewModelObsTaskJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean viewModelObsIsTaskDataFilledBoolViewModelObsIsDataLoadingBoolNotBooleanFalse = false;

        // 0x6d is the union of the three value masks below; when only 0x10 or 0x2 is set, every
        // LiveData read is skipped.
        if ((dirtyFlags & 0x6dL) != 0) {
            if((dirtyFlags & 0x65L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsIsTaskDataFilled
                        viewModelObsIsTaskDataFilled = viewModel.getObsIsTaskDataFilled();
                    }
                    // Points slot 0 at the current LiveData, or clears it when that is null, so a
                    // later setValue on it reaches onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelObsIsTaskDataFilled);


                    if (viewModelObsIsTaskDataFilled != null) {
                        // read viewModel.obsIsTaskDataFilled.getValue()
                        viewModelObsIsTaskDataFilledGetValue = viewModelObsIsTaskDataFilled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsTaskDataFilled.getValue())
                    viewModelObsIsTaskDataFilledBool = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObsIsTaskDataFilledGetValue);
                // safeUnbox has turned a null value into false. 0x1000 marks the filled branch and
                // 0x800 the other; only 0x1000 is tested later, to decide whether the loading
                // value must be read and negated.
                if((dirtyFlags & 0x65L) != 0) {
                    if(viewModelObsIsTaskDataFilledBool) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Drives the progress bar. safeUnbox turns a null value, or a missing view model, into
            // false, so getValue() null gives false, which gives GONE.
            if((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsIsDataLoading
                        viewModelObsIsDataLoading = viewModel.getObsIsDataLoading();
                    }
                    updateLiveDataRegistration(2, viewModelObsIsDataLoading);


                    if (viewModelObsIsDataLoading != null) {
                        // read viewModel.obsIsDataLoading.getValue()
                        viewModelObsIsDataLoadingGetValue = viewModelObsIsDataLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataLoading.getValue())
                    viewModelObsIsDataLoadingBool = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObsIsDataLoadingGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelObsIsDataLoadingBool) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataLoading.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelObsIsDataLoadingViewVISIBLEViewGONE = ((viewModelObsIsDataLoadingBool) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Drives the task form's visibility from whether obsTask currently holds a task.
            if((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsTask
                        viewModelObsTask = viewModel.getObsTask();
                    }
                    updateLiveDataRegistration(3, viewModelObsTask);


                    if (viewModelObsTask != null) {
                        // read viewModel.obsTask.getValue()
                        viewModelObsTaskGetValue = viewModelObsTask.getValue();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    // A null task, a null LiveData or a null view model leaves the value null, so
                    // the form is GONE; any CbTask makes it VISIBLE.
                    if(viewModelObsTaskGetValue != null) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.obsTask.getValue() != null ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelObsTaskJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelObsTaskGetValue) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // only needed when the task data is filled: the button is then enabled while nothing is loading
        if ((dirtyFlags & 0x1000L) != 0) {

                // Loading is read again here because the block above runs only for mask 0x64; when
                // a change of the filled state alone sets 0x1, the loading value would otherwise
                // stay unread.
                if (viewModel != null) {
                    // read viewModel.obsIsDataLoading
                    viewModelObsIsDataLoading = viewModel.getObsIsDataLoading();
                }
                // Registering slot 2 again with the same LiveData keeps its existing observer
                // instead of adding a second one.
                updateLiveDataRegistration(2, viewModelObsIsDataLoading);


                if (viewModelObsIsDataLoading != null) {
                    // read viewModel.obsIsDataLoading.getValue()
                    viewModelObsIsDataLoadingGetValue = viewModelObsIsDataLoading.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataLoading.getValue())
                viewModelObsIsDataLoadingBoolNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelObsIsDataLoadingGetValue);
        }

        // Button rule: enabled only when filled and not loading. For example, filled true and
        // loading false set 0x1000 and BoolNot true, so it is enabled; filled true and loading
        // true give false; filled false gives false without the loading value being used.
        if ((dirtyFlags & 0x65L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsTaskDataFilled.getValue()) ? !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.obsIsDataLoading.getValue()) : false
                viewModelObsIsTaskDataFilledBoolViewModelObsIsDataLoadingBoolNotBooleanFalse = ((viewModelObsIsTaskDataFilledBool) ? (viewModelObsIsDataLoadingBoolNot) : (false));
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.btnAddTask.setEnabled(viewModelObsIsTaskDataFilledBoolViewModelObsIsDataLoadingBoolNotBooleanFalse);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.pbDashboardApiData.setVisibility(viewModelObsIsDataLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Visibility is applied to the included layout's root view, not to the ScrollView that
            // contains it.
            this.plAddTaskLayout.getRoot().setVisibility(viewModelObsTaskJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // The host reaches the included layout only after setHost or a full invalidate (0x50).
        if ((dirtyFlags & 0x50L) != 0) {
            this.plAddTaskLayout.setHost(host);
        }
        // The included layout gets the same view model only after setViewModel or a full
        // invalidate (0x60).
        if ((dirtyFlags & 0x60L) != 0) {
            this.plAddTaskLayout.setViewModel(viewModel);
        }
        // Runs the included layout's pending bindings after this binding's values are pushed, so
        // it binds with the host and view model just assigned.
        executeBindingsOn(plAddTaskLayout);
    }
}
