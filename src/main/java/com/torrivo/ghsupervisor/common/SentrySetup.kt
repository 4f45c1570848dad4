/*
 * Configures the global Sentry client outside debug builds and tags reports with the signed-in
 * user, company and screen size when these are known. setupSentry resolves the user from the
 * stored id through the local database and passes that user, or null, to initSentry, which builds
 * the client and installs it.
 */
package com.torrivo.ghsupervisor.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import com.torrivo.data.DatabaseManager
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data.repos.RepoUser
import com.torrivo.ghsupervisor.BuildConfig
import com.torrivo.ghsupervisor.R

import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory
import io.sentry.dsn.Dsn

object SentrySetup {
    /**
     * Tag keys set on the client; the values come from the user, the company details and the
     * display.
     */
    private const val USER_ID = "operatorID"
    private const val OPERATOR_NAME = "operatorName"
    private const val USER_NAME = "userName"
    private const val ROLE = "role"
    private const val COMPANY = "company"
    private const val DEVICE_WIDTH = "deviceWidth"
    private const val DEVICE_HEIGHT = "deviceHeight"

    fun setupSentry(context: Context) {
        val preferences = RepoSharedPreferences()

        // Returns null when the local database is not available
        val getUser = {
            try {
                // Building the repository can throw if the database helper is unavailable; the
                // error is printed and null is returned so setup continues without tags.
                RepoUser(CouchbaseDataSource(DatabaseManager.cbHelper))
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }

        val initSentry = { user: CbUser? ->
            val companyDetails = preferences.getCompanyDetails()

            val displayMetrics = DisplayMetrics()
            val wm = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            wm.defaultDisplay.getMetrics(displayMetrics)

            val sentryDsn = context.getString(R.string.sentryDsn)
            val client = (AndroidSentryClientFactory(context).createSentryClient(Dsn(sentryDsn))).apply {
                environment = BuildConfig.BUILD_TYPE
                // Tags are set only when both the user and the company details exist. Each missing
                // field becomes an empty string, and the size is in pixels, such as 1080 and 1920.
                if (user != null && companyDetails != null) {
                    tags = HashMap<String, String>().apply {
                        put(USER_ID, user._id ?: "")
                        put(OPERATOR_NAME, user.firstName ?: "")
                        put(USER_NAME, user.username ?: "")
                        put(ROLE, user.role ?: "")
                        put(COMPANY, companyDetails.code ?: "")
                        put(DEVICE_WIDTH, displayMetrics.widthPixels.toString())
                        put(DEVICE_HEIGHT, displayMetrics.heightPixels.toString())
                    }
                }
            }
            Sentry.init()
            Sentry.setStoredClient(client)
        }

        // Debug builds skip Sentry entirely; for any other build the environment is the build type
        // name, such as release.
        if (!BuildConfig.BUILD_TYPE.equals("debug")) {
            val userId = preferences.getUserId()

            if (userId != null) {
                val user = getUser()
                // If getUser returned null, the safe call yields null and the elvis branch
                // initialises Sentry with no user.
                user?.getUserByUserId(userId, false) {
                    initSentry(it)
                } ?: initSentry(null)
            } else {
                initSentry(null)
            }
        }
    }
}
