/*
 * Connects the add-task form to a SchedulerViewModel and a SchedulerFragment host. It fills five
 * text views, a progress bar, two chip groups, a yes/no radio pair and 27 included field
 * sub-bindings from the view model's LiveData values. Setters and LiveData change callbacks only
 * OR a bit into the shared mDirtyFlags mask and ask for a rebind. executeBindings later snapshots
 * and clears that mask, re-reads just the sources whose bits are set, re-registers their observers
 * and pushes the results into views and sub-bindings. After its initializer, every read and write
 * of mDirtyFlags happens under synchronized(this), and the constructor maps all views before
 * invalidateAll schedules the first full pass.
 */
package com.torrivo.ghsupervisor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.torrivo.data.models.hogModels.CbEquipmentDefinition;
import com.torrivo.data.models.hogModels.CbTask;
import com.torrivo.data.models.hogModels.CbUserDefinition;
import com.torrivo.ghsupervisor.BR;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel;

import java.util.List;

/**
 * Holds bound view references through superclass fields plus six private ones, and tracks which
 * inputs changed in one long bit mask. Bits 0–39 follow the local field ids handled by
 * onFieldChange, bit 41 marks the host, bit 42 the view model and bit 43 a full invalidation.
 */
public class PartialLayoutAddTaskV3BindingImpl extends PartialLayoutAddTaskV3Binding {


    /**
     * Describes the 27 included layouts. All hang off slot 0, the root, and occupy binding slots
     * 22 through 48.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of three views that no expression binds but that the superclass still exposes:
     * rg_isActivityComplete, ivAddImage and rvReferenceImages. They go to slots 49, 50 and 51.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 52 is the total slot count: 0–21 for tagged views in the layout, 22–48 for included
        // bindings and 49–51 for the id-only views. It must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // The three arrays are positional: the n-th name, the n-th slot index and the n-th layout
        // resource describe the same include. Adding or removing an include means changing all
        // three in step, or slots and layouts stop lining up.
        sIncludes.setIncludes(0,
                new String[] {"partial_scheduler_selection_view", "partial_scheduler_selection_view", "partial_scheduler_selection_view", "partial_scheduler_selection_view", "partial_scheduler_selection_view", "partial_scheduler_selection_view", "partial_scheduler_selection_view", "partial_scheduler_numeric_input_view", "partial_scheduler_selection_view", "partial_scheduler_numeric_input_view", "partial_scheduler_numeric_input_view", "partial_scheduler_selection_view", "partial_scheduler_selection_view", "partial_scheduler_numeric_input_view", "partial_scheduler_selection_view", "partial_scheduler_selection_view", "partial_scheduler_date_time_view", "partial_scheduler_selection_view", "partial_scheduler_date_time_view", "partial_scheduler_date_time_view", "partial_scheduler_date_time_view", "partial_scheduler_date_time_view", "partial_scheduler_selection_view", "partial_scheduler_selection_view", "partial_scheduler_selection_view", "partial_scheduler_text_input_view", "partial_scheduler_text_input_view"},
                new int[] {22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48},
                new int[] {com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_numeric_input_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_numeric_input_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_numeric_input_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_numeric_input_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_date_time_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_date_time_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_date_time_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_date_time_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_date_time_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_selection_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_text_input_view,
                        com.torrivo.ghsupervisor.R.layout.partial_scheduler_text_input_view});
        // Views listed here have an id but no binding expression, so mapBindings locates them by
        // id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rg_isActivityComplete, 49);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.ivAddImage, 50);
        sViewsWithIds.put(com.torrivo.ghsupervisor.R.id.rvReferenceImages, 51);
    }
    /**
     * Views at slots 1–5 that expressions bind but that have no public field in the superclass.
     * Slots 1, 4 and 5 receive unit text, and all five receive conditional visibility in
     * executeBindings.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * Slot 21 progress bar whose only binding is its visibility, driven by the view model's
     * image-loading flag.
     */
    private final ProgressBar mboundView21;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;

