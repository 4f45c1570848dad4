package com.torrivo.data

/**
 * Told how a replication goes. Every method does nothing unless overridden.
 */
interface SyncCallback {
    fun syncInProgress() {}
    fun syncInOffline() {}
    fun syncCompleted() {}
    fun syncFailed() {}
}
