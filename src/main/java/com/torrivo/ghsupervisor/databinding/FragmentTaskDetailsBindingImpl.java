/*
 * Binds the task details screen to a TaskDetailsViewModel: six LiveData values from the view model
 * drive the header text, two progress bars, the enabled state and visibility of four action
 * buttons, and values handed to two included child bindings. Each LiveData change or view model
 * swap sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock, re-reads only the values whose own bit, the view model bit 0x100 or
 * the full-refresh bit 0x200 is set, and pushes them into the views. LiveData observers deliver
 * changes only while a lifecycle owner is set, and that owner is passed on to both child bindings.
 * The children run their own pending work at the end of every pass.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrivo.ghsupervisor.R;

public class FragmentTaskDetailsBindingImpl extends FragmentTaskDetailsBinding {

    /**
     * Describes the two included layouts. The view in slot 7 holds partial_task_details, bound
     * into slot 11, and the view in slot 8 holds partial_fragment_content_details_extends, bound
     * into slot 10. The size 16 matches the bindings array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are located by resource id rather than by a binding tag, mapped to array slots 12
     * to 15. They become base-class fields, but no values are pushed into them here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(7, 
            new String[] {"partial_task_details"},
            new int[] {11},
            new int[] {R.layout.partial_task_details});
        sIncludes.setIncludes(8, 
            new String[] {"partial_fragment_content_details_extends"},
            new int[] {10},
            new int[] {R.layout.partial_fragment_content_details_extends});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 12);
        // This id comes from the com.torrivo.data module's R class, not from this module's R.
        sViewsWithIds.put(com.torrivo.data.R.id.ivBack, 13);
        sViewsWithIds.put(R.id.tvCurrentTask, 14);
        sViewsWithIds.put(R.id.textView4, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container of the partial_task_details include; it is held only so its tag can be cleared in
     * the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * Progress bar whose visibility follows the inverse of obsDataLoaded; see the 0x308 block in
     * executeBindings.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;

    /**
     * mapBindings walks the root view and returns a 16-slot array of views and included bindings,
     * which the private constructor casts into fields. Slot numbers must stay in step with
     * sIncludes and sViewsWithIds, or the casts pick up the wrong objects.
     */
    public FragmentTaskDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTaskDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observer slots, one for each case of onFieldChange from 0 to 7.
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[6]
            , (com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsExtendsBinding) bindings[10]
            , (com.torrivo.ghsupervisor.databinding.PartialTaskDetailsBinding) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings finds bound views through their tags. Once the views are held in fields,
        // those tags are reset to null.
        this.btnAssignTask.setTag(null);
        this.btnEditTask.setTag(null);
        this.btnStartTask.setTag(null);
        this.btnUpdateTask.setTag(null);
        this.clTask.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.pbDashboardApiData.setTag(null);
        // Links each included binding to this one, so that a rebind requested by a child is
        // handled through this binding and the child's work runs from executeBindings.
        setContainedBinding(this.plTaskDetails);
        setContainedBinding(this.plTaskHistory);
        this.tvHeaderLabel.setTag(null);
        setRootTag(root);
        // Instance field initializers have already run at this point, so invalidateAll replaces
        // the all-ones starting value of mDirtyFlags with 0x200 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets only bit 9 (0x200), not every bit. Every block mask in executeBindings includes 0x200,
     * so this single bit re-reads all six LiveData values, hands the view model to plTaskHistory
     * and turns on the header marquee. Both children are invalidated as well, and then one rebind
     * is requested for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        plTaskDetails.invalidateAll();
        plTaskHistory.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if either included binding still has pending
     * bindings, so a caller that waits on this result also waits for the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plTaskDetails.hasPendingBindings()) {
            return true;
        }
        if (plTaskHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 27 is accepted, and it is routed to setViewModel. Any other id returns
     * false and changes nothing, so callers can tell that this layout does not declare that
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is part of every block mask in executeBindings, so a new view model, including
     * null, makes the next pass re-read all six LiveData fields from it, move each observer to the
     * new LiveData and hand the model to plTaskHistory. With null, every value falls back to its
     * default: buttons disabled and GONE, header text null, the obsDataLoaded bar VISIBLE and the
     * saving bar GONE.
     */
    @Override
    public void setViewModel(@Nullable com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that the bindable view model changed, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Gives both included bindings the same owner as this binding. LiveData-backed bindings
     * receive updates only while a lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        plTaskDetails.setLifecycleOwner(lifecycleOwner);
        plTaskHistory.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0 to 5) or one of the child
     * slots 6 and 7, and each handler sets bit 1 << localFieldId. A true result lets the base
     * class request a rebind; an unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsEquipmentStateColor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObsContentDetails((androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel>) object, fieldId);
            case 2 :
                return onChangeViewModelObsHeading((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelObsDataLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelObsTaskManagementConfiguration((androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, com.torrivo.data.models.hogModels.CbTaskManagementItemDefinition>>) object, fieldId);
            case 5 :
                return onChangeViewModelObsIsTaskBeingSaved((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePlTaskHistory((com.torrivo.ghsupervisor.databinding.PartialTaskDetailsBinding) object, fieldId);
            case 7 :
                return onChangePlTaskDetails((com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsExtendsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, counts, and LiveData observers report their
     * changes with that id. Any other fieldId is ignored and returns false. The handlers below
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelObsEquipmentStateColor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsEquipmentStateColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsContentDetails(androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel> ViewModelObsContentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsHeading(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsDataLoaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelObsDataLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsTaskManagementConfiguration(androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, com.torrivo.data.models.hogModels.CbTaskManagementItemDefinition>> ViewModelObsTaskManagementConfiguration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsIsTaskBeingSaved(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelObsIsTaskBeingSaved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x40 and 0x80 are outside the 0x33f mask tested in executeBindings. A change reported
     * by an included binding therefore triggers a pass that updates no view here, and the child's
     * own work still runs through executeBindingsOn.
     */
    private boolean onChangePlTaskHistory(com.torrivo.ghsupervisor.databinding.PartialTaskDetailsBinding PlTaskHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlTaskDetails(com.torrivo.ghsupervisor.databinding.PartialFragmentContentDetailsExtendsBinding PlTaskDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step, so a change that arrives while
        // the views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from the same view model even if
        // setViewModel runs meanwhile.
        com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelObsEquipmentStateColorGetValue = null;
        com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel viewModelObsContentDetailsGetValue = null;
        java.lang.String viewModelObsHeadingGetValue = null;
        // These are the defaults when a block is skipped. 0 equals View.VISIBLE, but each int is
        // applied only under the same mask that computes it, so the default never reaches a view.
        int viewModelObsDataLoadedGetValueInverseViewVISIBLEViewGONE = 0;
        boolean cbEditTaskEnable = false;
        boolean cbUpdateTaskEnable = false;
        boolean cbStartTaskEnable = false;
        boolean cbAssignTaskEnable = false;
        int cbEditTaskDisplayViewVISIBLEViewGONE = 0;
        int cbUpdateTaskDisplayViewVISIBLEViewGONE = 0;
        int cbStartTaskDisplayViewVISIBLEViewGONE = 0;
        int cbAssignTaskDisplayViewVISIBLEViewGONE = 0;
        int viewModelObsIsTaskBeingSavedGetValueViewVISIBLEViewGONE = 0;

        // 0x33f covers bits 0 to 5, the view model bit 0x100 and the full-refresh bit 0x200. Each
        // inner block tests its own LiveData bit plus 0x300. For example, after invalidateAll
        // dirtyFlags is 0x200, and 0x200 & 0x301 is nonzero, so every block runs.
        if ((dirtyFlags & 0x33fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsEquipmentStateColor = null;

                    if (viewModel != null) {
                        // read viewModel.obsEquipmentStateColor
                        viewModelObsEquipmentStateColor = viewModel.getObsEquipmentStateColor();
                    }
                    // Moves observer slot 0 onto the current LiveData, or drops it when the view
                    // model or its LiveData is null. The slot number must match case 0 of
                    // onFieldChange, and the blocks below do the same for slots 1 to 5.
                    updateLiveDataRegistration(0, viewModelObsEquipmentStateColor);


                    if (viewModelObsEquipmentStateColor != null) {
                        // read viewModel.obsEquipmentStateColor.getValue()
                        viewModelObsEquipmentStateColorGetValue = viewModelObsEquipmentStateColor.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    androidx.lifecycle.MutableLiveData<com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel> viewModelObsContentDetails = null;

                    if (viewModel != null) {
                        // read viewModel.obsContentDetails
                        viewModelObsContentDetails = viewModel.getObsContentDetails();
                    }
                    updateLiveDataRegistration(1, viewModelObsContentDetails);


                    if (viewModelObsContentDetails != null) {
                        // read viewModel.obsContentDetails.getValue()
                        viewModelObsContentDetailsGetValue = viewModelObsContentDetails.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelObsHeading = null;

                    if (viewModel != null) {
                        // read viewModel.obsHeading
                        viewModelObsHeading = viewModel.getObsHeading();
                    }
                    updateLiveDataRegistration(2, viewModelObsHeading);


                    if (viewModelObsHeading != null) {
                        // read viewModel.obsHeading.getValue()
                        viewModelObsHeadingGetValue = viewModelObsHeading.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObsDataLoaded = null;
                    java.lang.Boolean viewModelObsDataLoadedGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.obsDataLoaded
                        viewModelObsDataLoaded = viewModel.getObsDataLoaded();
                    }
                    updateLiveDataRegistration(3, viewModelObsDataLoaded);

                if (viewModelObsDataLoaded != null) {
                    // read viewModel.obsDataLoaded.getValue()
                    viewModelObsDataLoadedGetValue = viewModelObsDataLoaded.getValue();
                }

                    // read !viewModel.obsDataLoaded.getValue()
                    boolean viewModelObsDataLoadedGetValueInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelObsDataLoadedGetValue);
                // safeUnbox turns null into false, so mboundView9 is VISIBLE when obsDataLoaded is
                // null or false and GONE only when it holds true. The 0x400 and 0x800 bits record
                // which way the value went, in the local copy only; mDirtyFlags is not touched.
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelObsDataLoadedGetValueInverse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read !viewModel.obsDataLoaded.getValue() ? View.VISIBLE : View.GONE
                    viewModelObsDataLoadedGetValueInverseViewVISIBLEViewGONE = ((viewModelObsDataLoadedGetValueInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // All four buttons share bit 0x10, so any change to the configuration map recomputes
            // and reapplies every button's state.
            if ((dirtyFlags & 0x310L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, com.torrivo.data.models.hogModels.CbTaskManagementItemDefinition>> viewModelObsTaskManagementConfiguration = null;
                    java.util.Map<java.lang.String, com.torrivo.data.models.hogModels.CbTaskManagementItemDefinition> viewModelObsTaskManagementConfigurationGetValue = null;
                    com.torrivo.data.models.hogModels.CbTaskManagementItemDefinition cbEditTask = null;
                    com.torrivo.data.models.hogModels.CbTaskManagementItemDefinition cbUpdateTask = null;
                    com.torrivo.data.models.hogModels.CbTaskManagementItemDefinition cbStartTask = null;
                    com.torrivo.data.models.hogModels.CbTaskManagementItemDefinition cbAssignTask = null;
                    boolean cbEditTaskDisplay = false;
                    boolean cbUpdateTaskDisplay = false;
                    boolean cbStartTaskDisplay = false;
                    boolean cbAssignTaskDisplay = false;

                    if (viewModel != null) {
                        // read viewModel.obsTaskManagementConfiguration
                        viewModelObsTaskManagementConfiguration = viewModel.getObsTaskManagementConfiguration();
                    }
                    updateLiveDataRegistration(4, viewModelObsTaskManagementConfiguration);


                    if (viewModelObsTaskManagementConfiguration != null) {
                        // read viewModel.obsTaskManagementConfiguration.getValue()
                        viewModelObsTaskManagementConfigurationGetValue = viewModelObsTaskManagementConfiguration.getValue();
                    }


                // A null map, or a map without one of the four keys, leaves that action's enable
                // and display flags at false, so its button ends up disabled and GONE. Example: a
                // map holding only startTask with display true and enable false shows btnStartTask
                // disabled and hides the other three buttons.
                if (viewModelObsTaskManagementConfigurationGetValue != null) {
                        cbEditTask = viewModelObsTaskManagementConfigurationGetValue.get("editTask");
                        cbUpdateTask = viewModelObsTaskManagementConfigurationGetValue.get("updateTask");
                        cbStartTask = viewModelObsTaskManagementConfigurationGetValue.get("startTask");
                        cbAssignTask = viewModelObsTaskManagementConfigurationGetValue.get("assignTask");
                }


                if (cbEditTask != null) {
                        cbEditTaskEnable = cbEditTask.getEnable();
                        cbEditTaskDisplay = cbEditTask.getDisplay();
                }
                if (cbUpdateTask != null) {
                        cbUpdateTaskDisplay = cbUpdateTask.getDisplay();
                        cbUpdateTaskEnable = cbUpdateTask.getEnable();
                }
                if (cbStartTask != null) {
                        cbStartTaskDisplay = cbStartTask.getDisplay();
                        cbStartTaskEnable = cbStartTask.getEnable();
                }
                if (cbAssignTask != null) {
                        cbAssignTaskDisplay = cbAssignTask.getDisplay();
                        cbAssignTaskEnable = cbAssignTask.getEnable();
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(cbEditTaskDisplay) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(cbUpdateTaskDisplay) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(cbStartTaskDisplay) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(cbAssignTaskDisplay) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // VISIBLE when the display flag is true, otherwise GONE, so a hidden action
                    // takes up no layout space.
                    cbUpdateTaskDisplayViewVISIBLEViewGONE = ((cbUpdateTaskDisplay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    cbEditTaskDisplayViewVISIBLEViewGONE = ((cbEditTaskDisplay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    cbAssignTaskDisplayViewVISIBLEViewGONE = ((cbAssignTaskDisplay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    cbStartTaskDisplayViewVISIBLEViewGONE = ((cbStartTaskDisplay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelObsIsTaskBeingSaved = null;
                    java.lang.Boolean viewModelObsIsTaskBeingSavedGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.obsIsTaskBeingSaved
                        viewModelObsIsTaskBeingSaved = viewModel.getObsIsTaskBeingSaved();
                    }
                    updateLiveDataRegistration(5, viewModelObsIsTaskBeingSaved);


                if (viewModelObsIsTaskBeingSaved != null) {
                    // read viewModel.obsIsTaskBeingSaved.getValue()
                    viewModelObsIsTaskBeingSavedGetValue = viewModelObsIsTaskBeingSaved.getValue();
                }

                    // A null or false value hides pbDashboardApiData (GONE); the bar is VISIBLE
                    // only while obsIsTaskBeingSaved holds true.
                    boolean viewModelObsIsTaskBeingSavedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObsIsTaskBeingSavedGetValue);
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelObsIsTaskBeingSavedBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.obsIsTaskBeingSaved.getValue() ? View.VISIBLE : View.GONE
                    viewModelObsIsTaskBeingSavedGetValueViewVISIBLEViewGONE = ((viewModelObsIsTaskBeingSavedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each setter below runs only under the mask that computed its value, so views whose
        // inputs did not change are left alone.
        if ((dirtyFlags & 0x310L) != 0) {

            // Enabled state and visibility come from separate flags: a button can be visible but
            // disabled, or GONE while enabled.
            this.btnAssignTask.setEnabled(cbAssignTaskEnable);
            this.btnAssignTask.setVisibility(cbAssignTaskDisplayViewVISIBLEViewGONE);
            this.btnEditTask.setEnabled(cbEditTaskEnable);
            this.btnEditTask.setVisibility(cbEditTaskDisplayViewVISIBLEViewGONE);
            this.btnStartTask.setEnabled(cbStartTaskEnable);
            this.btnStartTask.setVisibility(cbStartTaskDisplayViewVISIBLEViewGONE);
            this.btnUpdateTask.setEnabled(cbUpdateTaskEnable);
            this.btnUpdateTask.setVisibility(cbUpdateTaskDisplayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView9.setVisibility(viewModelObsDataLoadedGetValueInverseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.pbDashboardApiData.setVisibility(viewModelObsIsTaskBeingSavedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The equipment state colour is passed to plTaskDetails as a String, null included;
            // how it is shown is left to that child binding.
            this.plTaskDetails.setColor(viewModelObsEquipmentStateColorGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.plTaskDetails.setVm(viewModelObsContentDetailsGetValue);
        }
        // Mask 0x300 has no LiveData bit, so plTaskHistory receives the whole view model only when
        // the model is replaced or everything is invalidated, not when one of its LiveData values
        // changes.
        if ((dirtyFlags & 0x300L) != 0) {

            this.plTaskHistory.setVm(viewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches
            // the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderLabel, viewModelObsHeadingGetValue);
        }
        // The marquee is enabled only on a full refresh (0x200), which happens at construction and
        // on each invalidateAll; setViewModel alone does not repeat it.
        if ((dirtyFlags & 0x200L) != 0) {

            com.torrivo.ghsupervisor.common.BindingAdaptersKt.enableMarquee(this.tvHeaderLabel, true);
        }
        // Runs each included binding's pending work after values were pushed into it above, so the
        // children apply this pass's values within the same pass.
        executeBindingsOn(plTaskDetails);
        executeBindingsOn(plTaskHistory);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obsEquipmentStateColor
        flag 1 (0x2L): viewModel.obsContentDetails
        flag 2 (0x4L): viewModel.obsHeading
        flag 3 (0x8L): viewModel.obsDataLoaded
        flag 4 (0x10L): viewModel.obsTaskManagementConfiguration
        flag 5 (0x20L): viewModel.obsIsTaskBeingSaved
        flag 6 (0x40L): plTaskHistory
        flag 7 (0x80L): plTaskDetails
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): !viewModel.obsDataLoaded.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): !viewModel.obsDataLoaded.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): editTask.getDisplay() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): editTask.getDisplay() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): startTask.getDisplay() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): startTask.getDisplay() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): assignTask.getDisplay() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): assignTask.getDisplay() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): updateTask.getDisplay() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): updateTask.getDisplay() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.obsIsTaskBeingSaved.getValue() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.obsIsTaskBeingSaved.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
