// Stand-in for Nearby Connections' PayloadCallback (the library is not served): payloads from a
// connected endpoint and the progress of transfers, called on the main thread.
package com.google.android.gms.nearby.connection;

public abstract class PayloadCallback {
    public abstract void onPayloadReceived(String endpointId, Payload payload);

    public abstract void onPayloadTransferUpdate(String endpointId, PayloadTransferUpdate update);
}
