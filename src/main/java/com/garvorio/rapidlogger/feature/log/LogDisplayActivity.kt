/*
 * Shows log entries that arrive as one text block in the "logData" intent extra. The block is
 * parsed into LogData records and handed to LogDisplayAdapter together with the set of log types
 * found. Toolbar icons then drive the adapter: reversing, sorting by date or type, and filtering
 * through a checkable popup of those types. Tapping a row opens LogMessageActivity with that
 * entry's message, and the options menu switches theme by saving the preference and restarting the
 * screen.
 */
package com.garvorio.rapidlogger.feature.log

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvorio.rapidlogger.FloatHead
import com.garvorio.rapidlogger.R
import com.garvorio.rapidlogger.common.SharedPrefManager
import com.garvorio.rapidlogger.logger.LogData

class LogDisplayActivity : BaseThemeActivity(), LogDisplayAdapter.OnItemClickListener {

    /**
     * Assigned only when the extra is present; every listener that touches it is attached in that
     * same branch.
     */
    private lateinit var mLogDetailsAdapter: LogDisplayAdapter
    /**
     * Filled while parsing and shared with the adapter; being a set, each type appears once, in
     * first-seen order.
     */
    private val mLogTypes: MutableSet<String> = mutableSetOf()

    companion object {
        val TAG: String = LogDisplayActivity::class.java.simpleName
        const val LOG_TYPE_ALL = "ALL"
        const val LOG_MESSAGE_KEY = "logMessage"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_display)

