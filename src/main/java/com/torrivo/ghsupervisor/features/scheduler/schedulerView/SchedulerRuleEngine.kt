package com.torrivo.ghsupervisor.features.scheduler.schedulerView

/**
 * Removes only the first match. The list must really be mutable.
 */
inline fun <reified T : SCHEDULER_FIELDS> List<SCHEDULER_FIELDS>.removeOfType() {
    firstOrNull { it is T }?.let {
        (this as MutableCollection<SCHEDULER_FIELDS>).remove(it)
    }
}

inline fun <reified T : SCHEDULER_FIELDS> List<SCHEDULER_FIELDS>.getOfType() = firstOrNull { it is T }
