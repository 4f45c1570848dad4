// Stand-in for Nearby Connections' PayloadTransferUpdate (the library is not served): how much of a
// payload has gone over.
package com.google.android.gms.nearby.connection;

public final class PayloadTransferUpdate {
    private final long bytesTransferred;
    private final long totalBytes;

    PayloadTransferUpdate(long bytesTransferred, long totalBytes) {
        this.bytesTransferred = bytesTransferred;
        this.totalBytes = totalBytes;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
