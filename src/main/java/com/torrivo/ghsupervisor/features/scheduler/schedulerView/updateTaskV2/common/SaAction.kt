/*
 * Sealed root for actions, so a when over its subclasses needs no else.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

sealed class SaAction {

}
