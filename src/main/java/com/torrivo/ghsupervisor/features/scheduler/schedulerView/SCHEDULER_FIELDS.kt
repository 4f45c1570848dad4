/*
 * Base for every scheduler field: a fixed title, a mutable value and an editable flag.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

public sealed class SCHEDULER_FIELDS(val title: String) {

    var value: String? = null
    var isEditable: Boolean = false
}
