/*
 * Each call creates a new, separate RepoSharedPreferences instance.
 */
package com.torrivo.ghsupervisor.common

import com.torrivo.data.repos.RepoSharedPreferences

internal object RepoSharedPreferencesProvider : () -> RepoSharedPreferences {
    override fun invoke() = RepoSharedPreferences()
}
