/*
 * Couples Google Nearby Connections with Couchbase Lite message-endpoint replication, so a device
 * either advertises as a passive host or discovers hosts as an active peer and then syncs over the
 * Nearby link. The outer manager owns the connections client, the peer name, the service
 * identifier and the connectionState flag, which routes reset and sendExtraInfoToPeers to
 * PassivePeer or ActivePeer. Replicator messages travel as BYTES payloads and are handed to the
 * ReplicatorConnection stored for that endpoint id. STREAM payloads carry a serialized string map
 * of user details, which deserializePeerInformation reads with a restricted set of classes and
 * passes to listeners. Each role keeps its own endpoint-keyed maps, and starting a role first
 * calls that role's reset and only then sets connectionState.
 */
package com.torrivo.ghsupervisor.common

import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import com.couchbase.lite.Database
import com.couchbase.lite.DocumentReplicationListener
import com.couchbase.lite.Message
import com.couchbase.lite.MessageEndpoint
import com.couchbase.lite.MessageEndpointConnection
import com.couchbase.lite.MessageEndpointDelegate
import com.couchbase.lite.MessageEndpointListener
import com.couchbase.lite.MessageEndpointListenerConfiguration
import com.couchbase.lite.MessagingCloseCompletion
import com.couchbase.lite.MessagingCompletion
import com.couchbase.lite.MessagingError
import com.couchbase.lite.ProtocolType
import com.couchbase.lite.ReplicationFilter
import com.couchbase.lite.Replicator
import com.couchbase.lite.ReplicatorChangeListener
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
import com.torrivo.data.randomUDID
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data.repos.RepoUser
import com.torrivo.data_engine.utilites.ReplicationTypeHelper
import com.garvorio.rapidlogger.logger.RLog

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * context supplies the content resolver for device settings and the Nearby client, and dataBase is
 * the Couchbase Lite database that the active role's replicator is configured with.
 */
class P2pEndPointManager(val context: FragmentActivity, internal val dataBase: Database) {

    /**
     * Used as the tag argument for the log calls in this class and its inner classes.
     */
    internal val classTag = this::class.java

    companion object {

        /**
         * Placeholder shown for a missing first name, last name, role or endpoint name.
         */
        private const val N_A = "N/A"

        /**
         * The only class names readPeerInformation will resolve. A serialized HashMap<String,
         * String> references just HashMap and String, so it passes. A map holding any other type,
         * such as an Integer value, is rejected with an InvalidClassException.
         */
        private val PEER_INFO_CLASSES = setOf(
            HashMap::class.java.name,
            LinkedHashMap::class.java.name,
            String::class.java.name
        )

        /**
         * Keys of the self-information map that getSelfInformation builds and sends to peers.
         */
        const val PEER_INFO_USER_NAME = "PEER_INFO_USER_NAME"
        const val PEER_INFO_ROLE = "PEER_INFO_ROLE"
        const val PEER_INFO_DEVICE_ID = "PEER_INFO_DEVICE_ID"
        const val PEER_INFO_EQUIPMENT = "PEER_INFO_EQUIPMENT"

        /**
         * Records which role is current, and so which inner class reset and sendExtraInfoToPeers
         * act on.
         */
        enum class CONNECTION_MODE {
            ADVERTISING, DISCOVERING
        }
    }

    /**
     * Evaluated once. On an emulator it uses randomUDID; otherwise it reads the "bluetooth_name"
     * secure setting. It is the name passed both to startAdvertising and to requestConnection.
     */
    internal val mPeerName by lazy {
        if (isProbablyAnEmulator())
            randomUDID
        else
            Settings.Secure.getString(context.contentResolver, "bluetooth_name")
    }

    // Flag is initialized with default value
    var connectionState = CONNECTION_MODE.ADVERTISING

    /**
     * A single handler instance holds the listener list shared by both roles.
     */
    internal val mSynchronisedCallbacksHandler by lazy {
        SynchronisedCallbacksHandler()
    }

    /**
     * Created on first access. initialize only touches this property, so that cost is paid early
     * instead of on the first advertise or discover.
     */
    internal val mConnectionClient: ConnectionsClient by lazy {
        Nearby.getConnectionsClient(context)
    }

    /**
     * Both roles are created lazily and may both exist, but connectionState decides which one the
     * manager-level calls reach.
     */
    private val mPassivePeer: PassivePeer by lazy {
        PassivePeer()
    }

