/*
 * Runs a Couchbase Lite database replication between nearby Android devices, using Google Nearby
 * Connections as the transport. One device advertises under an "admin " name and the others
 * discover it and request a connection under a "client " name. Once a connection succeeds,
 * startP2PReplication reads the remote name to pick a role. If the peer is the admin, this side
 * runs an active Replicator; otherwise it accepts the peer passively through a
 * MessageEndpointListener. Replicator messages travel as byte payloads, and payloadCallback routes
 * incoming bytes to the ReplicatorConnection stored for that endpoint id in one of the two
 * connection maps.
 */
package com.torrivo.ghsupervisor.features.dashboard

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.couchbase.lite.Database
import com.couchbase.lite.Message
import com.couchbase.lite.MessageEndpoint
import com.couchbase.lite.MessageEndpointConnection
import com.couchbase.lite.MessageEndpointDelegate
import com.couchbase.lite.MessageEndpointListener
import com.couchbase.lite.MessageEndpointListenerConfiguration
import com.couchbase.lite.MessagingCloseCompletion
import com.couchbase.lite.MessagingCompletion
import com.couchbase.lite.ProtocolType
import com.couchbase.lite.Replicator
import com.couchbase.lite.ReplicatorConfiguration
import com.couchbase.lite.ReplicatorConnection
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsClient
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import com.torrivo.data_engine.utilites.ReplicationTypeHelper
import com.garvorio.rapidlogger.logger.RLog

/**
 * Handles P2P features like advertising, discovering, transmitting and receiving.
 *
 * This class can act as both a server and a client. This can be configured by using the respective methods.
 * By default it will be de-configured.
 *
 */
@Deprecated(
    "Peer2PeerSupport has been deprecated as of 6.3.08820001.",
    ReplaceWith("P2pEndPointManager(context, database)", "com.torrivo.ghsupervisor.common.P2pEndPointManager"),
    DeprecationLevel.ERROR
)
/**
 * Because the deprecation level is ERROR, any Kotlin code that references this class fails to
 * compile.
 */
