// Stand-in for Nearby Connections' ConnectionInfo (the library is not served): the other side of a
// connection being set up.
package com.google.android.gms.nearby.connection;

public final class ConnectionInfo {
    private final String endpointName;

    ConnectionInfo(String endpointName) {
        this.endpointName = endpointName;
    }

    public String getEndpointName() {
        return endpointName;
    }
}
