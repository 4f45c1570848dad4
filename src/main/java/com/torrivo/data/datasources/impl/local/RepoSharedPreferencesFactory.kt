/*
 * Builds a new RepoSharedPreferences on each call and can be passed wherever a () ->
 * RepoSharedPreferences is expected.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.repos.RepoSharedPreferences

internal object RepoSharedPreferencesFactory : () -> RepoSharedPreferences {
    override fun invoke(): RepoSharedPreferences {
        return RepoSharedPreferences()
    }
}
