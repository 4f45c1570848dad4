/*
 * Immutable pair of username and password. CbHelper.startReplication turns it into a
 * BasicAuthenticator, and syncError reads the username to tell missing credentials from rejected
 * ones.
 */
package com.torrivo.data_engine.sources.databases.couchbase;

/**
 * The sync server credentials of a CbReplicator (HTTP Basic).
 */
public class CbBasicAuthentication {
    private final String username;
    private final String password;

    public CbBasicAuthentication(String username, String password) {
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
