/*
 * Declares four enum constants, with no fields or methods of their own.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

enum class SCHEDULING_MODE {
    ADD,
    ASSIGN,
    EDIT,
    UPDATE
}
