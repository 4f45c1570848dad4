/*
 * A stateless singleton action for adding an image, carrying no data.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

object SaaAddImage : SaAction()
