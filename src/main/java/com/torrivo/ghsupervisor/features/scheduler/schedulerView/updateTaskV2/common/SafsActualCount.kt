/*
 * Production subfield that wraps a SafCountBased actual count value.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsActualCount(val actualCount: SafCountBased): SafsProductionView()
