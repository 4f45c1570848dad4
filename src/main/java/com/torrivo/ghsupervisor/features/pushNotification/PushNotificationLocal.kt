/*
 * Keeps one push notification message in a private SharedPreferences file, writing or clearing it
 * under a single key and reading it back, with null when nothing is stored.
 */
package com.torrivo.ghsupervisor.features.pushNotification

import android.content.Context

class PushNotificationLocal(context: Context) {

    private val sharedPref =
        context.getSharedPreferences(PUSH_NOTIFICATION, Context.MODE_PRIVATE)

    /* save Notification Message */
    fun saveNotificationMessage(notification: String?) {

        // A null message removes the key instead of storing it, so a later getNotification reads
        // null rather than an older message.
        notification?.let {
            sharedPref.edit().putString(PREF_NOTIFICATION_ID_KEY, notification).apply()
        } ?: sharedPref.edit().remove(PREF_NOTIFICATION_ID_KEY).apply()
    }

    /* get Notification */
    fun getNotification() =
        sharedPref.getString(PREF_NOTIFICATION_ID_KEY, DEFAULT_STRING_VALUE)

    companion object {
        //Preferences
        const val PUSH_NOTIFICATION = "pushNotification"
        const val PREF_NOTIFICATION_ID_KEY = "PREF_NOTIFICATION_ID_KEY"
        val DEFAULT_STRING_VALUE = null
    }
}
