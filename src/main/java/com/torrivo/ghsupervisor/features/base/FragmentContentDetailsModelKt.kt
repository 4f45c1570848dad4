/*
 * Turns a CbTask into a FragmentContentDetailsModel of twelve numbered label and value pairs for a
 * details screen. Each label comes from string resources through the application context. Each
 * value comes from a task field, and most null or blank values are replaced by a shared
 * not-available text. The duration value depends on status: a task whose status is "END" shows
 * actual over planned duration.
 */
package com.torrivo.ghsupervisor.features.base

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.getDuration
import com.torrivo.ghsupervisor.common.getProperStatus

public fun CbTask.getFragmentContentDetailsModel(): FragmentContentDetailsModel {
	// Resolved on first use only, then reused by every fallback below.
	val notAvailableMessage by lazy { GHSupervisorApp.appContext.getString(R.string.na) }

	// Falls back to the "not available" text for null or blank values
	fun String?.orNotAvailable(): String = if (this.isNullOrBlank()) notAvailableMessage else this

	// Filled field by field: each Name is a display label and each Value is its text.
	val modeModel = FragmentContentDetailsModel()


	// Only the operator's first name is checked here. When it is set, the joined full name still
	// goes through the blank fallback.
	modeModel.fieldOneName = GHSupervisorApp.appContext.getString(R.string.operator)
	//Operator
	modeModel.fieldOneValue = if (operator?.firstName.isNullOrEmpty()) {
		notAvailableMessage
	} else {
		"${operator?.firstName} ${operator?.lastName}".orNotAvailable()
	}


	// The location name has no fallback applied, so a missing location leaves this value null.
	modeModel.fieldTwoName = GHSupervisorApp.appContext.getString(R.string.source_location)
	//source location
	modeModel.fieldTwoValue = location?.locationName

	modeModel.fieldThreeName = GHSupervisorApp.appContext.getString(R.string.material)
	//material
	modeModel.fieldThreeValue = material?.materialName.orNotAvailable()

	modeModel.fieldFourName = GHSupervisorApp.appContext.getString(R.string.current_status)
	//current status
	modeModel.fieldFourValue = status.getProperStatus().orNotAvailable()

	modeModel.fieldFiveName = GHSupervisorApp.appContext.getString(R.string.status)
	//status
	modeModel.fieldFiveValue = status.orNotAvailable()

	// Only the exact status "END" picks the combined form. For example, two getDuration results A
	// and B become "A/B", with actual first and planned second.
	modeModel.fieldSixName = GHSupervisorApp.appContext.getString(R.string.duration)
	//duration
	modeModel.fieldSixValue =
			if (status == "END") {
				//actual duration/planned Duration
				getDuration(actualStartDate, actualEndDate) +"/"+
						getDuration(plannedStartDate, plannedEndDate)
			} else {
				//planned duration
				getDuration(plannedStartDate, plannedEndDate)

			}

	modeModel.fieldSevenName = GHSupervisorApp.appContext.getString(R.string.equipmentId)
	//equipment id
	modeModel.fieldSevenValue = equipment?.equipment.orNotAvailable()

	// The quantity is turned into text first, so a null quantity shows the not-available text.
	modeModel.fieldEightName = GHSupervisorApp.appContext.getString(R.string.metrics)
	//metrics
	modeModel.fieldEightValue = actualQuantity?.toString().orNotAvailable()

	// The planned start is formatted for display before the fallback, while the actual start below
	// is shown as stored.
	modeModel.fieldNineName = GHSupervisorApp.appContext.getString(R.string.expected_start_time)
	// expected start
	modeModel.fieldNineValue = DateUtils.getDateAndTimeToDisplay(plannedStartDate).orNotAvailable()

	modeModel.fieldTenName = GHSupervisorApp.appContext.getString(R.string.actual_start_time)
	//actual start time
	modeModel.fieldTenValue = actualStartDate.orNotAvailable()

	modeModel.fieldElevenName = GHSupervisorApp.appContext.getString(R.string.destination)
	//destination
	modeModel.fieldElevenValue = destinationLocation?.locationName.orNotAvailable()

	modeModel.fieldTwelveName = GHSupervisorApp.appContext.getString(R.string.updatedBy)
	//updated by
	modeModel.fieldTwelveValue = "${owner?.firstName} ${owner?.lastName}"

	return modeModel

}
