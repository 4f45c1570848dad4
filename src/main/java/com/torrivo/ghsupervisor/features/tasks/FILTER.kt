/*
 * Enumerates three filter kinds: location, name and equipment.
 */
package com.torrivo.ghsupervisor.features.tasks

enum class FILTER {
    LOCATION, NAME, EQUIPMENT
}
