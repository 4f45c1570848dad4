/*
 * Declares lookup, add, update, remove and clear operations for P2pSession objects. None has a
 * default body, so implementations supply all six.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.data.models.P2pSession

interface DataSourceP2P : BaseDataSource {

    fun getAllSessions(): List<P2pSession>?
    fun getSession(sessionId: String): P2pSession?
    fun removeSession(p2pSessionId: String)
    fun addNewSession(p2pSession: P2pSession)
    fun updateSession(p2pSession: P2pSession)
    fun clearAllSessions()

}
