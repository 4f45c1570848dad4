/*
 * Production subfield that wraps a SafStateBased value held as cycles.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsCycles(val cycles: SafStateBased): SafsProductionView()
