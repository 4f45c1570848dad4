// Stands in for Couchbase Lite's ReplicatorConfiguration: the database, the endpoint and how to
// replicate (type, continuous, channels, authenticator, push/pull filters).
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.List;

public final class ReplicatorConfiguration {
    private final Database database;
    private final Endpoint target;
    private ReplicatorType replicatorType = ReplicatorType.PUSH_AND_PULL;
    private boolean continuous;
    private List<String> channels = new ArrayList<>();
    private Authenticator authenticator;
    private ReplicationFilter pushFilter;
    private ReplicationFilter pullFilter;

    /**
     * A null database or target is simply stored here; Couchbase Lite's constructor rejects either
     * with an IllegalArgumentException.
     */
    public ReplicatorConfiguration(Database database, Endpoint target) {
        this.database = database;
        this.target = target;
    }

    public Database getDatabase() {
        return database;
    }

    public Endpoint getTarget() {
        return target;
    }

    public ReplicatorType getReplicatorType() {
        return replicatorType;
    }

    public void setReplicatorType(ReplicatorType replicatorType) {
        this.replicatorType = replicatorType;
    }

    public boolean isContinuous() {
        return continuous;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public List<String> getChannels() {
        return channels;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels == null ? new ArrayList<>() : new ArrayList<>(channels);
    }

    public Authenticator getAuthenticator() {
        return authenticator;
    }

    public void setAuthenticator(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    public ReplicationFilter getPushFilter() {
        return pushFilter;
    }

    public void setPushFilter(ReplicationFilter pushFilter) {
        this.pushFilter = pushFilter;
    }

    public ReplicationFilter getPullFilter() {
        return pullFilter;
    }

    public void setPullFilter(ReplicationFilter pullFilter) {
        this.pullFilter = pullFilter;
    }
}
