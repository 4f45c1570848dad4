/*
 * Stores the list of P2pSession objects in shared preferences through DataSourceSharedPreference.
 * Every change rereads the whole list, edits it in memory and writes it back.
 */
package com.torrivo.data.repos

import com.torrivo.data.datasources.DataSourceSharedPreference
import com.torrivo.data.datasources.defination.DataSourceP2P
import com.torrivo.data.models.P2pSession

class RepoP2P(private val spDS: DataSourceSharedPreference) : DataSourceP2P {
    override fun getAllSessions(): List<P2pSession>? {
        return spDS.getP2pSessions()
    }

    override fun addNewSession(p2pSession: P2pSession) {
        // There is no check for an existing sessionId, so duplicates can be stored, and getSession
        // then returns the first match.
        val existingSessions = getAllSessions()?.toMutableList() ?: mutableListOf()
        existingSessions.add(p2pSession)
        spDS.saveP2pSessions(existingSessions)
    }

    override fun getSession(sessionId: String): P2pSession? {
        return getAllSessions()?.find { it.sessionId == sessionId }
    }

    /**
     * Removes every session with this id, then appends the new one, so [A, B] updated with B'
     * becomes [A, B'] and the updated session moves to the end.
     */
    override fun updateSession(p2pSession: P2pSession) {
        //remove old one
        removeSession(p2pSession.sessionId)
        //add new one
        addNewSession(p2pSession)
    }

    override fun removeSession(p2pSessionId: String) {
        val remaining = (getAllSessions()?.toMutableList() ?: mutableListOf()).filter { it.sessionId != p2pSessionId }
        // An empty result clears the stored sessions instead of saving an empty list.
        if (remaining.isEmpty().not()) spDS.saveP2pSessions(remaining) else clearAllSessions()
    }

    override fun clearAllSessions() {
        spDS.clearAllP2pSessions()
    }

    override fun onCleared() {

    }
}
