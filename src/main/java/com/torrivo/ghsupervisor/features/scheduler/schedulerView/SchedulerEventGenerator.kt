/*
 * Turns planned tasks and the stored shift into SchedulerEvent items for the scheduler view. init
 * must run first with the operations configuration, because getEvent reads it to pick each task's
 * colour by operation name. getEvents maps a task list through getEvent and drops every task that
 * yields null. getShiftStartAndEndEvents builds two markers of the same colour around the shift
 * boundaries read from shared preferences.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import java.util.Calendar
import java.util.Random

object SchedulerEventGenerator {

    /**
     * Set only by init; reading it before init has run throws, so init must come before any
     * getEvent call.
     */
    private lateinit var mOperationsConfig: List<CbOperations>

    fun init(operations: List<CbOperations>) {
        mOperationsConfig = operations
    }

    fun CbTask.getEvent(): SchedulerEvent? {
        return if (plannedStartDate == null || plannedEndDate == null) {
            null
        } else {
            val startDate = Calendar.getInstance()
            // Dates are converted in DateUtils.timeZone, and a failed conversion drops the task
            // instead of building an event.
            startDate.time = plannedStartDate?.toDate(DateUtils.timeZone) ?: return null
            val endDate = Calendar.getInstance()
            endDate.time = plannedEndDate?.toDate(DateUtils.timeZone) ?: return null

            val operation = this.operation ?: return null
            val plannedEquipment = equipment?.equipment ?: "NA"

            // Takes the first configuration whose name equals the operation; no match throws, so
            // every task operation must be configured. A null indicationColor falls back to a
            // random colour, which can differ between calls for the same task.
            val colorCode = mOperationsConfig.first { it.name == operation }
                .let { it.indicationColor?.let { color -> Color.parseColor(color) } ?: getRandomColor() }

            // Example: operation DRILLING with no equipment gives the name "DRILLING - NA".
            var eventName = operation
            eventName += " - $plannedEquipment"

            SchedulerEvent(name = eventName, color = colorCode, startTime = startDate, endTime = endDate)
        }
    }

    fun List<CbTask>.getEvents(): List<SchedulerEvent> {
        return mapNotNull { it.getEvent() }
    }

    private val repoSharedPreferences by lazy { RepoSharedPreferences() }
    /**
     * Returns null when no shift details are stored or either shift date string is null.
     */
    fun getShiftStartAndEndEvents(): Pair<SchedulerEvent, SchedulerEvent>? {
        return repoSharedPreferences.getShiftDetails()?.let { shiftDetails: ShiftDetails ->
            val shiftStartDateString = shiftDetails.shiftStartDate ?: return null
            val shiftEndDateString = shiftDetails.shiftEndDate ?: return null
            val eventColorForShift = ContextCompat.getColor(GHSupervisorApp.appContext, R.color.colorAccent)

            val shiftStartDate = shiftStartDateString.toDate(DateUtils.timeZone)!!
            val shiftEndDate = shiftEndDateString.toDate(DateUtils.timeZone)!!

            // Shift markers cover 22 minutes before the shift start and after the shift end
            val shiftStartBufferStartCal = Calendar.getInstance()
            shiftStartBufferStartCal.time = shiftStartDate
            // Example: a shift starting at 06:00 gives a start marker from 05:38 to 06:00, and a
            // shift ending at 18:00 gives an end marker from 18:00 to 18:22.
            shiftStartBufferStartCal.add(Calendar.MINUTE, -22)

            val shiftStartBufferEndCal = Calendar.getInstance()
            shiftStartBufferEndCal.time = shiftStartDate

            val shiftEndBufferStartCal = Calendar.getInstance()
            shiftEndBufferStartCal.time = shiftEndDate

            val shiftEndBufferEndCal = Calendar.getInstance()
            shiftEndBufferEndCal.time = shiftEndDate
            shiftEndBufferEndCal.add(Calendar.MINUTE, 22)

            val shiftStartEvent =
                SchedulerEvent(
                    name = "SHIFT - START",
                    color = eventColorForShift,
                    startTime = shiftStartBufferStartCal,
                    endTime = shiftStartBufferEndCal
                )
            val shiftEndEvent =
                SchedulerEvent(
                    name = "SHIFT - END",
                    color = eventColorForShift,
                    startTime = shiftEndBufferStartCal,
                    endTime = shiftEndBufferEndCal
                )
            shiftStartEvent to shiftEndEvent
        }

    }

    private fun getRandomColor() : Int{
        val random = Random()
        // nextInt(255) yields 0 to 254, so no channel ever reaches 255.
        val red = random.nextInt(255)
        val green = random.nextInt(255)
        val blue = random.nextInt(255)

        return Color.rgb(red, green, blue)
    }
}
