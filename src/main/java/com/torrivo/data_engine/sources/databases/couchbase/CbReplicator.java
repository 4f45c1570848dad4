/*
 * Holds the settings of one replication with the sync server and hands them to whoever starts it.
 * The nested Builder creates a single CbReplicator in its constructor, each setter writes straight
 * into that instance, and build returns it. Unset values keep their defaults: continuous, push and
 * pull, no channels, and a null id and listener.
 */
package com.torrivo.data_engine.sources.databases.couchbase;

import java.util.ArrayList;
import java.util.List;

/**
 * What one replication with the sync server does: the database URL, the credentials, the channels
 * to pull (all the user may see when none are set), continuous or once, and which way. Started and
 * stopped through CbHelper; made with its Builder.
 */
public class CbReplicator {
    private final String syncUrl;
    private final CbBasicAuthentication authentication;
    private String replicatorId;
    /**
     * Empty by default. setChannels swaps in a copy of the caller's list, so later changes to that
     * list do not reach here, but getChannels hands out this list itself.
     */
    private List<String> channels = new ArrayList<>();
    private boolean continuous = true;
    private CbReplicationType replType = CbReplicationType.PUSH_AND_PULL;
    private CbSyncStateListener stateListener;

    private CbReplicator(String syncUrl, CbBasicAuthentication authentication) {
        this.syncUrl = syncUrl;
        this.authentication = authentication;
    }

    public String getSyncUrl() {
        return syncUrl;
    }

    public CbBasicAuthentication getAuthentication() {
        return authentication;
    }

    public String getReplicatorId() {
        return replicatorId;
    }

    public List<String> getChannels() {
        return channels;
    }

    public boolean isContinuous() {
        return continuous;
    }

    public CbReplicationType getReplType() {
        return replType;
    }

    public CbSyncStateListener getStateListener() {
        return stateListener;
    }

    public static class Builder {
        private final CbReplicator replicator;

        public Builder(String syncUrl, CbBasicAuthentication authentication) {
            replicator = new CbReplicator(syncUrl, authentication);
        }

        public Builder setReplicatorId(String replicatorId) {
            replicator.replicatorId = replicatorId;
            return this;
        }

        public Builder setChannels(List<String> channels) {
            // A null list throws NullPointerException from the ArrayList constructor.
            replicator.channels = new ArrayList<>(channels);
            return this;
        }

        public Builder setIsContinuous(boolean continuous) {
            replicator.continuous = continuous;
            return this;
        }

        public Builder setReplicationType(CbReplicationType replicationType) {
            replicator.replType = replicationType;
            return this;
        }

        public Builder setStateListener(CbSyncStateListener stateListener) {
            replicator.stateListener = stateListener;
            return this;
        }

        /**
         * There is no copy: a setter called after build still changes the built replicator, and a
         * second build returns the same object.
         */
        public CbReplicator build() {
            return replicator;
        }
    }
}
