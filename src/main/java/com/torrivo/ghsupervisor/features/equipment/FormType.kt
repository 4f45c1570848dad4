/*
 * Kinds of form that an inspection detail screen can be opened for.
 */
package com.torrivo.ghsupervisor.features.equipment

enum class FormType {
    INSPECTION,
    WORKPLACEINSPECTION
}
