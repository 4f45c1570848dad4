// Stands in for Couchbase Lite's BasicAuthenticator: HTTP Basic credentials for a sync server.
package com.couchbase.lite;

public final class BasicAuthenticator implements Authenticator {
    private final String username;
    private final String password;

    public BasicAuthenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