    private val mActivePeer: ActivePeer by lazy {
        ActivePeer()
    }

    private val mCouchbaseDataSource by lazy {
        CouchbaseDataSourceProvider()
    }

    private val mRepoSharedPreferences by lazy {
        RepoSharedPreferences()
    }

    /**
     * Gives getSelfInformation the user record for the stored user id.
     */
    private val mRepoUser by lazy {
        RepoUser(mCouchbaseDataSource)
    }

    /**
     * The bucket from the stored company details serves as the Nearby service id for both
     * advertising and discovery, so only devices with the same bucket see each other. When the
     * company details or bucket are null, the !! makes first access throw a NullPointerException.
     * Kotlin's lazy keeps no failed result, so a later access tries again.
     */
    private val mPeerServiceIdentifier by lazy {

        val peerIdentifier = mRepoSharedPreferences.getCompanyDetails()?.run {
                bucket
            }?.also {
                RLog.e(this::class.java, "Initializing P2P service name with ${it}")
            }
        return@lazy peerIdentifier!!
    }

    /**
     * Initialize P2P connection client
     */
    fun initialize() {

        // Reading the lazy property is enough to create the client; the value is not used.
        mConnectionClient // Initializes the lazy connection client

    }

    /**
     * Delegates to PassivePeer.startAdvertising, which resets the host side before advertising.
     */
    fun startAdvertising() {

        mPassivePeer.startAdvertising()
    }

    fun startDiscovering() {

        // Delegates to ActivePeer.startDiscovering, which resets the active side before
        // discovering.
        mActivePeer.startDiscovering()
    }

    /**
     * Registering the same callback twice keeps a single entry, because the handler checks
     * contains first.
     */
    fun addPeerStatusUpdatesListener(callback: PeerStatusUpdatesCallback) {

        mSynchronisedCallbacksHandler.addPeerStatusUpdatesListener(callback)
    }

    fun removePeerStatusUpdatesListener(callback: PeerStatusUpdatesCallback) {

        mSynchronisedCallbacksHandler.removePeerStatusUpdatesListener(callback)
    }

    /**
     * Only the role named by connectionState is reset; the maps of the other role are left as they
     * are.
     */
    fun reset() {

        when (connectionState) {
            CONNECTION_MODE.ADVERTISING -> mPassivePeer.reset()
            CONNECTION_MODE.DISCOVERING -> mActivePeer.reset()
        }
    }

    /**
     * A null peerIds sends to every endpoint id the current role has recorded as connected.
     */
    fun sendExtraInfoToPeers(data: HashMap<String, String>, peerIds: List<String>? = null) {

        when (connectionState) {
            CONNECTION_MODE.ADVERTISING -> mPassivePeer.sendExtraInfoTo(data, peerIds)
            CONNECTION_MODE.DISCOVERING -> mActivePeer.sendExtraInfoTo(data, peerIds)
        }
    }

    /**
     * Reports its result asynchronously. It invokes res with null straight away when no user id is
     * stored; otherwise it invokes res inside the getUserByUserId callback. A missing user gives
     * the name "N/A N/A" and role "N/A", while a user with only a first name gives, for example,
     * "Ann N/A". The device id always comes from ANDROID_ID.
     */
    internal fun getSelfInformation(res: (Map<String, String>?) -> Unit) {

        mRepoSharedPreferences.getUserId()?.run {
            mRepoUser.getUserByUserId(this, false) {
                val info = LinkedHashMap<String, String>()
                info[PEER_INFO_USER_NAME] =
                    "${it?.firstName ?: N_A} ${it?.lastName ?: N_A}"
                info[PEER_INFO_ROLE] = it?.role ?: N_A
                info[PEER_INFO_DEVICE_ID] = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                res.invoke(info)
            }
        } ?: run {
            res.invoke(null)
        }
    }

    /**
     * Send extra info of self, so that hosts / clients can display extra information of one another
     */
    internal fun sendExtraInformationToHost(peerId: String, extraInfo: Map<String, String>) {

        // Java-serializes the map into memory and sends it as a STREAM payload, so the receiver's
        // onPayloadReceived routes it to deserializePeerInformation instead of to the replicator.
        val byteArrayOutputStream = ByteArrayOutputStream()
        val outputStream = ObjectOutputStream(byteArrayOutputStream)
        outputStream.writeObject(extraInfo)
        outputStream.flush()
        outputStream.close()

        val temp: InputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())

