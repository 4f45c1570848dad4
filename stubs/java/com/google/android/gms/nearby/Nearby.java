// Stand-in for Google Play services Nearby's com.google.android.gms.nearby.Nearby (Nearby Connections is
// not served): hands out connections clients, each one a device of its own on an in-process medium.
package com.google.android.gms.nearby;

import android.content.Context;
import com.google.android.gms.nearby.connection.ConnectionsClient;

public final class Nearby {
    private Nearby() { }

    public static ConnectionsClient getConnectionsClient(Context context) {
        return new ConnectionsClient(context);
    }
}
