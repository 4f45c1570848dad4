/*
 * Applies the stored theme choice before any subclass screen builds its views. It reads the
 * integer under "appThemePreference", defaulting to MODE_NIGHT_NO, and sets both the global night
 * mode and the matching app style.
 */
package com.garvorio.rapidlogger.feature.log

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.garvorio.rapidlogger.R
import com.garvorio.rapidlogger.common.SharedPrefManager

open class BaseThemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setDefaultNightMode(
            SharedPrefManager(this.applicationContext).getInt(
                "appThemePreference",
                AppCompatDelegate.MODE_NIGHT_NO
            )
        )

        // Any stored value other than MODE_NIGHT_YES, including follow-system modes, falls back to
        // the light style.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            setTheme(R.style.AppThemeDark)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            setTheme(R.style.AppThemeLight)
        }
    }
}
