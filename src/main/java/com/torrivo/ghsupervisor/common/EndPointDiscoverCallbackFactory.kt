/*
 * Builds the Nearby Connections discovery callback for an active peer: each endpoint found is at
 * once asked for a connection under the manager's peer name. The peer's host connection lifecycle
 * callback handles that request from then on, while lost endpoints are only logged.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.garvorio.rapidlogger.logger.RLog

typealias FactoryEndPointDiscoverCallbackType = () -> EndpointDiscoveryCallback

/**
 * Creates a callback which can discover the peer end-points on the network.
 */
internal class EndPointDiscoverCallbackFactory(private val peer: P2pEndPointManager.ActivePeer) :
    FactoryEndPointDiscoverCallbackType {

    /**
     * Each call returns a fresh callback bound to the same peer and its manager.
     */
    override fun invoke(): EndpointDiscoveryCallback = object : EndpointDiscoveryCallback() {

        override fun onEndpointFound(endPointId: String, endPointInfo: DiscoveredEndpointInfo) {
            RLog.d(
                peer.manager.classTag,
                "Endpoint found : ${endPointInfo.endpointName}, requesting connection."
            )

            // Initiate connection request with this found peer.
            peer.manager.mConnectionClient.requestConnection(
                peer.manager.mPeerName,
                endPointId, peer.mHostConnectionRequestLifecycleCallback
            )
        }

        override fun onEndpointLost(endPointId: String) {
            // The name is looked up in the connected-hosts map, so an endpoint that was never
            // accepted logs as null.
            RLog.e(peer.manager.classTag, "Endpoint lost : ${peer.mListOfHostsConnectedTo[endPointId]?.endpointName}.")
        }
    }
}
