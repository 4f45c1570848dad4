/*
 * Production subfield that wraps a SafAdvanceMucking value held as count.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsAdvanceMucking(val count: SafAdvanceMucking): SafsProductionView()
