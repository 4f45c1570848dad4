/*
 * Delivers the extra info received from one endpoint to a single status callback, passing the
 * endpoint id and data map.
 */
package com.torrivo.ghsupervisor.common

import java.util.HashMap

internal class ExtraInfoNotifier(
        private val data: HashMap<String, String>,
        private val manager: P2pEndPointManager,
        private val endpointId: String,
) : (PeerStatusUpdatesCallback) -> Unit {
    override fun invoke(
            it: PeerStatusUpdatesCallback,
    ) = it.onExtraInfoReceived(endpointId, data)
}
