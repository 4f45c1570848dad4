package com.garvorio.rapidlogger.common

import android.content.Context

/**
 * The logger's own preferences (theme choice and the like), kept apart from the host app's.
 */
class SharedPrefManager(context: Context) {

    private val mPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = mPreferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        mPreferences.edit().putInt(key, value).apply()
    }

    companion object {
        private const val PREF_FILE_NAME = "rapidLoggerPreferences"
    }
}
