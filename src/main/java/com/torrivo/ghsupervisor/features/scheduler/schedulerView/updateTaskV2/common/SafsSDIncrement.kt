/*
 * Production subfield that wraps a SafSDIncrementBased value held as actualCount.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsSDIncrement(val actualCount: SafSDIncrementBased): SafsProductionView()
