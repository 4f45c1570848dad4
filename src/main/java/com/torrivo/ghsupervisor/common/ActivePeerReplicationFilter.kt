/*
 * Keeps the two session document types out of peer replication, based on their type field.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.Document
import com.couchbase.lite.DocumentFlag
import com.couchbase.lite.ReplicationFilter

import java.util.EnumSet

/**
 * Do not replicate session history or app session documents.
 */
object ActivePeerReplicationFilter : ReplicationFilter {
    /**
     * A missing type gives null, which is not in the list, so such documents replicate.
     */
    override fun filtered(document: Document, flags: EnumSet<DocumentFlag>): Boolean =
        document.getString("type") !in arrayOf(
            "_gh_session_history",
            "_gh_app_session"
        )
}
