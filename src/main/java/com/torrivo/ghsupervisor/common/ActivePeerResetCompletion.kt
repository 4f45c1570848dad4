/*
 * No-op completion used when a messaging connection finishes closing.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCloseCompletion

internal object ActivePeerResetCompletion : MessagingCloseCompletion {
    override fun complete() { }
}