        // Without the extra nothing is parsed or wired, so the list stays empty and the icons do
        // nothing. Parsing must come first because the filter setup reads the types it collects.
        if (intent.hasExtra("logData")) {
            val logData = intent.getStringExtra("logData")
            val logList = getFilteredLogList(logData!!)
            setupLogDetailRecyclerView(logList)
            setupLogListReverse()
            setupLogFilter()
            setupLogSort()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving this screen brings the floating head back unless it is already shown.
        if (!FloatHead.isDisplayed()) {
            FloatHead.displayFloatHeadOnScreen()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflader = menuInflater
        inflader.inflate(R.menu.menu_theme_toggle, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.mThemeLight -> {
                // Only a real change is acted on. The choice is saved and the activity restarts
                // with its own intent, so BaseThemeActivity applies the new style and the same
                // logData is parsed again.
                if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                    SharedPrefManager(applicationContext).putInt(
                        "appThemePreference",
                        AppCompatDelegate.MODE_NIGHT_NO
                    )
                    startActivity(intent)
                    finish()
                }
                true
            }
            R.id.mThemeDark -> {
                // Same restart path as the light case, storing MODE_NIGHT_YES instead.
                if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                    SharedPrefManager(applicationContext).putInt(
                        "appThemePreference",
                        AppCompatDelegate.MODE_NIGHT_YES
                    )
                    startActivity(intent)
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the message text is passed on; date, time, type and method are not sent.
     */
    override fun onClick(logData: LogData) {
        val intent = Intent(this, LogMessageActivity::class.java)
        intent.putExtra(LOG_MESSAGE_KEY, logData.message)
        startActivity(intent)
    }

    private fun setupLogDetailRecyclerView(logList: List<LogData>) {
        mLogDetailsAdapter = LogDisplayAdapter(logList, mLogTypes, this)
        findViewById<RecyclerView>(R.id.rvLogDetailsList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvLogDetailsList).addItemDecoration(
            DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        )
        findViewById<RecyclerView>(R.id.rvLogDetailsList).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rvLogDetailsList).adapter = mLogDetailsAdapter
    }

    private fun setupLogFilter() {
        // Held across clicks: the popup is built on the first tap only, so check marks and
        // selectedLogTypes persist between openings.
        var menu: PopupMenu? = null
        val selectedLogTypes = mutableSetOf<String>()
        // With no parsed types, the filter icon gets no click listener at all.
        if (mLogTypes.isNotEmpty()) {
            findViewById<ImageView>(R.id.ivLogTypeFilter).setOnClickListener {
                if (menu == null) {
                    menu = PopupMenu(this@LogDisplayActivity, it)
                    for (logType in mLogTypes) {
                        menu!!.menu.add(logType)
                    }

                    // Items were added in mLogTypes order, so indices 0 until size cover exactly
                    // those entries.
                    for (i in 0 until mLogTypes.size) {
                        val item = menu!!.menu.getItem(i)
                        item.isCheckable = true
                    }
                }

                // Toggles the tapped type's check mark; this listener is registered again on every
                // tap of the icon, replacing the previous one.
                menu?.setOnMenuItemClickListener { item ->
                    item.isChecked = !item.isChecked
                    item.setShowAsAction(8)
                    item.actionView = View(this@LogDisplayActivity)
                    item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                        override fun onMenuItemActionExpand(itemAction: MenuItem): Boolean {
                            return false
                        }

                        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                            return false
                        }
                    })
                    false
                }

                // The adapter is filtered only when the popup closes. Every item's check state is
                // copied into selectedLogTypes, so unchecking all of them passes an empty set.
                menu?.setOnDismissListener {
                    for (i in 0 until mLogTypes.size) {
                        val item = it.menu.getItem(i)
                        if (item.isChecked) {
                            selectedLogTypes.add(item.title.toString())
                        } else {
                            selectedLogTypes.remove(item.title.toString())
                        }
                    }
                    mLogDetailsAdapter.filterByLogType(selectedLogTypes)
                }

                menu?.show()
            }

        }
    }

    private fun setupLogSort() {
        // The popup is rebuilt on each tap, and titles are matched back to SortTypes, so a title
        // must equal one of the when branches exactly.
        val sortTypes = setOf("DATE", "TYPE")
        findViewById<ImageView>(R.id.ivSortLogs).setOnClickListener {
            val menu = PopupMenu(this@LogDisplayActivity, it)
            for (sortType in sortTypes) {
                menu.menu.add(sortType)
            }
            menu.setOnMenuItemClickListener { item ->
                when (item.title.toString()) {
                    "DATE" -> mLogDetailsAdapter.sortList(LogDisplayAdapter.SortTypes.DATE)
                    "TYPE" -> mLogDetailsAdapter.sortList(LogDisplayAdapter.SortTypes.TYPE)
                }
                true
            }
            menu.show()
        }
    }

    private fun setupLogListReverse() {
        findViewById<ImageView>(R.id.ivReverseLogList).setOnClickListener {
            mLogDetailsAdapter.reverseList()
        }
    }

    // Parses the raw log text into LogData entries and collects the log types seen
    private fun getFilteredLogList(logData: String): MutableList<LogData> {
        // Entries are separated by a newline followed by a space, e.g. "h1\nm1\nx\n h2\nm2\n "
        // splits into "h1\nm1\nx", "h2\nm2" and a trailing " ".
        val rawLogDetails = logData.split("\n ").toMutableList()
        val logsList = mutableListOf<LogData>()
        // The piece after the last separator is always dropped, so any entry not followed by "\n "
        // is lost; split yields at least one piece, so this removal has something to remove.
        rawLogDetails.removeAt(rawLogDetails.lastIndex)
        for (log in rawLogDetails) {
            val tempDetails = log.split("\n").toMutableList()
            val details = mutableListOf<String>()

            // Blank lines are removed, so the indices below count only non-empty lines; each entry
            // needs at least a header line and a method line.
            for (i in 0 until tempDetails.size) {
                if (!tempDetails[i].isBlank()) {
                    details.add(tempDetails[i])
                }
            }

            // The header needs at least five space-separated tokens, e.g. "d t PM x WARN" gives
            // date "d", time "t PM" and type "WARN"; token 3 is ignored.
            val firstLayer = details[0].split(" ")
            val date = firstLayer[0]
            val time = firstLayer[1] + " " + firstLayer[2]
            val logType = firstLayer[4]
            val method = details[1]
            val tempMessage = StringBuilder()

            // Lines from index 2 on are joined with "\n" and no trailing newline; with only two
            // lines the range 2..1 is empty and the message is "".
            for (i in 2..(details.size - 1)) {
                if (i == details.size - 1) {
                    tempMessage.append(details[i])
                } else {
                    tempMessage.append(details[i])
                    tempMessage.append("\n")
                }
            }
            val message = tempMessage.toString()

            val logData = LogData(logType, date, time, method, message)
            logsList.add(logData)
            // Duplicates collapse here, so the filter popup lists each type once.
            mLogTypes.add(logType)
        }
        return logsList
    }
}
