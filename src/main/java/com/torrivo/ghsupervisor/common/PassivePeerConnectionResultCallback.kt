/*
 * Forwards a non-null map to sendExtraInformationToHost for the stored endpoint; a null map sends
 * nothing.
 */
package com.torrivo.ghsupervisor.common

internal class PassivePeerConnectionResultCallback(private val peer: P2pEndPointManager.PassivePeer, private val endpointId: String) : (Map<String, String>?) -> Unit{ override fun invoke(map: Map<String, String>?) { map?.let { peer.manager.sendExtraInformationToHost(endpointId, map) } } }
