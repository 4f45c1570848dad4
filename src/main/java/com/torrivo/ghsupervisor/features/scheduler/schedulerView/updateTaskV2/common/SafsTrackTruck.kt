/*
 * Production subfield that wraps a SafTrackTruck value held as trucks.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsTrackTruck(val trucks: SafTrackTruck): SafsProductionView()
