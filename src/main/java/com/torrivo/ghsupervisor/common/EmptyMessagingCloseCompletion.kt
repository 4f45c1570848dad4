/*
 * A close completion that does nothing when the connection finishes closing.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCloseCompletion

internal object EmptyMessagingCloseCompletion : MessagingCloseCompletion {
    override fun complete() = Unit
}
