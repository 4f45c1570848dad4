/*
 * Data-binding adapters that fill the scheduler form from a list of SCHEDULER_FIELDS. Each bound
 * view finds its entry by matching the entry's title against its own id. It then calls show or
 * hide and copies the entry's editability and value. The chip-group adapters rebuild their chips
 * on each binding. Close-icon taps are passed back to the host SchedulerFragment as the chip's
 * child index.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torrivo.data.models.hogModels.CbConsumableDataDefinition
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbUserDefinition
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.hide
import com.torrivo.ghsupervisor.common.show
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment

@BindingAdapter(
    value = ["fieldId", "fieldData", "hostFragment"],
    requireAll = false
)
fun View.schedulerViewHandler(
    id: String,
    addTaskData: List<SCHEDULER_FIELDS>?,
    host: SchedulerFragment<*>?
) {

    // The first entry whose title equals id is used, and later duplicates are ignored. A null list
    // counts as no match.
    val fieldData = addTaskData?.firstOrNull { it.title == id }

    if (fieldData == null) {
        // The visibility change is posted to the view's message queue, so it runs after the
        // current binding pass rather than inline.
        postDelayed({ hide() }, 1)
        return
    } else postDelayed({ show() }, 1)

    isEnabled = fieldData.isEditable

    // TextInputEditText is itself a TextView, so this check must come before the TextView branch.
    // Edit fields get only visibility and enabled state, with no text or click handler.
    if (this is TextInputEditText) return

    if (this is TextView) {

        setConditionalData(fieldData)

        //If clicks are not set, forward them to the host fragment
        if (!hasOnClickListeners())
            // An existing listener is kept, so the host is wired in only when the layout gives
            // none.
            setOnClickListener { host?.onFieldClicked(fieldData) }
        return
    }
    // TextInputLayout is not a TextView, so only it reaches this branch and takes the title as its
    // hint.
    if (this is TextInputLayout) {
        hint = fieldData.title
        return
    }
    val isConstraintLayout = (this is ConstraintLayout)
}

private fun TextView.setConditionalData(fieldData: SCHEDULER_FIELDS) {
    // The four date fields are formatted by DateUtils. They fall back to the title when DateUtils
    // returns null.
    text = when (fieldData) {
        is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE,
        is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE,
        is SCHEDULER_ACTUAL_FIELDS.ACTUAL_START_DATE,
        is SCHEDULER_ACTUAL_FIELDS.ACTUAL_END_DATE -> DateUtils.getDateAndTimeToDisplay(fieldData.value)
            ?: fieldData.title
        //Blasting Date doesn't contain time, use the value as is
        is SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_DATE -> fieldData.value ?: fieldData.title
        else -> {
            // Editable fields get an end chevron and read-only ones lose it.
            enableSchedulerDrawableEnd(fieldData.isEditable)
            // With no value, a field titled "Crew" would read "Select Crew".
            fieldData.value?.let { it } ?: "Select ${fieldData.title}"
        }
    }
}

private fun TextView.enableSchedulerDrawableEnd(isEnabled: Boolean) {
    // Index 2 of the relative drawables is the end slot. Both guards skip the reset when the view
    // already has the wanted state.
    if (isEnabled && compoundDrawablesRelative[2] == null)
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_white_24dp),
            null
        )
    else if (!isEnabled && compoundDrawablesRelative[2] != null)
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
}


@BindingAdapter(value = ["fieldTitle", "fieldListData"], requireAll = true)
fun TextView.setSchedulerTitle(fieldTitle: String, addTaskData: List<SCHEDULER_FIELDS>?) {
    // When no entry matches, the view's current text and enabled state are left unchanged.
    addTaskData?.firstOrNull { it.title == fieldTitle }
        ?.let { field ->
            isEnabled = field.isEditable
            text = field.title
        }
}

@BindingAdapter(
    value = ["addChipsFrom", "supportingTasks", "hostFragment"],
    requireAll = false
)
fun ChipGroup.addChipsFrom(
    equipments: List<CbEquipmentDefinition>?,
    supportingTaskList: List<CbTask>?,
    host: SchedulerFragment<*>?
) {
    // A null equipment list leaves the existing chips in place. Otherwise the group is cleared and
    // rebuilt in list order.
    equipments?.let equipments@{ allEquipments ->
        removeAllViews()
        allEquipments.forEach { equipment ->
            val supportingTask =
                supportingTaskList?.firstOrNull { it.equipment?.id == equipment.id }

            // A task counts as started once its actualStartDate is non-blank. An equipment item
            // with no matching task counts as not started.
            val isTaskStarted = !supportingTask?.actualStartDate.isNullOrBlank()

            (Chip(context)).let {
                it.setText(equipment.equipment)
                //Disable removing the chip if operator has already started the task
                it.isCloseIconVisible = !isTaskStarted
                // The index is read at tap time from the chip's current position. It therefore
                // follows list order only while the group holds just these chips.
                it.setOnCloseIconClickListener {
                    (it.parent as ChipGroup).let { parentGroup ->
                        parentGroup.indexOfChild(it)
                    }.let { index ->
                        host?.onSupportingEquipmentRemoved(index)
                    }
                }
                // For a started task the close icon is hidden, and a tap shows a toast naming the
                // task's operator instead.
                if (isTaskStarted && !it.hasOnClickListeners())
                    it.setOnClickListener {
                        supportingTask?.let { task ->
                            fun CbTask.getOperatorName() = "${operator?.firstName} ${operator?.lastName}"
                            fun showAlreadyStartedMessage(task: CbTask) {
                                Toast.makeText(
                                    context,
                                    "Cannot modify!,\nThis task has already started by ${task.getOperatorName()}.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            showAlreadyStartedMessage(task)
                        }
                    }
                addView(it)
            }
        }
    }
}


@BindingAdapter(value = ["consumablesList"], requireAll = false)
fun ChipGroup.addChipsFrom(consumablesList: List<CbConsumableDataDefinition>?) {
    // The group is cleared even when the list is null, unlike the equipment adapter.
    removeAllViews()
    consumablesList?.forEach { consumable ->
        val quantity = consumable.quantity.toSafeFloat() ?: 0f
        // A null result from toSafeFloat becomes 0. Whole numbers drop their fraction, so "Diesel"
        // with quantity 2.0 shows "Diesel - 2", while 2.5 shows "Diesel - 2.5".
        val consumableQuantity =
            "${consumable.type} - " + if (quantity.minus(quantity.toInt()) != 0f) quantity.toString() else quantity.toInt()
                .toString()
        (Chip(context)).let {
            it.setText(consumableQuantity)
            addView(it)
        }
    }
}

@BindingAdapter(
    value = ["helperFieldId", "fieldData"],
    requireAll = true
)
/**
 * Uses the same title lookup as schedulerViewHandler, but sets only visibility and the enabled
 * state.
 */
fun View.setConditionalVisibility(id: String, addTaskData: List<SCHEDULER_FIELDS>?) {
    addTaskData?.firstOrNull { it.title == id }
        ?.let { field ->
            postDelayed({ show() }, 1)
            isEnabled = field.isEditable
        } ?: run {
        postDelayed({ hide() }, 1)
    }
}

@BindingAdapter(
    value = ["hostFragment", "supportingOperators"],
    requireAll = false
)
fun ChipGroup.addSupportingOperators(
    host: SchedulerFragment<*>?,
    supportingOperators: List<CbUserDefinition>?
) {
    // The group is always cleared, so a null list leaves it empty.
    removeAllViews()
    supportingOperators?.forEach { user ->
        (Chip(context)).let {
            it.text = "${user.firstName} ${user.lastName}"
            it.isCloseIconVisible = true
            // Removal is reported by the chip's current child index, the same way as for equipment
            // chips.
            it.setOnCloseIconClickListener {
                (it.parent as ChipGroup).let { parentGroup ->
                    parentGroup.indexOfChild(it)
                }.let { index ->
                    host?.onSupportingOperatorsRemoved(index)
                }
            }
            addView(it)
        }
    }
}
