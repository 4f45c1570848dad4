/*
 * Pairs a name with an Int size, shown as one row by TaskStateAdapter.
 */
package com.torrivo.ghsupervisor.features.dashboard

data class TaskStats(var name: String, var size: Int)
