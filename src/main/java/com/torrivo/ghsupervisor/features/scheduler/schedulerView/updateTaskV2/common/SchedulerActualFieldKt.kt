/*
 * Display titles for actual field sections. JvmName sets the name of the Java facade class, and
 * only SAF_PROD_TITLE is visible outside this file.
 */
@file:JvmName("SchedulerActualFieldKt")

package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

private const val SAF_TITLE_CONSUMABLES = "Consumables utilized"

const val SAF_PROD_TITLE = "Production data"

private const val SAF_TITLE_START_END_DATE = "Actual start date"

private const val SAF_PRODUCTION_IMAGES = "Reference images"

private const val SAF_TITLE_ACTUAL_END_DATE = "Actual end date"