        val payload = Payload.fromStream(temp)
        mConnectionClient.sendPayload(peerId, payload)

        // Closing a ByteArrayInputStream has no effect, so the payload stream stays readable after
        // this call.
        temp.close()

        RLog.i(classTag, "Sent extra information to ${peerId} data : ${extraInfo}.")
    }

    /**
     * Overrides resolveClass so that every class descriptor in the stream is checked against
     * PEER_INFO_CLASSES before it is loaded.
     */
    private fun readPeerInformation(input: InputStream): Any? {

        return object : ObjectInputStream(input) {
            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                // Throwing here stops readObject. InvalidClassException is an IOException, so
                // deserializePeerInformation's IOException branch logs it.
                if (desc.name !in PEER_INFO_CLASSES) {
                    throw InvalidClassException(desc.name, "Unexpected class in peer information")
                }
                return super.resolveClass(desc)
            }
        }.readObject()
    }

    /**
     * Does nothing when the payload has no stream or no input stream. The cast to HashMap<String,
     * String> checks only the outer type at runtime, so a LinkedHashMap passes, while a top-level
     * String reaches the ClassCastException branch. Each failure is only logged, and no listener
     * is called.
     */
    internal fun deserializePeerInformation(endpointId: String, payload: Payload) {

        payload.asStream()?.run {

            asInputStream()?.run {

                try {
                    val data = readPeerInformation(this) as HashMap<String, String>

                    // Listeners run under the handler's lock, in registration order, on the thread
                    // that delivered the payload.
                    mSynchronisedCallbacksHandler.synchronisedOnEach {
                        it.onExtraInfoReceived(endpointId, data)
                    }

                    RLog.i(
                        classTag,
                        "Received extra information from ${endpointId} data : ${data}."
                    )

                } catch (exception: ClassCastException) {

                    RLog.e(
                        classTag,
                        "Failed to parse extra info sent by ${endpointId}, ${exception.message}."
                    )
                } catch (exception: IOException) {

                    RLog.e(
                        classTag,
                        "Failed to parse extra info sent by ${endpointId}, ${exception.message}."
                    )
                } catch (exception: ClassNotFoundException) {

                    RLog.e(
                        classTag,
                        "Failed to parse extra info sent by ${endpointId}, ${exception.message}."
                    )
                }
            }
        }
    }

    /**
     * Host role: it advertises, accepts clients through the message endpoint listener, and serves
     * replication over each client's Nearby connection.
     */
    inner class PassivePeer {

        /**
         * Exposes the enclosing manager to code that only holds the PassivePeer.
         */
        val manager = this@P2pEndPointManager

        /**
         * Connected clients keyed by endpoint id. Used for endpoint names in logs and listener
         * calls, and as the default recipients of sendExtraInfoTo.
         */
        internal var mListOfConnectedClients = mutableMapOf<String, ConnectionInfo>()
        /**
         * Written in PassivePeerEndPointConnection.open and read by the payload callback to route
         * incoming replicator bytes.
         */
        internal var mListOfClientsWithReplicationConnection: MutableMap<String, ReplicatorConnection> =
            ConcurrentHashMap()
        /**
         * One PassivePeerEndPointConnection per peer, kept so reset can close it.
         */
        internal var mListOfMessageEndpointConnection =
            mutableMapOf<String, PassivePeerEndPointConnection>()

        private val mMessageEndPointListener by lazy(PassivePeerMessageEndPointListenerProvider(this))

        internal val mHostPayLoadCallback: PayloadCallback by lazy {
            object : PayloadCallback() {

                override fun onPayloadReceived(endpointId: String, payload: Payload) {

                    // Bytes carry replicator messages, streams carry extra peer information
                    when (payload.type) {
                        // Bytes arriving before open has stored a ReplicatorConnection for the
                        // endpoint find no entry and are dropped.
                        Payload.Type.BYTES -> payload.asBytes()?.let {
                            mListOfClientsWithReplicationConnection[endpointId]
                                ?.receive(Message.fromData(it))
                        }
                        Payload.Type.STREAM -> deserializePeerInformation(endpointId, payload)
                    }
                }

                override fun onPayloadTransferUpdate(
                    endpointId: String,
                    update: PayloadTransferUpdate
                ) {
                }
            }
        }

        private val mPassivePeerConnectionLifeCycleCallback: ConnectionLifecycleCallback by lazy(PassivePeerLifeCycleCallbackProvider(this))

        /**
         * Stores the new connection before handing it to the message endpoint listener. Through
         * accept, Couchbase Lite takes over the connection and calls its open.
         */
        internal fun startPeerToPeerReplication(peerId: String) {

            RLog.e(
                classTag,
                "Starting replication with ${mListOfConnectedClients[peerId]?.endpointName}"
            )

            val endpointConnection = PassivePeerEndPointConnection(peerId)

            mListOfMessageEndpointConnection[peerId] = endpointConnection
            mMessageEndPointListener.accept(endpointConnection)
        }

        /**
         * The order matters: reset stops earlier endpoints and clears the maps, then the flag is
         * set, and only then does advertising start.
         */
        fun startAdvertising() {

            /**
             * Stopping previous advertising and connections
             */
            reset()

            /**
             * Flagging passive peer as advertising
             */
            connectionState = CONNECTION_MODE.ADVERTISING


            /**
             * Starting to advertise with Star Peer to Peer topology
             */
            mConnectionClient.startAdvertising(
                mPeerName,
                mPeerServiceIdentifier,
                mPassivePeerConnectionLifeCycleCallback,
                AdvertisingOptions.Builder().setStrategy(Strategy.P2P_STAR).build()
            )

            RLog.d(classTag, "Started advertising with name ${mPeerName}.")

        }

        /**
         * Tear-down runs in a fixed order: replicator connections are closed, then each endpoint
         * connection's close notifies listeners of the disconnect, then Nearby endpoints and
         * advertising stop. Last of all, the maps are cleared and replaced with new ones. For
         * example, with two connected clients, listeners get onPeerDisconnected for both before
         * the maps are emptied.
         */
        fun reset() {

            for ((key, value) in mListOfClientsWithReplicationConnection) {

                /**
                 * Triggering close on replicator connection
                 */
                value.close(null)
            }

            for ((key, value) in mListOfMessageEndpointConnection) {

                /**
                 * Triggering close on PassivePeerEndPointConnection
                 */
                value.close(null, MessagingCloseCompletion { })
            }

            /**
             * Stopping advertising of connection client
             */
            mConnectionClient.stopAllEndpoints()
            // Stops this device from being found; endpoints were already dropped by the line
            // above.
            mConnectionClient.stopAdvertising()

            // Each map is both cleared and replaced, so any code still holding the old map object
            // sees it empty.
            mListOfClientsWithReplicationConnection.clear()
            mListOfClientsWithReplicationConnection = ConcurrentHashMap()

            mListOfMessageEndpointConnection.clear()
            mListOfMessageEndpointConnection = mutableMapOf()

            mListOfConnectedClients.clear()
            mListOfConnectedClients = mutableMapOf()
        }

        /**
         * A null peerIds falls back to all keys of mListOfConnectedClients.
         */
        fun sendExtraInfoTo(extraInfo: Map<String, String>, peerIds: List<String>?) {

            (peerIds ?: mListOfConnectedClients.map { it.key }).forEach {

                sendExtraInformationToHost(it, extraInfo)
            }
        }

        /**
         * Bridges one Couchbase Lite replicator connection to one Nearby endpoint on the host
         * side.
         */
        inner class PassivePeerEndPointConnection(val peerId: String) :
            MessageEndpointConnection {

            val peer = this@PassivePeer

            override fun open(
                connection: ReplicatorConnection,
                completion: MessagingCompletion
            ) {

                // Stored before completing, so that bytes arriving right after open can be routed
                // to this connection.
                mListOfClientsWithReplicationConnection[peerId] = connection

                // You should notify the Couchbase Lite that connection was successful using the
                // `completion.complete` method
                completion.complete(true, null)

                RLog.d(
                    classTag,
                    "MessageEndpointConnection opened for ${mListOfConnectedClients[peerId]?.endpointName}."
                )

                // The name is looked up at the moment of the call, so an unknown endpoint is
                // reported as N/A.
                mSynchronisedCallbacksHandler.synchronisedOnEach {
                    it.onPeerConnected(peerId, mListOfConnectedClients[peerId]?.endpointName ?: N_A)
                }
            }

            /**
             * Each replicator Message becomes one BYTES payload. The completion is only signalled
             * once the Nearby send task has a result, not when this method returns.
             */
            override fun send(
                message: com.couchbase.lite.Message,
                completion: MessagingCompletion
            ) {

                // Messages from the replicator are forwarded to the peer as bytes payloads
                val taskStatus = mConnectionClient.sendPayload(
                    peerId,
                    Payload.fromBytes(message.toData())
                )

                // Failure and cancellation report an error with the recoverable flag set to true;
                // success reports true with no error.
                taskStatus
                    .addOnFailureListener {
                        completion.complete(false, MessagingError(it, true))
                    }
                    .addOnCanceledListener {
                        completion.complete(
                            false,
                            MessagingError(Exception("Sending payload to ${peerId} was cancelled"), true)
                        )
                    }
                    .addOnCompleteListener {
                        // The complete listener only logs, because the success, failure and cancel
                        // listeners already signal the completion.
                        RLog.d(classTag, "Payload transfer to ${peerId} completed.")
                    }
                    .addOnSuccessListener {
                        completion.complete(true, null)
                    }
            }

            /**
             * Listeners are notified before completion.complete, so they observe the disconnect
             * before Couchbase Lite finishes closing.
             */
            override fun close(e: Exception?, completion: MessagingCloseCompletion) {

                RLog.e(
                    classTag,
                    "Connection with ${mListOfConnectedClients[peerId]?.endpointName} got closed, ${e?.message}."
                )

                // Once all the replications has been stopped, the Couchbase Lite will tell
                // the listener to close all the connections
                // as its job is completed.
                mSynchronisedCallbacksHandler.synchronisedOnEach {
                    it.onPeerDisconnected(peerId)
                }

                // Once all the resources are closed, let the couchbase know that our work here is done
                // so that it can close all the remaining background threads.
                completion.complete()
            }
        }
    }

    /**
     * Client role: it discovers hosts, requests a connection to each one, and runs a continuous
     * replicator per host.
     */
    inner class ActivePeer {

        val manager = this@P2pEndPointManager

        /**
         * Hosts keyed by endpoint id. Used for names and as the default recipients of
         * sendExtraInfoTo.
         */
        internal var mListOfHostsConnectedTo = mutableMapOf<String, ConnectionInfo>()
        /**
         * One Replicator per host, kept so reset can stop it.
         */
        internal var mListOfHostsReplicatingWith = mutableMapOf<String, Replicator>()
        /**
         * ReplicatorConnection per host, written in ActivePeerConnection.open and read by the
         * payload callback to deliver replicator bytes.
         */
        internal var mListOfHostConnections: MutableMap<String, ReplicatorConnection> = ConcurrentHashMap()
        /**
         * The connection each delegate call created, kept so reset can close it.
         */
        internal var mListOfMessageEndPointConnections: MutableMap<String, ActivePeerConnection> =
            ConcurrentHashMap()

        internal val mPayLoadCallback: PayloadCallback by lazy {
            object : PayloadCallback() {

                override fun onPayloadReceived(endpointId: String, payload: Payload) {

                    // Bytes carry replicator messages, streams carry extra peer information
                    when (payload.type) {
                        // With no ReplicatorConnection stored for the endpoint yet, the bytes are
                        // dropped.
                        Payload.Type.BYTES -> payload.asBytes()?.let {
                            mListOfHostConnections[endpointId]?.receive(Message.fromData(it))
                        }
                        Payload.Type.STREAM -> deserializePeerInformation(endpointId, payload)
                    }
                }

                override fun onPayloadTransferUpdate(
                    endpointId: String,
                    update: PayloadTransferUpdate
                ) {
                }
            }
        }

        internal val mHostConnectionRequestLifecycleCallback: ConnectionLifecycleCallback by lazy(ActivePeerHostConnectionCallbackFactory(this))

        private val mEndPointDiscoverCallback: EndpointDiscoveryCallback by lazy {
            object : EndpointDiscoveryCallback() {

                /**
                 * Requests a connection to every endpoint found, using this device's peer name,
                 * without checking the endpoint info.
                 */
                override fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo) {

                    mConnectionClient.requestConnection(
                        mPeerName,
                        endpointId,
                        mHostConnectionRequestLifecycleCallback
                    )
                }

                /**
                 * A lost endpoint is only logged; its map entries remain until reset.
                 */
                override fun onEndpointLost(endpointId: String) {

                    RLog.d(classTag, "Lost peer ${endpointId}.")
                }
            }
        }

        /**
         * The order is reset, then set the flag, then start discovery, so nothing from an earlier
         * session stays registered.
         */
        fun startDiscovering() {

            reset()

            /**
             * Flagging active peer as discovering
             */
            connectionState = CONNECTION_MODE.DISCOVERING

            /**
             * Discovering same peer service, with P2P_STAR topology
             */
            mConnectionClient.startDiscovery(
                mPeerServiceIdentifier,
                mEndPointDiscoverCallback,
                DiscoveryOptions.Builder().setStrategy(Strategy.P2P_STAR).build()
            )

            RLog.d(classTag, "Started discovering peers.")
        }

        /**
         * A null peerIds falls back to all keys of mListOfHostsConnectedTo.
         */
        fun sendExtraInfoTo(extraInfo: Map<String, String>, peerIds: List<String>?) {

            (peerIds ?: mListOfHostsConnectedTo.map { it.key }).forEach {

                sendExtraInformationToHost(it, extraInfo)
            }
        }

        /**
         * Replicators are stopped first. The endpoint connections are then closed with an
         * exception whose message appears in their close log, and then the replicator connections
         * are closed. Nearby is stopped next, and finally every map is cleared and replaced.
         */
        fun reset() {

            mListOfHostsReplicatingWith.forEach { item -> item.value.stop() }

            mListOfMessageEndPointConnections.forEach { item ->
                item.value.close(Exception("Connection reset by user"), MessagingCloseCompletion { })
            }

            mListOfHostConnections.forEach { item -> item.value.close(null) }

            /**
             * Stopping the connection client discovering
             */
            mConnectionClient.stopAllEndpoints()
            mConnectionClient.stopDiscovery()

            mListOfHostsReplicatingWith.clear()
            mListOfHostsReplicatingWith = mutableMapOf()

            mListOfHostConnections.clear()
            mListOfHostConnections = ConcurrentHashMap()

            mListOfMessageEndPointConnections.clear()
            mListOfMessageEndPointConnections = ConcurrentHashMap()

            mListOfHostsConnectedTo.clear()
            mListOfHostsConnectedTo = mutableMapOf()
        }

        /**
         * Builds a message endpoint whose uid is the Nearby endpoint id. Couchbase Lite calls the
         * delegate whenever it needs a connection to that target; the delegate creates an
         * ActivePeerConnection and records it under peerId.
         */
        internal fun startPeerToPeerReplication(peerId: String) {

            RLog.e(
                classTag,
                "Starting replication with ${mListOfHostsConnectedTo[peerId]?.endpointName}"
            )

            val messageEndpointDelegate = MessageEndpointDelegate {
                ActivePeerConnection(peerId).also {
                    mListOfMessageEndPointConnections[peerId] = it
                }
            }

            val target = MessageEndpoint(
                peerId,
                "active",
                ProtocolType.MESSAGE_STREAM,
                messageEndpointDelegate
            )

            // The replication type on the configuration is set by ReplicationTypeHelper, not here.
            val replicatorConfiguration = ReplicationTypeHelper.setReplicationType(
                ReplicatorConfiguration(
                    dataBase,
                    target
                )
            )

            // A continuous replicator keeps running after the first sync and stops only when reset
            // calls stop.
            replicatorConfiguration.setContinuous(true)

            // Accepts every document in both directions, so the filters pass everything through.
            val replicationFilter = ReplicationFilter { _, _ -> true }

            replicatorConfiguration.setPullFilter(replicationFilter)
            replicatorConfiguration.setPushFilter(replicationFilter)

            val replicator =
                Replicator(replicatorConfiguration)

            // Logs the direction and the number of documents in each replication batch.
            replicator.addDocumentReplicationListener(DocumentReplicationListener { replication ->
                RLog.d(
                    classTag,
                    "${if (replication.isPush) "Pushed" else "Pulled"} ${replication.documents.size} documents."
                )
            })
            replicator.addChangeListener(ActivePeerChangeListener(this, peerId))

            replicator.start()

            // Recorded after start, so reset can stop this replicator later.
            mListOfHostsReplicatingWith[peerId] = replicator
        }

        /**
         * Client-side counterpart of PassivePeerEndPointConnection, bridging the replicator to a
         * host's Nearby endpoint.
         */
        inner class ActivePeerConnection(val peerId: String) :
            MessageEndpointConnection {

            val peer = this@ActivePeer

            override fun open(
                connection: ReplicatorConnection,
                completion: MessagingCompletion
            ) {

                RLog.d(
                    classTag,
                    "MessageEndpointConnection opened for ${mListOfHostsConnectedTo[peerId]?.endpointName}."
                )

                // Stored before completing, so that incoming bytes from the host can reach the
                // replicator as soon as it is open.
                mListOfHostConnections[peerId] = connection

                completion.complete(true, null)

                mSynchronisedCallbacksHandler.synchronisedOnEach {
                    it.onPeerConnected(peerId, mListOfHostsConnectedTo[peerId]?.endpointName ?: N_A)
                }

                // Share own user details with the host once connected
                getSelfInformation { info ->
                    if (info != null) {
                        sendExtraInfoTo(info, listOf(peerId))
                    }
                }
            }

            /**
             * Same forwarding as the host side: one BYTES payload per Message, with the completion
             * tied to the Nearby task's result.
             */
            override fun send(message: Message, completion: MessagingCompletion) {

                // Messages from the replicator are forwarded to the peer as bytes payloads
                val taskStatus = mConnectionClient.sendPayload(
                    peerId,
                    Payload.fromBytes(message.toData())
                )

                taskStatus
                    .addOnFailureListener {
                        completion.complete(false, MessagingError(it, true))
                    }
                    .addOnCanceledListener {
                        completion.complete(
                            false,
                            MessagingError(Exception("Sending payload to ${peerId} was cancelled"), true)
                        )
                    }
                    .addOnCompleteListener {
                        RLog.d(classTag, "Payload transfer to ${peerId} completed.")
                    }
                    .addOnSuccessListener {
                        completion.complete(true, null)
                    }
            }

            /**
             * Listeners hear of the disconnect before completion.complete lets Couchbase Lite
             * finish closing.
             */
            override fun close(e: Exception?, completion: MessagingCloseCompletion) {

                RLog.e(
                    classTag,
                    "Connection with ${mListOfHostsConnectedTo[peerId]?.endpointName} got closed, ${e?.message}."
                )

                // Once all the replications has been stopped, the Couchbase Lite will tell
                // the listener to close all the connections
                // as its job is completed.
                mSynchronisedCallbacksHandler.synchronisedOnEach {
                    it.onPeerDisconnected(peerId)
                }

                // If there are any additional resources that you can release, now is
                // the time, so that couchbase lite can close its threads
                // that were listening for notification from those processes
                completion.complete()
            }
        }
    }

    /**
     * Holds one listener list, which also serves as the lock for adding, removing and iterating.
     */
    internal inner class SynchronisedCallbacksHandler {

        private val mListOfPeerStatusUpdatesCallbacks = mutableListOf<PeerStatusUpdatesCallback>()

        fun addPeerStatusUpdatesListener(callback: PeerStatusUpdatesCallback) {

            synchronized(mListOfPeerStatusUpdatesCallbacks) {

                if (mListOfPeerStatusUpdatesCallbacks.contains(callback).not()) {

                    mListOfPeerStatusUpdatesCallbacks.add(callback)
                }
            }
        }

        fun removePeerStatusUpdatesListener(callback: PeerStatusUpdatesCallback) {

            synchronized(mListOfPeerStatusUpdatesCallbacks) {

                if (mListOfPeerStatusUpdatesCallbacks.contains(callback)) {

                    mListOfPeerStatusUpdatesCallbacks.remove(callback)
                }
            }
        }

        /**
         * Each callback runs while the lock is held. A callback must therefore not add or remove
         * listeners during this loop, because the list is iterated directly.
         */
        fun synchronisedOnEach(synchronisedOperation: (PeerStatusUpdatesCallback) -> Unit) {

            synchronized(mListOfPeerStatusUpdatesCallbacks) {

                mListOfPeerStatusUpdatesCallbacks.forEach { item ->

                    synchronisedOperation.invoke(item)
                }
            }
        }
    }
}
