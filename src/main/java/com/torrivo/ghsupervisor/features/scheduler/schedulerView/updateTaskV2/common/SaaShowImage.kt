/*
 * An action to show an image, carrying the thumbnail display data.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SaaShowImage(val thumbData: SafProdImages.Companion.ThumbDisplayData) : SaAction()
