/*
 * Production subfield that wraps a SafDrillHoles value held as holes.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsHoles(val holes: SafDrillHoles): SafsProductionView()
