/*
 * Registers observers on a scheduler view model's LiveData fields. Each observer is bound to the
 * fragment's viewLifecycleOwner, so it is removed when the fragment's view is destroyed. The
 * edited text fields (drill feet, notes, supervisor notes and actual quantity) write back into
 * obsTask through their update classes. The task, list, quantity, equipment, image and error
 * streams go to observers built with the fragment.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

class SetupObserversLambda<T : SchedulerViewModel>(val fragment: SchedulerFragment<T>): ((T) -> Unit) {
    override fun invoke(model: T) {
        // The fragment's child-specific observers are added before the shared ones below.
        fragment.setupChildObservers().invoke(model)

        model.obsTask.observe(fragment.viewLifecycleOwner, TaskChangedObserver(fragment))
        model.obsTaskListList.observe(fragment.viewLifecycleOwner, TaskEventsObserver(fragment))
        model.obsPlannedQuantity.observe(fragment.viewLifecycleOwner, PlannedQuantityObserver(fragment, model))
        model.obsPlannedQuantityInTons.observe(fragment.viewLifecycleOwner, QuantityObserver(fragment, model))

        // These form fields feed each edit back into obsTask.
        model.obsPlannedDrillFeetToAdvance.observe(fragment.viewLifecycleOwner, PlannedDrillFeetObserver(model))
        model.obsNotes.observe(fragment.viewLifecycleOwner, NotesObserver(model))
        model.obsSupervisorNotes.observe(fragment.viewLifecycleOwner, SupervisorNotesObserver(model))
        model.obsActualQuantity.observe(fragment.viewLifecycleOwner, ActualQuantityObserver(model))

        model.obsActualDrillFeetToAdvance.observe(fragment.viewLifecycleOwner, ActualDrillFeetObserver(model))
        model.obsSupportingEquipmentList.observe(fragment.viewLifecycleOwner, EquipmentListObserver(fragment, model))

        model.obsReferenceImages.observe(fragment.viewLifecycleOwner, ReferenceImagesObserver(fragment))
        model.obsError.observe(fragment.viewLifecycleOwner, ToastMessageObserver(fragment))
    }
}
