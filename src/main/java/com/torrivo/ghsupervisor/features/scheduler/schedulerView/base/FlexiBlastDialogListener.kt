/*
 * Adapts a plain callback to the one-button alert listener, invoking it with Unit on the neutral
 * button.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.ghsupervisor.features.base.OnAlertOneButtonClickListener

class FlexiBlastDialogListener(val res: (Unit) -> Unit): OnAlertOneButtonClickListener {
    override fun onNeutralClick() {
        res(Unit)
    }
}