class Peer2PeerSupport(private val mContext: AppCompatActivity,
                       private val database: Database,
                       private val mUniPeerIdentifier: String,
                       internal val mPeerListener: PeerSupportConnectionListener) {


    val TAG = "Peeeeeeeeer"
    /**
     * Each of these maps is keyed by the Nearby endpoint id, so a payload, a disconnect and a
     * replicator for the same peer all find the same entry.
     */
    internal var messageEndpointListenerMap: MutableMap<String, MessageEndpointListener> = mutableMapOf()
    internal var replicatorConnectionMap: MutableMap<String, ReplicatorConnection> = mutableMapOf()
    internal var passiveReplicatorConnection: MutableMap<String, ReplicatorConnection> = mutableMapOf()
    /**
     * Built once and shared by every passive MessageEndpointListener; it uses MESSAGE_STREAM, the
     * same protocol the active MessageEndpoint declares.
     */
    private val messageEndpointListenerConfig: MessageEndpointListenerConfiguration = MessageEndpointListenerConfiguration(database, ProtocolType.MESSAGE_STREAM)
    internal var peerName: String? = null
    /**
     * The device model is appended to the "admin " or "client " prefix, and only that prefix
     * decides the replication role.
     */
    internal val codeName = Build.MODEL
    internal val peerIdList: MutableList<String> = mutableListOf<String>()
    /**
     * Created on first use, so no Nearby client exists until advertising, discovery or a callback
     * touches it.
     */
    internal val connectionClient: ConnectionsClient by lazy { Nearby.getConnectionsClient(mContext) }

    internal var replicatorMap: MutableMap<String, Replicator> = mutableMapOf()

    /**
     * Only byte payloads are handled, because asBytes returns null for file and stream payloads
     * and those are dropped. The bytes are offered to both the active and the passive connection
     * for the endpoint, and only the maps that hold an entry for that id receive them.
     */
    internal val payloadCallback: PayloadCallback by lazy {
        object : PayloadCallback() {
            override fun onPayloadReceived(endPointId: String, data: Payload) {
                val raw = data.asBytes()
                if (raw != null) {
                    replicatorConnectionMap[endPointId]?.receive(Message.fromData(raw))
                    passiveReplicatorConnection[endPointId]?.receive(Message.fromData(raw))
                }
            }

            override fun onPayloadTransferUpdate(p0: String, p1: PayloadTransferUpdate) {
            }
        }
    }

    private val endPointDiscoveryCallback: EndpointDiscoveryCallback by lazy {
        object : EndpointDiscoveryCallback() {
            override fun onEndpointFound(endPointId: String, info: DiscoveredEndpointInfo) {
                // Example: device A advertises as "admin M1" and device B discovers it and
                // requests as "client M2". B's callback later stores "admin M1" as peerName and
                // goes active, while A's passive callback stores "client M2" and goes passive.
                connectionClient.requestConnection(
                    "client " + codeName,
                    endPointId,
                    connectionLifecycleCallback
                )
                RLog.d(this.javaClass, "Found peer : $endPointId")
            }

            override fun onEndpointLost(endPointId: String) {
                RLog.d(this.javaClass, "Lost peer : $endPointId")
            }
        }
    }

    internal val connectionLifecycleCallback: ConnectionLifecycleCallback by lazy {
        object : ConnectionLifecycleCallback() {
            override fun onConnectionInitiated(endPointId: String, info: ConnectionInfo) {
                // Every initiated connection is accepted, and payloadCallback is registered here
                // so that bytes from this endpoint reach the replicator connections.
                connectionClient.acceptConnection(endPointId, payloadCallback).addOnFailureListener { e ->
                    e.printStackTrace()
                }
                // peerName is one shared field, so startP2PReplication uses whichever name was
                // stored by the most recently initiated connection.
                peerName = info.endpointName
                RLog.d(this.javaClass, "Received connection request from : $peerName")
            }

            override fun onConnectionResult(endPointId: String, result: ConnectionResolution) {
                val status = result.status
                if (status.isSuccess) {
                    peerName?.let { mPeerListener.onConnected(it) }
                    RLog.d(this.javaClass, "Connected to $peerName")
                    peerIdList.add(endPointId)
                    startP2PReplication(endPointId)
                } else {
                    RLog.d(this.javaClass, "onConnectionResult() Connection failed")
                }
            }

            override fun onDisconnected(endPointId: String) {
                RLog.d(this.javaClass, "EndPoint on disconnect() $endPointId")
                mPeerListener.onDisconnected()
                replicatorMap[endPointId]?.stop()
                replicatorMap.remove(endPointId)
                // The replicator for this endpoint is always stopped, but its connection and
                // listener are closed only once no replicator remains for any endpoint.
                if (replicatorMap.isEmpty()) {
                    replicatorConnectionMap[endPointId]?.close(null)
                    messageEndpointListenerMap[endPointId]?.closeAll()
                }
            }
        }
    }

    /**
     * This callback is used while advertising and matches the discovery-side callback, except that
     * a disconnect only closes the passive connection for that endpoint.
     */
    private val passiveconnectionLifecycleCallback: ConnectionLifecycleCallback by lazy {
        object : ConnectionLifecycleCallback() {
            override fun onConnectionInitiated(endPointId: String, info: ConnectionInfo) {
                connectionClient.acceptConnection(endPointId, payloadCallback).addOnFailureListener { e ->
                    e.printStackTrace()
                }
                peerName = info.endpointName
                RLog.d(this.javaClass, "Received connection request from : $peerName")
            }

            override fun onConnectionResult(endPointId: String, result: ConnectionResolution) {
                val status = result.status
                if (status.isSuccess) {
                    peerName?.let { mPeerListener.onConnected(it) }
                    RLog.d(this.javaClass, "Connected to $peerName")
                    peerIdList.add(endPointId)
                    startP2PReplication(endPointId)
                } else {
                    RLog.d(this.javaClass, "onConnectionResult() Connection failed")
                }
            }

            override fun onDisconnected(endPointId: String) {
                RLog.d(this.javaClass, "EndPoint on disconnect() $endPointId")
                mPeerListener.onDisconnected()
                passiveReplicatorConnection[endPointId]?.close(null)
            }
        }
    }

    /**
     * Stops any ongoing discovery, advertising or replication.
     */
    fun onStop() {
        // The maps of connections and listeners are left as they are, and only the replicators are
        // stopped and forgotten.
        connectionClient.stopAllEndpoints()
        replicatorMap.forEach { it.value.stop() }
        replicatorMap = mutableMapOf()
    }

    /**
     * A peer name containing "admin" makes this side the active replicator. A null name or any
     * other name makes it the passive listener.
     */
    internal fun startP2PReplication(peerId: String) {
        val peerName = this.peerName
        if (peerName != null && peerName.contains("admin")) {
            val endPoint = MessageEndpoint(peerId, "active", ProtocolType.MESSAGE_STREAM, ActivePeerDelegate(peerId))
            var config = ReplicatorConfiguration(database, endPoint)
            // The configuration passes through ReplicationTypeHelper, and the config it returns is
            // the one used.
            config = ReplicationTypeHelper.setReplicationType(config)
            // Continuous replication keeps running after the first sync until onDisconnected or
            // onStop stops it.
            config.isContinuous = true
            val replicator = Replicator(config)
            replicator.addChangeListener {
                RLog.d(this.javaClass, "Replication status:${it.status}") }
            replicator.start()
            replicatorMap[peerId] = replicator
        } else {
            // accept hands the listener a PassivePeerConnection, whose open stores the
            // ReplicatorConnection so that payloadCallback can deliver bytes to it.
            messageEndpointListenerMap[peerId] = MessageEndpointListener(messageEndpointListenerConfig)
            messageEndpointListenerMap[peerId]?.accept(PassivePeerConnection(peerId))
        }
    }

    fun startAdvertising() {
        // Both modes are stopped first, so the device holds only one role at a time. Nearby pairs
        // an advertiser and a discoverer only when their service id (mUniPeerIdentifier) and
        // strategy match.
        connectionClient.stopAdvertising()
        connectionClient.stopDiscovery()
        connectionClient
            .startAdvertising(
                "admin " + codeName,
                mUniPeerIdentifier, passiveconnectionLifecycleCallback, AdvertisingOptions.Builder().setStrategy(Strategy.P2P_CLUSTER).build()
            )
    }

    /**
     * This mirrors startAdvertising. Each peer found is sent a connection request at once from
     * endPointDiscoveryCallback.
     */
    fun startDiscovery() {
        connectionClient.stopDiscovery()
        connectionClient.stopAdvertising()
        connectionClient
            .startDiscovery(
                mUniPeerIdentifier, endPointDiscoveryCallback,
                DiscoveryOptions.Builder().setStrategy(Strategy.P2P_CLUSTER).build()
            )
    }

    /**
     * The replicator calls createConnection, and endpoint.uid is the peerId passed into
     * MessageEndpoint, so both ids in ActivePeerConnection are equal.
     */
    inner class ActivePeerDelegate (private val peerId: String) : MessageEndpointDelegate {
        override fun createConnection(endpoint: MessageEndpoint): MessageEndpointConnection {
            return ActivePeerConnection(peerId, endpoint.uid)
        }

    }

    inner class PassivePeerConnection(private val endpointId: String) : MessageEndpointConnection {
        override fun open(connection: ReplicatorConnection, completion: MessagingCompletion) {
            passiveReplicatorConnection[endpointId] = connection
            completion.complete(true, null)
        }

        /**
         * The completion reports whether the Nearby send task succeeded, with no error object
         * attached.
         */
        override fun send(message: Message, completion: MessagingCompletion) {
            connectionClient.sendPayload(endpointId, Payload.fromBytes(message.toData()))
                .addOnCompleteListener { completion.complete(it.isSuccessful, null) }
                .addOnFailureListener { it.printStackTrace() }
        }

        /**
         * The close completes at once and leaves the Nearby connection itself open.
         */
        override fun close(error: java.lang.Exception?, completion: MessagingCloseCompletion) {
            completion.complete()
            error?.printStackTrace()
        }

    }

    /**
     * The connection is stored under endpointId and payloads are sent to peerId. These are the
     * same value here, so incoming and outgoing traffic use one endpoint.
     */
    inner class ActivePeerConnection(private val peerId: String, private val endpointId: String) : MessageEndpointConnection {
        override fun open(connection: ReplicatorConnection, completion: MessagingCompletion) {
            replicatorConnectionMap[endpointId] = connection
            completion.complete(true, null)
        }

        override fun send(message: Message, completion: MessagingCompletion) {
            connectionClient.sendPayload(peerId, Payload.fromBytes(message.toData()))
                .addOnCompleteListener { completion.complete(it.isSuccessful, null) }
                .addOnFailureListener { it.printStackTrace() }
        }

        override fun close(error: java.lang.Exception?, completion: MessagingCloseCompletion) {
            completion.complete()
            error?.printStackTrace()
        }

    }

}
