// Stand-in for Nearby Connections' EndpointDiscoveryCallback (the library is not served): advertisers
// of the discovered service coming and going, called on the main thread.
package com.google.android.gms.nearby.connection;

public abstract class EndpointDiscoveryCallback {
    public abstract void onEndpointFound(String endpointId, DiscoveredEndpointInfo info);

    public abstract void onEndpointLost(String endpointId);
}
