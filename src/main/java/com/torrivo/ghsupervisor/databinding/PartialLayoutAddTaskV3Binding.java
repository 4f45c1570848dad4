/*
 * Holds the view references, included-layout bindings and three bindable variables for
 * partial_layout_add_task_v3, and offers the static entry points that inflate or bind that layout.
 * The constructor only stores the views it receives. The setters are abstract, so how the host
 * fragment, view model and scheduling mode reach the views is up to a subclass. Callers inflate or
 * bind through the static methods and then set the variables; each getter returns the last stored
 * value, or null before any setter call.
 */
package com.torrivo.ghsupervisor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.torrivo.ghsupervisor.R;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULING_MODE;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment;
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel;

public abstract class PartialLayoutAddTaskV3Binding extends ViewDataBinding {

    @NonNull
    public final ChipGroup cgSupportingEquipments;

    @NonNull
    public final ChipGroup cgSupportingOperator;

    @NonNull
    public final ConstraintLayout clAddTask;

    @NonNull
    public final ConstraintLayout clIsActivityComplete;

    @NonNull
    public final ConstraintLayout clReferenceImagesList;

    @NonNull
    public final ConstraintLayout clSupportingEquipmentsList;

    @NonNull
    public final ConstraintLayout clSupportingOperatorsList;

    @NonNull
    public final ImageView ivAddImage;

    /**
     * Fields with the pl prefix hold bindings of included layouts, not views, so an included view
     * is reached through its binding; several share one binding type (date-time, numeric,
     * selection, text input), so each instance must be set up on its own.
     */
    @NonNull
    public final PartialSchedulerDateTimeViewBinding plActualEndDate;

    @NonNull
    public final PartialSchedulerNumericInputViewBinding plActualQuantity;

    @NonNull
    public final PartialSchedulerDateTimeViewBinding plActualStartDate;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plBoltSize;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plBoltType;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plDepthOfTheRound;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plDestinationLocation;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plEquipment;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plLocation;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plMaterial;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plNextBestHeadingStatus;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plNotCompletedReason;

    @NonNull
    public final PartialSchedulerTextInputViewBinding plNotes;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plOperation;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plOperator;

    @NonNull
    public final PartialSchedulerDateTimeViewBinding plPlannedBlastingDateDate;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plPlannedBlastingWindow;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plPlannedConvertedQuantity;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plPlannedConvertedQuantityInBuckets;

    @NonNull
    public final PartialSchedulerNumericInputViewBinding plPlannedDrillFeetToAdvance;

    @NonNull
    public final PartialSchedulerDateTimeViewBinding plPlannedEndDate;

    @NonNull
    public final PartialSchedulerNumericInputViewBinding plPlannedQuantity;

    @NonNull
    public final PartialSchedulerNumericInputViewBinding plPlannedQuantityInTons;

    @NonNull
    public final PartialSchedulerDateTimeViewBinding plPlannedStartDate;

    @NonNull
    public final PartialSchedulerTextInputViewBinding plSupervisorNotes;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plSupportingOperation;

    @NonNull
    public final PartialSchedulerSelectionViewBinding plSupportingTask;

    /**
     * The Yes and No buttons sit inside rgIsActivityComplete; nothing in this class ties their
     * checked state to a variable.
     */
    @NonNull
    public final RadioButton rbIsActivityCompleteNo;

    @NonNull
    public final RadioButton rbIsActivityCompleteYes;

    @NonNull
    public final RadioGroup rgIsActivityComplete;

    /**
     * The reference-image list gets no adapter or layout manager from this class; whoever uses the
     * binding must supply both.
     */
    @NonNull
    public final RecyclerView rvReferenceImages;

    @NonNull
    public final TextView tvActivityStatusTitle;

    @NonNull
    public final TextView tvIsActivityComplete;

    @NonNull
    public final TextView tvReferenceImagesTitle;

    @NonNull
    public final TextView tvSupportingEquipments;

    @NonNull
    public final TextView tvSupportingEquipmentsListTitle;

    @NonNull
    public final TextView tvSupportingOperator;

    @NonNull
    public final TextView tvSupportingOperatorsList;

    @Bindable
    protected SchedulerFragment mHost;

    @Bindable
    protected SchedulerViewModel mViewModel;

