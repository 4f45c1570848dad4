/*
 * Wraps a consumable record and its configuration as the "Consumables utilized" scheduler field,
 * which getObject builds unchanged.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.hogModels.CBConsumableConfiguration
import com.torrivo.data.models.hogModels.CbConsumable

data class SafConsumables(
    var consumables: CbConsumable?,
    val consumableConfiguration: CBConsumableConfiguration?
) : SchedulerActualField(title = "Consumables utilized") {

    /**
     * Every data entry needs a type and a quantity; a missing record, a null data list or an empty
     * list counts as filled.
     */
    override fun isDataFilled(): Boolean = consumables?.data?.all {
        it.type.isNullOrEmpty().not() && it.quantity.isNullOrEmpty().not()
    } ?: true

    companion object {
        fun getObject(
            consumables: CbConsumable?,
            consumableConfiguration: CBConsumableConfiguration?
        ): SafConsumables = SafConsumables(
            consumables = consumables,
            consumableConfiguration = consumableConfiguration
        )
    }

}
