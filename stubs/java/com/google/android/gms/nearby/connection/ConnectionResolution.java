// Stand-in for Nearby Connections' ConnectionResolution (the library is not served): whether a
// connection came up, as a Play services Status.
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Status;

public final class ConnectionResolution {
    private final Status status;

    ConnectionResolution(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