    @Bindable
    protected SCHEDULING_MODE mSchedulingMode;

    /**
     * Receives every view already located in the inflated layout; _localFieldCount tells the base
     * class how many observable fields the subclass will track.
     */
    protected PartialLayoutAddTaskV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ChipGroup cgSupportingEquipments, ChipGroup cgSupportingOperator, ConstraintLayout clAddTask,
        ConstraintLayout clIsActivityComplete, ConstraintLayout clReferenceImagesList,
        ConstraintLayout clSupportingEquipmentsList, ConstraintLayout clSupportingOperatorsList,
        ImageView ivAddImage, PartialSchedulerDateTimeViewBinding plActualEndDate,
        PartialSchedulerNumericInputViewBinding plActualQuantity,
        PartialSchedulerDateTimeViewBinding plActualStartDate,
        PartialSchedulerSelectionViewBinding plBoltSize, PartialSchedulerSelectionViewBinding plBoltType,
        PartialSchedulerSelectionViewBinding plDepthOfTheRound,
        PartialSchedulerSelectionViewBinding plDestinationLocation,
        PartialSchedulerSelectionViewBinding plEquipment, PartialSchedulerSelectionViewBinding plLocation,
        PartialSchedulerSelectionViewBinding plMaterial,
        PartialSchedulerSelectionViewBinding plNextBestHeadingStatus,
        PartialSchedulerSelectionViewBinding plNotCompletedReason,
        PartialSchedulerTextInputViewBinding plNotes, PartialSchedulerSelectionViewBinding plOperation,
        PartialSchedulerSelectionViewBinding plOperator,
        PartialSchedulerDateTimeViewBinding plPlannedBlastingDateDate,
        PartialSchedulerSelectionViewBinding plPlannedBlastingWindow,
        PartialSchedulerSelectionViewBinding plPlannedConvertedQuantity,
        PartialSchedulerSelectionViewBinding plPlannedConvertedQuantityInBuckets,
        PartialSchedulerNumericInputViewBinding plPlannedDrillFeetToAdvance,
        PartialSchedulerDateTimeViewBinding plPlannedEndDate,
        PartialSchedulerNumericInputViewBinding plPlannedQuantity,
        PartialSchedulerNumericInputViewBinding plPlannedQuantityInTons,
        PartialSchedulerDateTimeViewBinding plPlannedStartDate,
        PartialSchedulerTextInputViewBinding plSupervisorNotes,
        PartialSchedulerSelectionViewBinding plSupportingOperation,
        PartialSchedulerSelectionViewBinding plSupportingTask, RadioButton rbIsActivityCompleteNo,
        RadioButton rbIsActivityCompleteYes, RadioGroup rgIsActivityComplete, RecyclerView rvReferenceImages,
        TextView tvActivityStatusTitle, TextView tvIsActivityComplete, TextView tvReferenceImagesTitle,
        TextView tvSupportingEquipments, TextView tvSupportingEquipmentsListTitle,
        TextView tvSupportingOperator, TextView tvSupportingOperatorsList) {
        // The base constructor must run first, so the fields below are assigned only after it has
        // stored the root and the component.
        super(_bindingComponent, _root, _localFieldCount);
        this.cgSupportingEquipments = cgSupportingEquipments;
        this.cgSupportingOperator = cgSupportingOperator;
        this.clAddTask = clAddTask;
        this.clIsActivityComplete = clIsActivityComplete;
        this.clReferenceImagesList = clReferenceImagesList;
        this.clSupportingEquipmentsList = clSupportingEquipmentsList;
        this.clSupportingOperatorsList = clSupportingOperatorsList;
        this.ivAddImage = ivAddImage;
        this.plActualEndDate = plActualEndDate;
        this.plActualQuantity = plActualQuantity;
        this.plActualStartDate = plActualStartDate;
        this.plBoltSize = plBoltSize;
        this.plBoltType = plBoltType;
        this.plDepthOfTheRound = plDepthOfTheRound;
        this.plDestinationLocation = plDestinationLocation;
        this.plEquipment = plEquipment;
        this.plLocation = plLocation;
        this.plMaterial = plMaterial;
        this.plNextBestHeadingStatus = plNextBestHeadingStatus;
        this.plNotCompletedReason = plNotCompletedReason;
        this.plNotes = plNotes;
        this.plOperation = plOperation;
        this.plOperator = plOperator;
        this.plPlannedBlastingDateDate = plPlannedBlastingDateDate;
        this.plPlannedBlastingWindow = plPlannedBlastingWindow;
        this.plPlannedConvertedQuantity = plPlannedConvertedQuantity;
        this.plPlannedConvertedQuantityInBuckets = plPlannedConvertedQuantityInBuckets;
        this.plPlannedDrillFeetToAdvance = plPlannedDrillFeetToAdvance;
        this.plPlannedEndDate = plPlannedEndDate;
        this.plPlannedQuantity = plPlannedQuantity;
        this.plPlannedQuantityInTons = plPlannedQuantityInTons;
        this.plPlannedStartDate = plPlannedStartDate;
        this.plSupervisorNotes = plSupervisorNotes;
        this.plSupportingOperation = plSupportingOperation;
        this.plSupportingTask = plSupportingTask;
        this.rbIsActivityCompleteNo = rbIsActivityCompleteNo;
        this.rbIsActivityCompleteYes = rbIsActivityCompleteYes;
        this.rgIsActivityComplete = rgIsActivityComplete;
        this.rvReferenceImages = rvReferenceImages;
        this.tvActivityStatusTitle = tvActivityStatusTitle;
        this.tvIsActivityComplete = tvIsActivityComplete;
        this.tvReferenceImagesTitle = tvReferenceImagesTitle;
        this.tvSupportingEquipments = tvSupportingEquipments;
        this.tvSupportingEquipmentsListTitle = tvSupportingEquipmentsListTitle;
        this.tvSupportingOperator = tvSupportingOperator;
        this.tvSupportingOperatorsList = tvSupportingOperatorsList;
    }

    /**
     * Abstract so that a subclass both stores the value and schedules a rebind of the views that
     * use it, as the setters in PartialFragmentContentDetailsExtendsBindingImpl do.
     */
    public abstract void setHost(@Nullable SchedulerFragment host);

    @Nullable
    public SchedulerFragment getHost() {
        // Returns the host last given to setHost, or null if none was set.
        return mHost;
    }

    /**
     * Passing null is allowed; what the bound views show then is up to the subclass.
     */
    public abstract void setViewModel(@Nullable SchedulerViewModel viewModel);

    @Nullable
    public SchedulerViewModel getViewModel() {
        // Returns the view model last stored, or null until setViewModel is called.
        return mViewModel;
    }

    public abstract void setSchedulingMode(@Nullable SCHEDULING_MODE schedulingMode);

    @Nullable
    public SCHEDULING_MODE getSchedulingMode() {
        // Returns the mode last stored, or null until setSchedulingMode is called.
        return mSchedulingMode;
    }

    @NonNull
    public static PartialLayoutAddTaskV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses whatever DataBindingUtil currently holds as the default component; a different
        // component can be passed only through the deprecated overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialLayoutAddTaskV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object _bindingComponent) {
        // Inflates the fixed layout resource and returns its binding; with attachToParent true the
        // root is added to parent, and with false the parent only supplies layout parameters.
        return (PartialLayoutAddTaskV3Binding)ViewDataBinding.<PartialLayoutAddTaskV3Binding>inflateInternal(inflater, R.layout.partial_layout_add_task_v3, parent, attachToParent, _bindingComponent);
    }

    @NonNull
    public static PartialLayoutAddTaskV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialLayoutAddTaskV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // The null parent means the root's own layout parameters from the resource are not
        // resolved against a container.
        return (PartialLayoutAddTaskV3Binding)ViewDataBinding.<PartialLayoutAddTaskV3Binding>inflateInternal(inflater, R.layout.partial_layout_add_task_v3, null, false, _bindingComponent);
    }

    public static PartialLayoutAddTaskV3Binding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component instead of inflating
        // anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialLayoutAddTaskV3Binding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must be the root of partial_layout_add_task_v3, since that layout id selects
        // the binding class; the result is then cast to this type.
        return (PartialLayoutAddTaskV3Binding)bind(_bindingComponent, view, R.layout.partial_layout_add_task_v3);
    }
}
