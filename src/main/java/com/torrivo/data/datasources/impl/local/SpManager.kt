package com.torrivo.data.datasources.impl.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's default SharedPreferences (the file the header listens to for the download status and
 * sync time), behind the calls SpDataSource makes. init must run (from
 * DatabaseManager.init) before the first use; the file is that of the context last given to init,
 * also for data sources made before it.
 */
class SpManager private constructor() {

    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /**
     * false when nothing is stored under key.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    /**
     * null when nothing is stored under key.
     */
    fun getLong(key: String): Long? = if (preferences.contains(key)) preferences.getLong(key, 0L) else null

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    fun clear() = preferences.edit().clear().apply()

    companion object {
        private lateinit var context: Context
        private val instance = SpManager()

        fun init(context: Context) {
            this.context = context.applicationContext ?: context
        }

        fun getInstance(): SpManager = instance
    }
}