    /**
     * Public entry point. mapBindings walks the inflated root once and fills a 52-slot array with
     * views and included bindings, following sIncludes and sViewsWithIds. The private constructor
     * then picks typed entries out of that array.
     */
    public PartialLayoutAddTaskV3BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each mapped slot to its declared type. The slot numbers in the super call must line up
     * with the parameter order of the superclass constructor; a mismatch shows up only at run
     * time, as a ClassCastException or a wrong view in a field.
     */
    private PartialLayoutAddTaskV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 40 is the number of local field ids this binding can observe, 0 through 39, matching the
        // cases of onFieldChange. The superclass sizes its listener table from it.
        super(bindingComponent, root, 40
                , (ChipGroup) bindings[18]
                , (ChipGroup) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[50]
                , (PartialSchedulerDateTimeViewBinding) bindings[43]
                , (PartialSchedulerNumericInputViewBinding) bindings[35]
                , (PartialSchedulerDateTimeViewBinding) bindings[42]
                , (PartialSchedulerSelectionViewBinding) bindings[36]
                , (PartialSchedulerSelectionViewBinding) bindings[37]
                , (PartialSchedulerSelectionViewBinding) bindings[30]
                , (PartialSchedulerSelectionViewBinding) bindings[26]
                , (PartialSchedulerSelectionViewBinding) bindings[28]
                , (PartialSchedulerSelectionViewBinding) bindings[25]
                , (PartialSchedulerSelectionViewBinding) bindings[27]
                , (PartialSchedulerSelectionViewBinding) bindings[45]
                , (PartialSchedulerSelectionViewBinding) bindings[46]
                , (PartialSchedulerTextInputViewBinding) bindings[47]
                , (PartialSchedulerSelectionViewBinding) bindings[22]
                , (PartialSchedulerSelectionViewBinding) bindings[44]
                , (PartialSchedulerDateTimeViewBinding) bindings[38]
                , (PartialSchedulerSelectionViewBinding) bindings[39]
                , (PartialSchedulerSelectionViewBinding) bindings[33]
                , (PartialSchedulerSelectionViewBinding) bindings[34]
                , (PartialSchedulerNumericInputViewBinding) bindings[29]
                , (PartialSchedulerDateTimeViewBinding) bindings[41]
                , (PartialSchedulerNumericInputViewBinding) bindings[31]
                , (PartialSchedulerNumericInputViewBinding) bindings[32]
                , (PartialSchedulerDateTimeViewBinding) bindings[40]
                , (PartialSchedulerTextInputViewBinding) bindings[48]
                , (PartialSchedulerSelectionViewBinding) bindings[23]
                , (PartialSchedulerSelectionViewBinding) bindings[24]
                , (RadioButton) bindings[14]
                , (RadioButton) bindings[13]
                , (RadioGroup) bindings[49]
                , (RecyclerView) bindings[51]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                );
        // Clearing the tags that mapBindings used to find each bound view frees the views' tag for
        // other use. The id-only views at slots 49–51 carry no such tag and are not touched here.
        this.cgSupportingEquipments.setTag(null);
        this.cgSupportingOperator.setTag(null);
        this.clAddTask.setTag(null);
        this.clIsActivityComplete.setTag(null);
        this.clReferenceImagesList.setTag(null);
        this.clSupportingEquipmentsList.setTag(null);
        this.clSupportingOperatorsList.setTag(null);
        // Each private view is taken from its slot and its mapping tag is cleared straight away,
        // in the same way as the public views above.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Linking every included binding to this one routes their rebind requests through this
        // parent. One executeBindings pass, ending in its executeBindingsOn calls, then refreshes
        // parent and children together.
        setContainedBinding(this.plActualEndDate);
        setContainedBinding(this.plActualQuantity);
        setContainedBinding(this.plActualStartDate);
        setContainedBinding(this.plBoltSize);
        setContainedBinding(this.plBoltType);
        setContainedBinding(this.plDepthOfTheRound);
        setContainedBinding(this.plDestinationLocation);
        setContainedBinding(this.plEquipment);
        setContainedBinding(this.plLocation);
        setContainedBinding(this.plMaterial);
        setContainedBinding(this.plNextBestHeadingStatus);
        setContainedBinding(this.plNotCompletedReason);
        setContainedBinding(this.plNotes);
        setContainedBinding(this.plOperation);
        setContainedBinding(this.plOperator);
        setContainedBinding(this.plPlannedBlastingDateDate);
        setContainedBinding(this.plPlannedBlastingWindow);
        setContainedBinding(this.plPlannedConvertedQuantity);
        setContainedBinding(this.plPlannedConvertedQuantityInBuckets);
        setContainedBinding(this.plPlannedDrillFeetToAdvance);
        setContainedBinding(this.plPlannedEndDate);
        setContainedBinding(this.plPlannedQuantity);
        setContainedBinding(this.plPlannedQuantityInTons);
        setContainedBinding(this.plPlannedStartDate);
        setContainedBinding(this.plSupervisorNotes);
        setContainedBinding(this.plSupportingOperation);
        setContainedBinding(this.plSupportingTask);
        this.rbIsActivityCompleteNo.setTag(null);
        this.rbIsActivityCompleteYes.setTag(null);
        this.tvActivityStatusTitle.setTag(null);
        this.tvIsActivityComplete.setTag(null);
        this.tvReferenceImagesTitle.setTag(null);
        this.tvSupportingEquipments.setTag(null);
        this.tvSupportingEquipmentsListTitle.setTag(null);
        this.tvSupportingOperator.setTag(null);
        this.tvSupportingOperatorsList.setTag(null);
        // Registers this binding on the root view, so code that holds only the root can find the
        // binding again.
        setRootTag(root);
        // Starts with a full pass. invalidateAll overwrites the mDirtyFlags initializer value with
        // only the full-invalidation bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Marks everything stale. Bit 43 is part of every mask that executeBindings tests, so the next
     * pass re-reads every LiveData, resets every fixed title and redoes all host-dependent calls,
     * whatever else was pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any single bits already set. Nothing is lost,
                // because bit 43 alone opens every block, including the one that sets the fixed
                // titles.
                mDirtyFlags = 0x80000000000L;
        }
        // Each included binding gets its own full invalidation, so its state is recomputed when
        // executeBindingsOn runs it at the end of this binding's pass.
        plOperation.invalidateAll();
        plSupportingOperation.invalidateAll();
        plSupportingTask.invalidateAll();
        plLocation.invalidateAll();
        plDestinationLocation.invalidateAll();
        plMaterial.invalidateAll();
        plEquipment.invalidateAll();
        plPlannedDrillFeetToAdvance.invalidateAll();
        plDepthOfTheRound.invalidateAll();
        plPlannedQuantity.invalidateAll();
        plPlannedQuantityInTons.invalidateAll();
        plPlannedConvertedQuantity.invalidateAll();
        plPlannedConvertedQuantityInBuckets.invalidateAll();
        plActualQuantity.invalidateAll();
        plBoltSize.invalidateAll();
        plBoltType.invalidateAll();
        plPlannedBlastingDateDate.invalidateAll();
        plPlannedBlastingWindow.invalidateAll();
        plPlannedStartDate.invalidateAll();
        plPlannedEndDate.invalidateAll();
        plActualStartDate.invalidateAll();
        plActualEndDate.invalidateAll();
        plOperator.invalidateAll();
        plNextBestHeadingStatus.invalidateAll();
        plNotCompletedReason.invalidateAll();
        plNotes.invalidateAll();
        plSupervisorNotes.invalidateAll();
        // Asks the framework to schedule executeBindings. That pass handles every bit accumulated
        // by then, so several changes made before it runs are applied together.
        requestRebind();
    }

    /**
     * Reports true when this binding has any dirty bit, or when any included binding reports
     * pending work. Checking stops at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked. The lock is released before the included bindings are
        // queried, so it is never held while calling into another binding.
        synchronized(this) {
            // Any set bit counts, including the included-binding bits 1, 3, 4 and so on that
            // executeBindings never tests on their own. Such a bit keeps this returning true until
            // the next pass clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plOperation.hasPendingBindings()) {
            return true;
        }
        if (plSupportingOperation.hasPendingBindings()) {
            return true;
        }
        if (plSupportingTask.hasPendingBindings()) {
            return true;
        }
        if (plLocation.hasPendingBindings()) {
            return true;
        }
        if (plDestinationLocation.hasPendingBindings()) {
            return true;
        }
        if (plMaterial.hasPendingBindings()) {
            return true;
        }
        if (plEquipment.hasPendingBindings()) {
            return true;
        }
        if (plPlannedDrillFeetToAdvance.hasPendingBindings()) {
            return true;
        }
        if (plDepthOfTheRound.hasPendingBindings()) {
            return true;
        }
        if (plPlannedQuantity.hasPendingBindings()) {
            return true;
        }
        if (plPlannedQuantityInTons.hasPendingBindings()) {
            return true;
        }
        if (plPlannedConvertedQuantity.hasPendingBindings()) {
            return true;
        }
        if (plPlannedConvertedQuantityInBuckets.hasPendingBindings()) {
            return true;
        }
        if (plActualQuantity.hasPendingBindings()) {
            return true;
        }
        if (plBoltSize.hasPendingBindings()) {
            return true;
        }
        if (plBoltType.hasPendingBindings()) {
            return true;
        }
        if (plPlannedBlastingDateDate.hasPendingBindings()) {
            return true;
        }
        if (plPlannedBlastingWindow.hasPendingBindings()) {
            return true;
        }
        if (plPlannedStartDate.hasPendingBindings()) {
            return true;
        }
        if (plPlannedEndDate.hasPendingBindings()) {
            return true;
        }
        if (plActualStartDate.hasPendingBindings()) {
            return true;
        }
        if (plActualEndDate.hasPendingBindings()) {
            return true;
        }
        if (plOperator.hasPendingBindings()) {
            return true;
        }
        if (plNextBestHeadingStatus.hasPendingBindings()) {
            return true;
        }
        if (plNotCompletedReason.hasPendingBindings()) {
            return true;
        }
        if (plNotes.hasPendingBindings()) {
            return true;
        }
        if (plSupervisorNotes.hasPendingBindings()) {
            return true;
        }
        // Reaching here means neither this binding nor any of its 27 included bindings has work
        // waiting.
        return false;
    }
    /**
     * Lets generic code set a layout variable by its numeric id. A false result tells the caller
     * this layout has no variable with that id, and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variableSet starts true and is cleared only in the final else. Any of the three known
        // ids therefore reports success, even when the value passed is null.
        boolean variableSet = true;
        // 23: schedulingMode, 14: host, 27: viewModel
        if (23 == variableId) {
            setSchedulingMode((com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULING_MODE) variable);
        }
        else if (14 == variableId) {
            setHost((com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the mode only. It sets no dirty bit and requests no rebind, and executeBindings never
     * reads mSchedulingMode, so calling this changes nothing on screen by itself.
     */
    @Override
    public void setSchedulingMode(com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULING_MODE SchedulingMode) {
        this.mSchedulingMode = SchedulingMode;
    }
    /**
     * Stores the host fragment and flags bit 41. That bit is in the masks for the two chip groups,
     * the schedulerViewHandler calls and setHostFragment, so only those parts are redone when the
     * host alone changes, together with the view-model reads they depend on.
     */
    @Override
    public void setHost(com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Uses the same lock that executeBindings holds while it copies and clears the mask. A
            // bit set while a pass is running therefore survives into the next pass instead of
            // being wiped.
            mDirtyFlags |= 0x20000000000L;
        }
        // Notifies observers of this binding's own property 14, the host variable, before the
        // rebind request.
        notifyPropertyChanged(14);
        // The new value is already stored when the pass runs, because executeBindings copies mHost
        // into a local at its start.
        super.requestRebind();
    }
    /**
     * Swapping the view model sets bit 42, which appears in every view-model block mask. The next
     * pass fetches each LiveData from the new model and moves each observer registration over to
     * it.
     */
    @Override
    public void setViewModel(com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with a new model whose obsUnit holds null, the unit block makes views 1, 4
            // and 5 show the na string; with a null model every LiveData local stays null and all
            // registrations are dropped.
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Passes the owner on to every included binding as well as to this one. LiveData observed
     * inside the sub-bindings is then tied to the same lifecycle as the LiveData observed here.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass call covers the LiveData that this binding registers itself in
        // executeBindings.
        super.setLifecycleOwner(lifecycleOwner);
        plOperation.setLifecycleOwner(lifecycleOwner);
        plSupportingOperation.setLifecycleOwner(lifecycleOwner);
        plSupportingTask.setLifecycleOwner(lifecycleOwner);
        plLocation.setLifecycleOwner(lifecycleOwner);
        plDestinationLocation.setLifecycleOwner(lifecycleOwner);
        plMaterial.setLifecycleOwner(lifecycleOwner);
        plEquipment.setLifecycleOwner(lifecycleOwner);
        plPlannedDrillFeetToAdvance.setLifecycleOwner(lifecycleOwner);
        plDepthOfTheRound.setLifecycleOwner(lifecycleOwner);
        plPlannedQuantity.setLifecycleOwner(lifecycleOwner);
        plPlannedQuantityInTons.setLifecycleOwner(lifecycleOwner);
        plPlannedConvertedQuantity.setLifecycleOwner(lifecycleOwner);
        plPlannedConvertedQuantityInBuckets.setLifecycleOwner(lifecycleOwner);
        plActualQuantity.setLifecycleOwner(lifecycleOwner);
        plBoltSize.setLifecycleOwner(lifecycleOwner);
        plBoltType.setLifecycleOwner(lifecycleOwner);
        plPlannedBlastingDateDate.setLifecycleOwner(lifecycleOwner);
        plPlannedBlastingWindow.setLifecycleOwner(lifecycleOwner);
        plPlannedStartDate.setLifecycleOwner(lifecycleOwner);
        plPlannedEndDate.setLifecycleOwner(lifecycleOwner);
        plActualStartDate.setLifecycleOwner(lifecycleOwner);
        plActualEndDate.setLifecycleOwner(lifecycleOwner);
        plOperator.setLifecycleOwner(lifecycleOwner);
        plNextBestHeadingStatus.setLifecycleOwner(lifecycleOwner);
        plNotCompletedReason.setLifecycleOwner(lifecycleOwner);
        plNotes.setLifecycleOwner(lifecycleOwner);
        plSupervisorNotes.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change callback to the handler for the local field id that raised it. Ids 0, 2, 6,
     * 10, 11, 20, 22, 25, 26, 27, 30, 34 and 35 are the ones executeBindings registers for
     * view-model LiveData; the other ids up to 39 name included bindings. A true result makes the
     * framework request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsSupportingTasksListForTask((androidx.lifecycle.MutableLiveData<java.util.List<com.torrivo.data.models.hogModels.CbTask>>) object, fieldId);
            case 1 :
                return onChangePlPlannedConvertedQuantity((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelObsPlannedQuantityInTons((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePlPlannedQuantity((com.torrivo.ghsupervisor.databinding.PartialSchedulerNumericInputViewBinding) object, fieldId);
            case 4 :
                return onChangePlBoltType((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 5 :
                return onChangePlOperator((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 6 :
                return onChangeViewModelObsTaskFieldList((androidx.lifecycle.MutableLiveData<java.util.List<com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS>>) object, fieldId);
            case 7 :
                return onChangePlPlannedStartDate((com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBinding) object, fieldId);
            case 8 :
                return onChangePlEquipment((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 9 :
                return onChangePlPlannedQuantityInTons((com.torrivo.ghsupervisor.databinding.PartialSchedulerNumericInputViewBinding) object, fieldId);
            case 10 :
                return onChangeViewModelObsSupervisorNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelObsSupportingEquipmentList((androidx.lifecycle.MutableLiveData<java.util.List<com.torrivo.data.models.hogModels.CbEquipmentDefinition>>) object, fieldId);
            case 12 :
                return onChangePlActualQuantity((com.torrivo.ghsupervisor.databinding.PartialSchedulerNumericInputViewBinding) object, fieldId);
            case 13 :
                return onChangePlSupervisorNotes((com.torrivo.ghsupervisor.databinding.PartialSchedulerTextInputViewBinding) object, fieldId);
            case 14 :
                return onChangePlBoltSize((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 15 :
                return onChangePlNotCompletedReason((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 16 :
                return onChangePlPlannedDrillFeetToAdvance((com.torrivo.ghsupervisor.databinding.PartialSchedulerNumericInputViewBinding) object, fieldId);
            case 17 :
                return onChangePlDepthOfTheRound((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 18 :
                return onChangePlMaterial((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 19 :
                return onChangePlSupportingOperation((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 20 :
                return onChangeViewModelObsUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangePlActualEndDate((com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBinding) object, fieldId);
            case 22 :
                return onChangeViewModelObsActualQuantity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangePlNextBestHeadingStatus((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 24 :
                return onChangePlDestinationLocation((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 25 :
                return onChangeViewModelIsImagesAreLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelObsSupportingUsersList((androidx.lifecycle.MutableLiveData<java.util.List<com.torrivo.data.models.hogModels.CbUserDefinition>>) object, fieldId);
            case 27 :
                return onChangeViewModelObsTask((androidx.lifecycle.MutableLiveData<com.torrivo.data.models.hogModels.CbTask>) object, fieldId);
            case 28 :
                return onChangePlLocation((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 29 :
                return onChangePlPlannedEndDate((com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBinding) object, fieldId);
            case 30 :
                return onChangeViewModelObsPlannedDrillFeetToAdvance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 31 :
                return onChangePlPlannedBlastingDateDate((com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBinding) object, fieldId);
            case 32 :
                return onChangePlActualStartDate((com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBinding) object, fieldId);
            case 33 :
                return onChangePlPlannedBlastingWindow((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 34 :
                return onChangeViewModelObsNotes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 35 :
                return onChangeViewModelObsPlannedQuantity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 36 :
                return onChangePlPlannedConvertedQuantityInBuckets((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 37 :
                return onChangePlNotes((com.torrivo.ghsupervisor.databinding.PartialSchedulerTextInputViewBinding) object, fieldId);
            case 38 :
                return onChangePlSupportingTask((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
            case 39 :
                return onChangePlOperation((com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding) object, fieldId);
        }
        // An id outside 0–39 matches no case, reports no change and marks nothing.
        return false;
    }
    /**
     * Each LiveData handler ORs in the bit whose position equals its local field id, here bit 0
     * (0x1). It reports true only when the whole value changed (BR._all); any other field id
     * returns false and marks nothing.
     */
    private boolean onChangeViewModelObsSupportingTasksListForTask(androidx.lifecycle.MutableLiveData<java.util.List<com.torrivo.data.models.hogModels.CbTask>> ViewModelObsSupportingTasksListForTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handlers for included bindings follow the same pattern, here bit 1 (0x2). No mask in
     * executeBindings tests these bits on their own, so setting one only keeps hasPendingBindings
     * true until the next pass clears the mask; the sub-binding refreshes itself through
     * executeBindingsOn.
     */
    private boolean onChangePlPlannedConvertedQuantity(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlPlannedConvertedQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsPlannedQuantityInTons(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsPlannedQuantityInTons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlPlannedQuantity(com.torrivo.ghsupervisor.databinding.PartialSchedulerNumericInputViewBinding PlPlannedQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlBoltType(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlBoltType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlOperator(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlOperator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) has the widest reach. Through the field-list blocks it reruns six
     * schedulerViewHandler calls, nine setConditionalVisibility calls and setFieldData on all 27
     * included bindings.
     */
    private boolean onChangeViewModelObsTaskFieldList(androidx.lifecycle.MutableLiveData<java.util.List<com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS>> ViewModelObsTaskFieldList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlPlannedStartDate(com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBinding PlPlannedStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlEquipment(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlEquipment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlPlannedQuantityInTons(com.torrivo.ghsupervisor.databinding.PartialSchedulerNumericInputViewBinding PlPlannedQuantityInTons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsSupervisorNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsSupervisorNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 shares a block with bit 0, so a change to either list reruns addChipsFrom with both
     * current lists.
     */
    private boolean onChangeViewModelObsSupportingEquipmentList(androidx.lifecycle.MutableLiveData<java.util.List<com.torrivo.data.models.hogModels.CbEquipmentDefinition>> ViewModelObsSupportingEquipmentList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlActualQuantity(com.torrivo.ghsupervisor.databinding.PartialSchedulerNumericInputViewBinding PlActualQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlSupervisorNotes(com.torrivo.ghsupervisor.databinding.PartialSchedulerTextInputViewBinding PlSupervisorNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlBoltSize(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlBoltSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlNotCompletedReason(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlNotCompletedReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlPlannedDrillFeetToAdvance(com.torrivo.ghsupervisor.databinding.PartialSchedulerNumericInputViewBinding PlPlannedDrillFeetToAdvance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlDepthOfTheRound(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlDepthOfTheRound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlMaterial(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlMaterial, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlSupportingOperation(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlSupportingOperation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) is tested, together with bits 42–43, only by the unit block and the
     * unit-text writes. A new unit value therefore rewrites the text of views 1, 4 and 5 and
     * nothing else.
     */
    private boolean onChangeViewModelObsUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlActualEndDate(com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBinding PlActualEndDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsActualQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsActualQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlNextBestHeadingStatus(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlNextBestHeadingStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlDestinationLocation(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlDestinationLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000) reaches only the visibility of the progress bar at slot 21.
     */
    private boolean onChangeViewModelIsImagesAreLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsImagesAreLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsSupportingUsersList(androidx.lifecycle.MutableLiveData<java.util.List<com.torrivo.data.models.hogModels.CbUserDefinition>> ViewModelObsSupportingUsersList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 (0x8000000) refreshes only the two activity-complete radio buttons.
     */
    private boolean onChangeViewModelObsTask(androidx.lifecycle.MutableLiveData<com.torrivo.data.models.hogModels.CbTask> ViewModelObsTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlLocation(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlPlannedEndDate(com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBinding PlPlannedEndDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsPlannedDrillFeetToAdvance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsPlannedDrillFeetToAdvance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlPlannedBlastingDateDate(com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBinding PlPlannedBlastingDateDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlActualStartDate(com.torrivo.ghsupervisor.databinding.PartialSchedulerDateTimeViewBinding PlActualStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlPlannedBlastingWindow(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlPlannedBlastingWindow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsNotes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsPlannedQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelObsPlannedQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlPlannedConvertedQuantityInBuckets(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlPlannedConvertedQuantityInBuckets, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlNotes(com.torrivo.ghsupervisor.databinding.PartialSchedulerTextInputViewBinding PlNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlSupportingTask(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlSupportingTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlOperation(com.torrivo.ghsupervisor.databinding.PartialSchedulerSelectionViewBinding PlOperation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It copies and clears the dirty mask, then reads values for each group
     * whose mask matches, then writes views for each group under the same or a narrower mask, and
     * finally runs every included binding. Each write block re-tests the mask of the read block
     * that fills its local; locals of skipped groups keep their null or false defaults and would
     * otherwise be pushed into views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock. A bit set by another thread after this
        // point lands in mDirtyFlags for the next pass, so it is neither lost nor handled twice.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0 and is overwritten only when its group's mask
        // matches. This is why the later writes test the mask again.
        List<SCHEDULER_FIELDS> viewModelObsTaskFieldListGetValue = null;
        // host and viewModel are read from the fields once. A setter running mid-pass does not
        // change the values used in this pass; the bit it sets triggers another pass.
        SchedulerFragment host = mHost;
        String viewModelObsUnitGetValue = null;
        List<CbTask> viewModelObsSupportingTasksListForTaskGetValue = null;
        boolean viewModelIsImagesAreLoadingGetValue = false;
        String viewModelObsPlannedQuantityInTonsGetValue = null;
        String viewModelObsPlannedDrillFeetToAdvanceGetValue = null;
        MutableLiveData<String> viewModelObsPlannedQuantityInTons = null;
        MutableLiveData<String> viewModelObsUnit = null;
        MutableLiveData<String> viewModelObsActualQuantity = null;
        MutableLiveData<String> viewModelObsPlannedDrillFeetToAdvance = null;
        SchedulerViewModel viewModel = mViewModel;
        String viewModelObsActualQuantityGetValue = null;
        MutableLiveData<Boolean> viewModelIsImagesAreLoading = null;
        MutableLiveData<List<CbUserDefinition>> viewModelObsSupportingUsersList = null;
        List<CbUserDefinition> viewModelObsSupportingUsersListGetValue = null;
        MutableLiveData<String> viewModelObsSupervisorNotes = null;
        String viewModelObsSupervisorNotesGetValue = null;
        String viewModelObsNotesGetValue = null;
        boolean viewModelObsUnitGetValueIsNull = false;
        List<CbEquipmentDefinition> viewModelObsSupportingEquipmentListGetValue = null;
        CbTask viewModelObsTaskGetValue = null;
        MutableLiveData<String> viewModelObsNotes = null;
        Boolean viewModelObsTaskGetValueIsActivityComplete = null;
        boolean activityComplete = false;
        boolean activityNotComplete = false;
        MutableLiveData<String> viewModelObsPlannedQuantity = null;
        String mboundView1Text = null;
        String mboundView4Text = null;
        String mboundView5Text = null;
        String viewModelObsPlannedQuantityGetValue = null;
        MutableLiveData<List<CbEquipmentDefinition>> viewModelObsSupportingEquipmentList = null;
        MutableLiveData<List<CbTask>> viewModelObsSupportingTasksListForTask = null;
        MutableLiveData<List<SCHEDULER_FIELDS>> viewModelObsTaskFieldList = null;
        MutableLiveData<CbTask> viewModelObsTask = null;
        int viewModelIsImagesAreLoadingVisibility = 0;

            // Outer gate: 0xe0c4e500c45 is the union of every view-model LiveData bit with bits
            // 41–43, so a pass started only by included-binding bits skips all reads. Example: if
            // only obsNotes changed (bit 34, 0x400000000), the gate opens and only the notes block
            // inside it matches.
            if ((dirtyFlags & 0xe0c4e500c45L) != 0) {

                // Mask 0xe0000000801 combines tasks-list bit 0 and equipment-list bit 11 with bits
                // 41–43. Both lists feed one addChipsFrom call, so a change to either re-reads
                // both; the host bit is included because that call also takes the host.
                if ((dirtyFlags & 0xe0000000801L) != 0) {

                    // With no view model both LiveData locals stay null, and the registrations
                    // below then drop any earlier observers for ids 0 and 11.
                    if (viewModel != null) {
                        // read viewModel.obsSupportingTasksListForTask
                        viewModelObsSupportingTasksListForTask = viewModel.getObsSupportingTasksListForTask();
                        // read viewModel.obsSupportingEquipmentList
                        viewModelObsSupportingEquipmentList = viewModel.getObsSupportingEquipmentList();
                    }

                    // Re-registering on every pass keeps the observer attached to whatever
                    // LiveData the current view model returns. Passing the same object again keeps
                    // the existing registration.
                    updateLiveDataRegistration(0, viewModelObsSupportingTasksListForTask);
                    updateLiveDataRegistration(11, viewModelObsSupportingEquipmentList);


                    // getValue is read only when the LiveData exists. A missing LiveData or an
                    // unset value leaves null, and null lists go to addChipsFrom unchanged.
                    if (viewModelObsSupportingTasksListForTask != null) {
                        // read viewModel.obsSupportingTasksListForTask.getValue()
                        viewModelObsSupportingTasksListForTaskGetValue = viewModelObsSupportingTasksListForTask.getValue();
                    }
                    if (viewModelObsSupportingEquipmentList != null) {
                        // read viewModel.obsSupportingEquipmentList.getValue()
                        viewModelObsSupportingEquipmentListGetValue = viewModelObsSupportingEquipmentList.getValue();
                    }
                }
                // Planned-quantity-in-tons block, mask 0xc0000000004: bit 2 with the view-model
                // and full-invalidation bits. The host bit is absent because nothing in this group
                // takes the host.
                if ((dirtyFlags & 0xc0000000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsPlannedQuantityInTons
                        viewModelObsPlannedQuantityInTons = viewModel.getObsPlannedQuantityInTons();
                    }

                    updateLiveDataRegistration(2, viewModelObsPlannedQuantityInTons);


                    if (viewModelObsPlannedQuantityInTons != null) {
                        // read viewModel.obsPlannedQuantityInTons.getValue()
                        viewModelObsPlannedQuantityInTonsGetValue = viewModelObsPlannedQuantityInTons.getValue();
                    }
                }
                // The task field list block includes the host bit because schedulerViewHandler
                // takes the host. setConditionalVisibility and setFieldData below use the narrower
                // 0xc0000000040 mask instead.
                if ((dirtyFlags & 0xe0000000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsTaskFieldList
                        viewModelObsTaskFieldList = viewModel.getObsTaskFieldList();
                    }

                    updateLiveDataRegistration(6, viewModelObsTaskFieldList);


                    if (viewModelObsTaskFieldList != null) {
                        // read viewModel.obsTaskFieldList.getValue()
                        viewModelObsTaskFieldListGetValue = viewModelObsTaskFieldList.getValue();
                    }
                }
                // Supervisor notes block: bit 10 with bits 42–43. The LiveData itself is later
                // handed to plSupervisorNotes.
                if ((dirtyFlags & 0xc0000000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsSupervisorNotes
                        viewModelObsSupervisorNotes = viewModel.getObsSupervisorNotes();
                    }

                    updateLiveDataRegistration(10, viewModelObsSupervisorNotes);


                    if (viewModelObsSupervisorNotes != null) {
                        // read viewModel.obsSupervisorNotes.getValue()
                        viewModelObsSupervisorNotesGetValue = viewModelObsSupervisorNotes.getValue();
                    }
                }
                // Unit block, mask 0xc0000100000 (bit 20 with bits 42–43). The null test computed
                // here chooses, for each of views 1, 4 and 5, between the na string resource and
                // the unit value.
                if ((dirtyFlags & 0xc0000100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsUnit
                        viewModelObsUnit = viewModel.getObsUnit();
                    }

                    updateLiveDataRegistration(20, viewModelObsUnit);


                    if (viewModelObsUnit != null) {
                        // read viewModel.obsUnit.getValue()
                        viewModelObsUnitGetValue = viewModelObsUnit.getValue();
                    }


                    // read viewModel.obsUnit.getValue() == null
                    viewModelObsUnitGetValueIsNull = (viewModelObsUnitGetValue) == (null);
                // The branch sets bits 44–51 only in the local copy. 0x200000000000,
                // 0x800000000000 and 0x8000000000000 go with the null side, 0x100000000000,
                // 0x400000000000 and 0x4000000000000 with the non-null side, and no later test in
                // this pass looks at them.
                if((dirtyFlags & 0xc0000100000L) != 0) {
                    if(viewModelObsUnitGetValueIsNull) {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                }
                // Actual quantity block: bit 22 with bits 42–43. Its LiveData goes to
                // plActualQuantity through setDataHost.
                if ((dirtyFlags & 0xc0000400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsActualQuantity
                        viewModelObsActualQuantity = viewModel.getObsActualQuantity();
                    }

                    updateLiveDataRegistration(22, viewModelObsActualQuantity);


                    if (viewModelObsActualQuantity != null) {
                        // read viewModel.obsActualQuantity.getValue()
                        viewModelObsActualQuantityGetValue = viewModelObsActualQuantity.getValue();
                    }
                }
                // Image-loading block, mask 0xc0002000000 (bit 25 with bits 42–43). safeUnbox
                // turns a missing LiveData or a null value into false, so the default visibility
                // is GONE.
                if ((dirtyFlags & 0xc0002000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isImagesAreLoading
                            viewModelIsImagesAreLoading = viewModel.isImagesAreLoading();
                        }

                    updateLiveDataRegistration(25, viewModelIsImagesAreLoading);


                    // read safeUnbox(viewModel.isImagesAreLoading.getValue())
                    viewModelIsImagesAreLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsImagesAreLoading != null ? viewModelIsImagesAreLoading.getValue() : null);
                    // As in the unit block, the branch only sets local bits, 0x2000000000000 for
                    // true and 0x1000000000000 for false.
                    if((dirtyFlags & 0xc0002000000L) != 0) {
                        if(viewModelIsImagesAreLoadingGetValue) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }


                        // progress bar is only shown while reference images load
                        viewModelIsImagesAreLoadingVisibility = ((viewModelIsImagesAreLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                }
                // The supporting-users block includes the host bit for the same reason as the
                // equipment block: addSupportingOperators takes the host.
                if ((dirtyFlags & 0xe0004000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsSupportingUsersList
                            viewModelObsSupportingUsersList = viewModel.getObsSupportingUsersList();
                        }

                    updateLiveDataRegistration(26, viewModelObsSupportingUsersList);


                    if (viewModelObsSupportingUsersList != null) {
                        // read viewModel.obsSupportingUsersList.getValue()
                        viewModelObsSupportingUsersListGetValue = viewModelObsSupportingUsersList.getValue();
                    }
                }
                // obsTask block, mask 0xc0008000000. A null view model, a null task or a null
                // isActivityComplete all end as false through safeUnbox, which checks No and
                // unchecks Yes.
                if ((dirtyFlags & 0xc0008000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsTask
                            viewModelObsTask = viewModel.getObsTask();
                        }

                    updateLiveDataRegistration(27, viewModelObsTask);


                    if (viewModelObsTask != null) {
                        // read viewModel.obsTask.getValue()
                        viewModelObsTaskGetValue = viewModelObsTask.getValue();
                    }
                    // isActivityComplete is called only on a non-null task, so an empty obsTask
                    // never throws here.
                    if (viewModelObsTaskGetValue != null) {
                        // read viewModel.obsTask.getValue().isActivityComplete()
                        viewModelObsTaskGetValueIsActivityComplete = viewModelObsTaskGetValue.isActivityComplete();
                    }

                        // read safeUnbox(viewModel.obsTask.getValue().isActivityComplete())
                        activityComplete = ViewDataBinding.safeUnbox(viewModelObsTaskGetValueIsActivityComplete);
                        // activityNotComplete is always the negation, so exactly one radio button
                        // is set checked on each pass through this block. Example:
                        // isActivityComplete returns TRUE, so Yes is checked and No is unchecked.
                        activityNotComplete = !activityComplete;
                }
                // Planned drill feet block: bit 30 with bits 42–43. Its LiveData goes to
                // plPlannedDrillFeetToAdvance.
                if ((dirtyFlags & 0xc0040000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsPlannedDrillFeetToAdvance
                            viewModelObsPlannedDrillFeetToAdvance = viewModel.getObsPlannedDrillFeetToAdvance();
                        }

                    updateLiveDataRegistration(30, viewModelObsPlannedDrillFeetToAdvance);


                    if (viewModelObsPlannedDrillFeetToAdvance != null) {
                        // read viewModel.obsPlannedDrillFeetToAdvance.getValue()
                        viewModelObsPlannedDrillFeetToAdvanceGetValue = viewModelObsPlannedDrillFeetToAdvance.getValue();
                    }
                }
                // Notes block: bit 34 with bits 42–43. Its LiveData goes to plNotes.
                if ((dirtyFlags & 0xc0400000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsNotes
                            viewModelObsNotes = viewModel.getObsNotes();
                        }

                    updateLiveDataRegistration(34, viewModelObsNotes);


                    if (viewModelObsNotes != null) {
                        // read viewModel.obsNotes.getValue()
                        viewModelObsNotesGetValue = viewModelObsNotes.getValue();
                    }
                }
                // Planned quantity block: bit 35 with bits 42–43. Its LiveData goes to
                // plPlannedQuantity.
                if ((dirtyFlags & 0xc0800000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsPlannedQuantity
                            viewModelObsPlannedQuantity = viewModel.getObsPlannedQuantity();
                        }

                    updateLiveDataRegistration(35, viewModelObsPlannedQuantity);


                    if (viewModelObsPlannedQuantity != null) {
                        // read viewModel.obsPlannedQuantity.getValue()
                        viewModelObsPlannedQuantityGetValue = viewModelObsPlannedQuantity.getValue();
                    }
                }
            }
            // Unit text for views 1, 4 and 5 is built under the same mask as the unit block, so
            // the null flag it uses is always fresh. Example: obsUnit holds "tons", so all three
            // show "tons"; if obsUnit is null or missing, each view shows its R.string.na
            // resource.
            if ((dirtyFlags & 0xc0000100000L) != 0) {
                // read viewModel.obsUnit.getValue() == null ? @string/na : viewModel.obsUnit.getValue()
                mboundView1Text = ((viewModelObsUnitGetValueIsNull) ? (mboundView1.getResources().getString(R.string.na)) : (viewModelObsUnitGetValue));
                mboundView4Text = ((viewModelObsUnitGetValueIsNull) ? (mboundView4.getResources().getString(R.string.na)) : (viewModelObsUnitGetValue));
                mboundView5Text = ((viewModelObsUnitGetValueIsNull) ? (mboundView5.getResources().getString(R.string.na)) : (viewModelObsUnitGetValue));
            }
            // Rebuilds the equipment chip group from the equipment list, the supporting-task list
            // and the host. It runs on a change to either list, the host, the view model or a full
            // invalidation.
            if ((dirtyFlags & 0xe0000000801L) != 0) {
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.addChipsFrom(this.cgSupportingEquipments, viewModelObsSupportingEquipmentListGetValue, viewModelObsSupportingTasksListForTaskGetValue, host);
            }
            // Supporting-operator chips are rebuilt from the host and the users list under mask
            // 0xe0004000000, the same mask that read the list.
            if ((dirtyFlags & 0xe0004000000L) != 0) {
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.addSupportingOperators(this.cgSupportingOperator, host, viewModelObsSupportingUsersListGetValue);
            }
            // Each schedulerViewHandler call pairs a container or text view with a fixed label,
            // and the setConditionalVisibility calls for the matching titles below repeat those
            // labels. The literal strings are the only link between the two, so editing one
            // without the other gives the two calls different labels.
            if ((dirtyFlags & 0xe0000000040L) != 0) {
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.clIsActivityComplete, "Is activity completed", viewModelObsTaskFieldListGetValue, host);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.clReferenceImagesList, "Reference Files", viewModelObsTaskFieldListGetValue, host);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.clSupportingEquipmentsList, "Supporting equipment", viewModelObsTaskFieldListGetValue, host);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.clSupportingOperatorsList, "Supporting Operators", viewModelObsTaskFieldListGetValue, host);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.tvSupportingEquipments, "Supporting equipment", viewModelObsTaskFieldListGetValue, host);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.schedulerViewHandler(this.tvSupportingOperatorsList, "Supporting Operators", viewModelObsTaskFieldListGetValue, host);
            }
            // Text writes use the same mask as the text computation above, so they never push the
            // null defaults.
            if ((dirtyFlags & 0xc0000100000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
            }
            // The field-list block has no host bit, since these visibility calls and setFieldData
            // depend only on the list. A null list passes straight through when the view model or
            // its value is missing.
            if ((dirtyFlags & 0xc0000000040L) != 0) {

                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setConditionalVisibility(this.mboundView1, "Planned quantity", viewModelObsTaskFieldListGetValue);
                // "Planned quantity  " and "Planned converted quantity  " differ from their
                // neighbours only by two trailing spaces. They equal the titles given to
                // plPlannedQuantityInTons and plPlannedConvertedQuantityInBuckets, so trimming
                // them changes what is passed.
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setConditionalVisibility(this.mboundView2, "Planned quantity  ", viewModelObsTaskFieldListGetValue);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setConditionalVisibility(this.mboundView3, "Planned converted quantity", viewModelObsTaskFieldListGetValue);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setConditionalVisibility(this.mboundView4, "Planned converted quantity  ", viewModelObsTaskFieldListGetValue);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setConditionalVisibility(this.mboundView5, "Actual quantity", viewModelObsTaskFieldListGetValue);
                // Every one of the 27 included bindings receives the same list through
                // setFieldData.
                this.plActualEndDate.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plActualQuantity.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plActualStartDate.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plBoltSize.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plBoltType.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plDepthOfTheRound.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plDestinationLocation.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plEquipment.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plLocation.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plMaterial.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plNextBestHeadingStatus.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plNotCompletedReason.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plNotes.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plOperation.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plOperator.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plPlannedBlastingDateDate.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plPlannedBlastingWindow.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plPlannedConvertedQuantity.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plPlannedConvertedQuantityInBuckets.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plPlannedDrillFeetToAdvance.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plPlannedEndDate.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plPlannedQuantity.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plPlannedQuantityInTons.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plPlannedStartDate.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plSupervisorNotes.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plSupportingOperation.setFieldData(viewModelObsTaskFieldListGetValue);
                this.plSupportingTask.setFieldData(viewModelObsTaskFieldListGetValue);
                // The four section titles use the same labels as the schedulerViewHandler calls
                // above for their containers.
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setConditionalVisibility(this.tvActivityStatusTitle, "Is activity completed", viewModelObsTaskFieldListGetValue);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setConditionalVisibility(this.tvReferenceImagesTitle, "Reference Files", viewModelObsTaskFieldListGetValue);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setConditionalVisibility(this.tvSupportingEquipmentsListTitle, "Supporting equipment", viewModelObsTaskFieldListGetValue);
                com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerUtilsKt.setConditionalVisibility(this.tvSupportingOperator, "Supporting Operators", viewModelObsTaskFieldListGetValue);
            }
            // Progress bar visibility follows the value computed in the image-loading block; bit
            // 25 alone is enough to reach here.
            if ((dirtyFlags & 0xc0002000000L) != 0) {

                this.mboundView21.setVisibility(viewModelIsImagesAreLoadingVisibility);
            }
            // Mask 0xa0000000000 is the host bit plus the full-invalidation bit, without the
            // view-model bit. Only the 21 selection and date-time sub-bindings get the host; the
            // four numeric-input and two text-input ones do not.
            if ((dirtyFlags & 0xa0000000000L) != 0) {

                this.plActualEndDate.setHostFragment(host);
                this.plActualStartDate.setHostFragment(host);
                this.plBoltSize.setHostFragment(host);
                this.plBoltType.setHostFragment(host);
                this.plDepthOfTheRound.setHostFragment(host);
                this.plDestinationLocation.setHostFragment(host);
                this.plEquipment.setHostFragment(host);
                this.plLocation.setHostFragment(host);
                this.plMaterial.setHostFragment(host);
                this.plNextBestHeadingStatus.setHostFragment(host);
                this.plNotCompletedReason.setHostFragment(host);
                this.plOperation.setHostFragment(host);
                this.plOperator.setHostFragment(host);
                this.plPlannedBlastingDateDate.setHostFragment(host);
                this.plPlannedBlastingWindow.setHostFragment(host);
                this.plPlannedConvertedQuantity.setHostFragment(host);
                this.plPlannedConvertedQuantityInBuckets.setHostFragment(host);
                this.plPlannedEndDate.setHostFragment(host);
                this.plPlannedStartDate.setHostFragment(host);
                this.plSupportingOperation.setHostFragment(host);
                this.plSupportingTask.setHostFragment(host);
            }
            // Only a full invalidation reaches this block, which sets the fixed titles and makes
            // two supporting text views non-clickable. Bit 43 is set only by invalidateAll, so a
            // later setHost or setViewModel does not resend these values.
            if ((dirtyFlags & 0x80000000000L) != 0) {

                this.plActualEndDate.setTitle("Actual end date & time");
                this.plActualQuantity.setTitle("Actual quantity");
                this.plActualStartDate.setTitle("Actual start date & time");
                this.plBoltSize.setTitle("Bolt size");
                this.plBoltType.setTitle("Bolt type");
                this.plDepthOfTheRound.setTitle("Actual drill feet to advance:");
                this.plDestinationLocation.setTitle("Destination location");
                this.plEquipment.setTitle("Equipment");
                this.plLocation.setTitle("Location");
                this.plMaterial.setTitle("Material");
                this.plNextBestHeadingStatus.setTitle("Location current status");
                this.plNotCompletedReason.setTitle("Not completed reason");
                this.plNotes.setTitle("Notes");
                this.plOperation.setTitle("Operation");
                this.plOperator.setTitle("Operator");
                this.plPlannedBlastingDateDate.setTitle("Planned date");
                this.plPlannedBlastingWindow.setTitle("Select timings");
                this.plPlannedConvertedQuantity.setTitle("Planned converted quantity");
                this.plPlannedConvertedQuantityInBuckets.setTitle("Planned converted quantity  ");
                this.plPlannedDrillFeetToAdvance.setTitle("Planned drill feet to advance");
                this.plPlannedEndDate.setTitle("Planned end date & time");
                this.plPlannedQuantity.setTitle("Planned quantity");
                this.plPlannedQuantityInTons.setTitle("Planned quantity  ");
                this.plPlannedStartDate.setTitle("Planned start date & time");
                this.plSupervisorNotes.setTitle("Supervisor notes");
                this.plSupportingOperation.setTitle("Supporting operation");
                this.plSupportingTask.setTitle("Supporting task");
                // These two text views get their fixed text only here; tvReferenceImagesTitle also
                // has its visibility set in the field-list block.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIsActivityComplete, "Is activity completed");
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReferenceImagesTitle, "Reference Files");
                this.tvSupportingEquipments.setClickable(false);
                this.tvSupportingOperatorsList.setClickable(false);
            }
            // The six input sub-bindings receive the LiveData objects themselves, not their
            // current values, each under the mask of the block that fetched it. A null view model
            // therefore hands them null.
            if ((dirtyFlags & 0xc0000400000L) != 0) {

                this.plActualQuantity.setDataHost(viewModelObsActualQuantity);
            }
            if ((dirtyFlags & 0xc0400000000L) != 0) {

                this.plNotes.setDataHost(viewModelObsNotes);
            }
            if ((dirtyFlags & 0xc0040000000L) != 0) {

                this.plPlannedDrillFeetToAdvance.setDataHost(viewModelObsPlannedDrillFeetToAdvance);
            }
            if ((dirtyFlags & 0xc0800000000L) != 0) {

                this.plPlannedQuantity.setDataHost(viewModelObsPlannedQuantity);
            }
            if ((dirtyFlags & 0xc0000000004L) != 0) {

                this.plPlannedQuantityInTons.setDataHost(viewModelObsPlannedQuantityInTons);
            }
            if ((dirtyFlags & 0xc0000000400L) != 0) {

                this.plSupervisorNotes.setDataHost(viewModelObsSupervisorNotes);
            }
            // Both radio states are written together from the one value computed in the obsTask
            // block.
            if ((dirtyFlags & 0xc0008000000L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.rbIsActivityCompleteNo, activityNotComplete);
                CompoundButtonBindingAdapter.setChecked(this.rbIsActivityCompleteYes, activityComplete);
            }
        // Included bindings run last, after this pass has given them new field data, titles, hosts
        // and LiveData, so they apply those values within the same pass.
        executeBindingsOn(plOperation);
        executeBindingsOn(plSupportingOperation);
        executeBindingsOn(plSupportingTask);
        executeBindingsOn(plLocation);
        executeBindingsOn(plDestinationLocation);
        executeBindingsOn(plMaterial);
        executeBindingsOn(plEquipment);
        executeBindingsOn(plPlannedDrillFeetToAdvance);
        executeBindingsOn(plDepthOfTheRound);
        executeBindingsOn(plPlannedQuantity);
        executeBindingsOn(plPlannedQuantityInTons);
        executeBindingsOn(plPlannedConvertedQuantity);
        executeBindingsOn(plPlannedConvertedQuantityInBuckets);
        executeBindingsOn(plActualQuantity);
        executeBindingsOn(plBoltSize);
        executeBindingsOn(plBoltType);
        executeBindingsOn(plPlannedBlastingDateDate);
        executeBindingsOn(plPlannedBlastingWindow);
        executeBindingsOn(plPlannedStartDate);
        executeBindingsOn(plPlannedEndDate);
        executeBindingsOn(plActualStartDate);
        executeBindingsOn(plActualEndDate);
        executeBindingsOn(plOperator);
        executeBindingsOn(plNextBestHeadingStatus);
        executeBindingsOn(plNotCompletedReason);
        executeBindingsOn(plNotes);
        executeBindingsOn(plSupervisorNotes);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with only the
     * full-invalidation bit before the first pass, and from then on each access is made under
     * synchronized(this).
     */
    private  long mDirtyFlags = -1L;
}
