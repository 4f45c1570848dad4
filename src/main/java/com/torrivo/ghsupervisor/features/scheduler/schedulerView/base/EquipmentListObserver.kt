/*
 * Re-checks the current task's filled state whenever a non-null equipment list arrives.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

import com.torrivo.data.models.hogModels.CbEquipmentDefinition

class EquipmentListObserver(private val fragment: SchedulerFragment<*>,
                            private val viewModel: SchedulerViewModel
): Observer<List<CbEquipmentDefinition>>  {
    override fun onChanged(equipments: List<CbEquipmentDefinition>?) {
        if (equipments != null) {
            // The list itself is not read; only the task from obsTask is checked, and nothing
            // happens while that task is null.
            viewModel.obsTask.value?.also {
                fragment.mViewModel.checkIsDataFilled(it)
            }
        }
    }
}
