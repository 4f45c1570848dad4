// Stands in for Couchbase Lite's URLEndpoint: a sync server database at a ws://, wss://, http:// or
// https:// URL.
package com.couchbase.lite;

import java.net.URI;

public final class URLEndpoint implements Endpoint {
    private final URI url;

    public URLEndpoint(URI url) {
        this.url = url;
    }

    public URI getURL() {
        return url;
    }

    @Override
    public String toString() {
        return "URLEndpoint{" + url + "}";
    }
}
