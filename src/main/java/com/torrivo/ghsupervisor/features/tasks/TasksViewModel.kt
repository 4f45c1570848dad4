package com.torrivo.ghsupervisor.features.tasks

/**
 * Row types; CHILD and HEADER must stay distinct.
 */
const val CHILD = 0
const val HEADER = 1
