package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

/**
 * Registers every scheduler observer against the fragment's view lifecycle, after the child
 * observers.
 */
class SetupObserversLambda(val fragment: SchedulerFragment): ((SchedulerViewModel) -> Unit) {
    override fun invoke(model: SchedulerViewModel) {
        // Child observers are registered first, so they are added before the shared ones below.
        fragment.setupChildObservers().invoke(model)

        // Bound to viewLifecycleOwner, so observers are removed when the view is destroyed and not
        // stacked again when it is recreated.
        model.obsTask.observe(fragment.viewLifecycleOwner, ObsTaskObserver(this))
        model.obsTaskListList.observe(fragment.viewLifecycleOwner, ObsTaskListListObserver(this))
        model.obsPlannedQuantity.observe(fragment.viewLifecycleOwner, ObsPlannedQuantityObserver(this, model))
        model.obsPlannedQuantityInTons.observe(fragment.viewLifecycleOwner, ObsPlannedQuantityInTonsObserver(this, model))

        // These observers write edited text back into the task held by obsTask.
        model.obsPlannedDrillFeetToAdvance.observe(fragment.viewLifecycleOwner, PlannedDrillFeetObserver(model))
        model.obsNotes.observe(fragment.viewLifecycleOwner, NotesObserver(model))
        model.obsSupervisorNotes.observe(fragment.viewLifecycleOwner, SupervisorNotesObserver(model))
        model.obsActualQuantity.observe(fragment.viewLifecycleOwner, ActualQuantityObserver(model))

        model.obsActualDrillFeetToAdvance.observe(fragment.viewLifecycleOwner, ActualDrillFeetObserver(model))
        model.obsSupportingEquipmentList.observe(fragment.viewLifecycleOwner, ObsSupportingEquipmentListObserver(this, model))

        model.obsReferenceImages.observe(fragment.viewLifecycleOwner, ObsReferenceImagesObserver(this))
        model.obsError.observe(fragment.viewLifecycleOwner, ObsErrorObserver(this))
    }
}
