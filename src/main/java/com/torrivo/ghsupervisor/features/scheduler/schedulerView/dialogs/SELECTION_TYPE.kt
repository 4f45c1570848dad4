/*
 * Sets DataPickerDialogFragment's mode: SINGLE_SELECT hides its OK button and MULTI_SELECT shows
 * it.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs

enum class SELECTION_TYPE {
    SINGLE_SELECT,
    MULTI_SELECT
}
