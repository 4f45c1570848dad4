// Stand-in for Fetch2's com.tonyodev.fetch2core.DownloadBlock (the library is not served): one
// downloaded byte range of a download; this stand-in downloads each file as a single block.
package com.tonyodev.fetch2core;

public class DownloadBlock {
    public final int downloadId;
    public final long downloadedBytes;

    public DownloadBlock(int downloadId, long downloadedBytes) {
        this.downloadId = downloadId;
        this.downloadedBytes = downloadedBytes;
    }
}
