package com.garvorio.rapidlogger.feature.log

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garvorio.rapidlogger.R
import com.garvorio.rapidlogger.common.global.toLogDate
import com.garvorio.rapidlogger.common.global.toLogTime
import com.garvorio.rapidlogger.logger.LogData
import com.garvorio.rapidlogger.logger.RLog
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * This is the RecyclerView.Adapter that holds the list of logs form the log file,
 * this is the visualization it will use to properly parse the logs to the
 * main Screen
 *
 * @param logList The list of Log data models to handle
 */
class LogDisplayAdapter(
    private var logList: List<LogData>,
    private val logTypes: Set<String> = mutableSetOf(),
    private var onclickCallback: OnItemClickListener? = null
) :
    RecyclerView.Adapter<LogDisplayAdapter.LogViewHolder>() {

    /**
     * DATE orders rows newest-first (see the original list below); TYPE orders them alphabetically
     * by the log type string.
     */
    enum class SortTypes {
        DATE, TYPE
    }

    private val mLogTimestampFormat =
        SimpleDateFormat("${RLog.LOG_DATE_FORMAT} ${RLog.LOG_TIME_FORMAT}", Locale.getDefault())

    /**
     * Snapshot of the constructor list that every filter starts from, so filters never stack. It
     * is sorted by date and then time (one timestamp); reversed() then gives descending order.
     * Example, d2 the later day: (d1,t2),(d2,t1) ends as (d2,t1),(d1,t2).
     */
    private val mOriginalLogList: List<LogData> =
        logList.sortedBy { mLogTimestampFormat.parse("${it.date} ${it.time}") }.reversed()

    init {
        sortList(SortTypes.DATE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        return LogViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_log_data, parent, false)
        )
    }

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        holder.tvLogMessage.text = logList[position].message
        holder.tvLogTime.text = logList[position].time.toLogTime()
        holder.tvLogDate.text = logList[position].date.toLogDate()
        holder.tvLogPath.text = logList[position].path
        holder.tvLogType.text = logList[position].logType
        holder.ivLogTypeIcon.setImageDrawable(
            getIconForLogType(
                logList[position].logType,
                holder.itemView.context
            )
        )
        // The click lambda captures the position at bind time. Every list change in this class
        // calls notifyDataSetChanged, which rebinds it.
        holder.clLogDetailsContainer.setOnClickListener {
            holder.onClick(
                logList[position]
            )
        }
    }

    /**
     * The count of the total list to handle
     */
    override fun getItemCount(): Int {
        return logList.size // total number of elements in the list
    }

    /**
     * Filter the list by the selected log type filter in the dialog
     */
    fun filterByLogType(logTypes: Set<String>) {
        // An empty set means no filter, so every log is shown. The result always comes from the
        // snapshot's order, so any earlier sort or reverse is dropped.
        logList = if (logTypes.isEmpty()) {
            mOriginalLogList
        } else {
            mOriginalLogList.filter { logTypes.contains(it.logType) }
        }
        notifyDataSetChanged()
    }

    /**
     * Sort the list by log type or date
     */
    fun sortList(sortType: SortTypes) {
        when (sortType) {
            SortTypes.DATE -> {
                logList = logList.sortedBy { mLogTimestampFormat.parse("${it.date} ${it.time}") }.reversed()
            }

            SortTypes.TYPE -> {
                // A stable sort by plain string comparison ("DEBUG" < "ERROR" < "INFO" < "WARN"),
                // so logs of the same type keep their current relative order.
                logList = logList.sortedBy { it.logType }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Reverse the list
     */
    fun reverseList() {
        // Flips whatever order is current, so calling it twice restores that order.
        logList = logList.reversed()
        notifyDataSetChanged()
    }


    /**
     * This is a nested inner class
     *
     * This class is to initialize each one of the items in the recycler view list
     * Displaying the 5 text views on screen
     *
     * @param itemView is the model or view that displays each one of the items
     * in the list
     */
    inner class LogViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Variable for the container view of each one of the elements in the list
         * this is to handle the Click Listeners.
         */
        val clLogDetailsContainer: ConstraintLayout = itemView.findViewById(R.id.clLogDetailsContainer)

        /**
         * Variable that will hold the log type of each one of the logs in the file
         */
        val tvLogType: TextView = itemView.findViewById(R.id.tvLogType)

        /**
         * Variable that will hold the icon for the log type of each one of the logs in the file
         */
        val ivLogTypeIcon: ImageView = itemView.findViewById(R.id.ivLogTypeIcon)

        /**
         * Variable that will hold the date of each one of the logs in the file
         */
        val tvLogDate: TextView = itemView.findViewById(R.id.tvLogDate)

        /**
         * Variable that will hold the time of each one of the logs in the file
         */
        val tvLogTime: TextView = itemView.findViewById(R.id.tvLogTime)

        /**
         * Variable that will hold the path of each one of the logs in the file
         */
        val tvLogPath: TextView = itemView.findViewById(R.id.tvLogPath)

        /**
         * Variable that will hold the message of each one of the logs in the file
         */
        val tvLogMessage: TextView = itemView.findViewById(R.id.tvLogMessage)

        /**
         * This is the function that takes the responsibility of communicate with
         * the main screen and inform it each time a click is needed to be implemented
         */
        fun onClick(logData: LogData) {
            // With no callback set, row clicks do nothing.
            onclickCallback?.onClick(logData)
        }
    }

    /**
     * Interface that holds the contract to use the onClick listener in the
     * ViewHolder class
     */
    interface OnItemClickListener {
        /**
         * Whenever we need to use the click listener communication this
         * will handle that
         */
        fun onClick(logData: LogData)
    }

    private fun getIconForLogType(logType: String, context: Context): Drawable {
        // When the adapter was built without log types, every row gets the info icon whatever its
        // type.
        if (logTypes.isEmpty()) {
            return context.resources.getDrawable(R.drawable.ic_log_type_info)
        }
        // Matching is exact and case-sensitive; unknown types fall back to the info icon.
        return when (logType) {
            "INFO" -> context.resources.getDrawable(R.drawable.ic_log_type_info)
            "WARN" -> context.resources.getDrawable(R.drawable.ic_log_type_warning)
            "DEBUG" -> context.resources.getDrawable(R.drawable.ic_log_type_debug)
            "ERROR" -> context.resources.getDrawable(R.drawable.ic_log_type_error)
            else -> context.resources.getDrawable(R.drawable.ic_log_type_info)
        }
    }
}
