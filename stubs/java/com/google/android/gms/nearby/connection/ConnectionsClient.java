// Stand-in for Nearby Connections' ConnectionsClient (the library is not served). Every client is a
// device of its own on one in-process medium: discoverers find the advertisers of the same service id
// and strategy, a requested connection comes up once both sides accept it, and payloads go to the
// connected endpoint. Callbacks run on the main thread, in the order the calls were made; every call
// returns a Play services Task that has already succeeded or failed with an ApiException.
package com.google.android.gms.nearby.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConnectionsClient {
    private static final int STATUS_ALREADY_ADVERTISING = 8001;
    private static final int STATUS_ALREADY_DISCOVERING = 8002;
    private static final int STATUS_ALREADY_CONNECTED_TO_ENDPOINT = 8003;
    private static final int STATUS_NOT_CONNECTED_TO_ENDPOINT = 8005;
    private static final int STATUS_ENDPOINT_UNKNOWN = 8011;
    private static final int STATUS_ENDPOINT_IO_ERROR = 8012;
    private static final int STATUS_PAYLOAD_IO_ERROR = 8013;

    /** The medium: every client that advertises, discovers or is linked to another. Guards all state. */
    private static final List<ConnectionsClient> MEDIUM = new ArrayList<>();
    private static int lastId;

    private final String id;
    private String advertisedName;
    private String advertisedService;
    private Strategy advertisedStrategy;
    private ConnectionLifecycleCallback advertisingCallback;
    private String discoveredService;
    private Strategy discoveryStrategy;
    private EndpointDiscoveryCallback discoveryCallback;
    private final Set<String> found = new HashSet<>();
    private final Map<String, Link> links = new LinkedHashMap<>();

    /** One side of a connection, pending until both sides accept it. */
    private static final class Link {
        final ConnectionsClient remote;
        final ConnectionLifecycleCallback callback;
        PayloadCallback payloadCallback;
        boolean accepted;
        boolean connected;

        Link(ConnectionsClient remote, ConnectionLifecycleCallback callback) {
            this.remote = remote;
            this.callback = callback;
        }
    }

    public ConnectionsClient(Context context) {
        synchronized (MEDIUM) {
            id = String.format("%04X", ++lastId & 0xFFFF);
        }
    }

    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback,
                                       AdvertisingOptions options) {
        synchronized (MEDIUM) {
            if (advertisingCallback != null) return failed(STATUS_ALREADY_ADVERTISING, "Already advertising");
            advertisedName = name;
            advertisedService = serviceId;
            advertisedStrategy = options.strategy;
            advertisingCallback = callback;
            join();
            for (ConnectionsClient other : MEDIUM) {
                if (other != this && other.discovers(this)) other.find(this);
            }
            return Tasks.forResult(null);
        }
    }

    public void stopAdvertising() {
        synchronized (MEDIUM) {
            if (advertisingCallback == null) return;
            advertisingCallback = null;
            for (ConnectionsClient other : MEDIUM) {
                if (other.found.remove(id)) {
                    EndpointDiscoveryCallback callback = other.discoveryCallback;
                    post(() -> callback.onEndpointLost(id));
                }
            }
            leaveIfIdle();
        }
    }

    public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
        synchronized (MEDIUM) {
            if (discoveryCallback != null) return failed(STATUS_ALREADY_DISCOVERING, "Already discovering");
            discoveredService = serviceId;
            discoveryStrategy = options.strategy;
            discoveryCallback = callback;
            join();
            for (ConnectionsClient other : MEDIUM) {
                if (other != this && discovers(other)) find(other);
            }
            return Tasks.forResult(null);
        }
    }

    public void stopDiscovery() {
        synchronized (MEDIUM) {
            discoveryCallback = null;
            found.clear();
            leaveIfIdle();
        }
    }

    public Task<Void> requestConnection(String name, String endpointId, ConnectionLifecycleCallback callback) {
        synchronized (MEDIUM) {
            ConnectionsClient remote = byId(endpointId);
            // Only whether the endpoint is advertising is checked here, not whether this client
            // discovered it or shares its service id and strategy; Nearby answers
            // STATUS_ENDPOINT_UNKNOWN for an endpoint it never discovered.
            if (remote == null || remote.advertisingCallback == null) {
                return failed(STATUS_ENDPOINT_UNKNOWN, "Unknown endpoint " + endpointId);
            }
            if (links.containsKey(endpointId)) {
                return failed(STATUS_ALREADY_CONNECTED_TO_ENDPOINT, "Already connected to " + endpointId);
            }
            links.put(endpointId, new Link(remote, callback));
            ConnectionLifecycleCallback remoteCallback = remote.advertisingCallback;
            remote.links.put(id, new Link(this, remoteCallback));
            ConnectionInfo remoteInfo = new ConnectionInfo(remote.advertisedName);
            post(() -> remoteCallback.onConnectionInitiated(id, new ConnectionInfo(name)));
            post(() -> callback.onConnectionInitiated(endpointId, remoteInfo));
            return Tasks.forResult(null);
        }
    }

    public Task<Void> acceptConnection(String endpointId, PayloadCallback payloadCallback) {
        synchronized (MEDIUM) {
            Link link = links.get(endpointId);
            if (link == null) return failed(STATUS_ENDPOINT_UNKNOWN, "No connection requested with " + endpointId);
            link.payloadCallback = payloadCallback;
            link.accepted = true;
            Link back = link.remote.links.get(id);
            if (back.accepted) {
                link.connected = true;
                back.connected = true;
                post(() -> back.callback.onConnectionResult(id, new ConnectionResolution(Status.RESULT_SUCCESS)));
                post(() -> link.callback.onConnectionResult(endpointId, new ConnectionResolution(Status.RESULT_SUCCESS)));
            }
            return Tasks.forResult(null);
        }
    }

    public Task<Void> sendPayload(String endpointId, Payload payload) {
        byte[] data;
        try {
            // A stream is read to its end on the caller's thread, before the connection is even
            // checked, and is then delivered as one block; Nearby sends a stream payload while it
            // is still being read.
            data = payload.getType() == Payload.Type.BYTES
                ? payload.asBytes().clone()
                : payload.asStream().asInputStream().readAllBytes();
        } catch (IOException e) {
            return failed(STATUS_PAYLOAD_IO_ERROR, e.getMessage());
        }
        Payload received = payload.getType() == Payload.Type.BYTES
            ? Payload.fromBytes(data)
            : Payload.fromStream(new ByteArrayInputStream(data));
        // Each side gets one update with every byte already counted and no status or payload id;
        // Nearby's updates carry both and can report progress before the last one.
        PayloadTransferUpdate done = new PayloadTransferUpdate(data.length, data.length);
        synchronized (MEDIUM) {
            Link link = links.get(endpointId);
            if (link == null || !link.connected) {
                return failed(STATUS_NOT_CONNECTED_TO_ENDPOINT, "Not connected to " + endpointId);
            }
            PayloadCallback remoteCallback = link.remote.links.get(id).payloadCallback;
            post(() -> {
                remoteCallback.onPayloadReceived(id, received);
                remoteCallback.onPayloadTransferUpdate(id, done);
                link.payloadCallback.onPayloadTransferUpdate(endpointId, done);
            });
            return Tasks.forResult(null);
        }
    }

    /** Drops every connection; the other side of each is told it was disconnected. */
    public void stopAllEndpoints() {
        synchronized (MEDIUM) {
            for (Map.Entry<String, Link> entry : links.entrySet()) {
                Link back = entry.getValue().remote.links.remove(id);
                if (back.connected) {
                    post(() -> back.callback.onDisconnected(id));
                } else {
                    Status status = new Status(STATUS_ENDPOINT_IO_ERROR, "Endpoint " + id + " went away");
                    post(() -> back.callback.onConnectionResult(id, new ConnectionResolution(status)));
                }
                entry.getValue().remote.leaveIfIdle();
            }
            links.clear();
            leaveIfIdle();
        }
    }

    private boolean discovers(ConnectionsClient advertiser) {
        return discoveryCallback != null && advertiser.advertisingCallback != null
            && advertiser.advertisedService.equals(discoveredService)
            && advertiser.advertisedStrategy == discoveryStrategy;
    }

    private void find(ConnectionsClient advertiser) {
        if (!found.add(advertiser.id)) return;
        EndpointDiscoveryCallback callback = discoveryCallback;
        DiscoveredEndpointInfo info = new DiscoveredEndpointInfo(advertiser.advertisedName);
        post(() -> callback.onEndpointFound(advertiser.id, info));
    }

    private ConnectionsClient byId(String endpointId) {
        for (ConnectionsClient client : MEDIUM) {
            if (client.id.equals(endpointId)) return client;
        }
        return null;
    }

    private void join() {
        if (!MEDIUM.contains(this)) MEDIUM.add(this);
    }

    private void leaveIfIdle() {
        if (advertisingCallback == null && discoveryCallback == null && links.isEmpty()) MEDIUM.remove(this);
    }

    private static Task<Void> failed(int code, String message) {
        return Tasks.forException(new ApiException(new Status(code, message)));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
