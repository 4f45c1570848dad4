/*
 * Production subfield that wraps a SafBoltTypeSize value held as boltTypeSize.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsBoltTypeSize(val boltTypeSize: SafBoltTypeSize): SafsProductionView()
