/*
 * Pairs a name with a Float count, shown as one row by MaterialStatsAdapter.
 */
package com.torrivo.ghsupervisor.features.dashboard

data class MaterialStat(var name: String, var count: Float)
