/*
 * Declares four enum constants, with no fields or methods of their own.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

enum class EDIT_BEHAVIOUR {
    PRIMARY_INDEPENDENT,
    SECONDARY_INDEPENDENT,
    PRIMARY_SUPPORTED,
    SECONDARY_SUPPORTING
}
