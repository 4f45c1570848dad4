// Stand-in for Fetch2's com.tonyodev.fetch2.Download (the library is not served): the state of one
// enqueued request.
package com.tonyodev.fetch2;

public class Download {
    private final Request request;
    volatile int progress = -1;

    Download(Request request) {
        this.request = request;
    }

    public int getId() {
        return request.getId();
    }

    public Request getRequest() {
        return request;
    }

    /** Percent downloaded, -1 while the size is unknown. */
    public int getProgress() {
        return progress;
    }
}
