/*
 * Internal string keys for the app theme preference and float head visibility.
 */
package com.garvorio.rapidlogger.common.global

internal const val APP_THEME_PREF = "appThemePreference"

internal const val FLOAT_DEAD_VISIBILITY_PREF = "floatHeadVisibility"
