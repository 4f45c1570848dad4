/*
 * Opens one Couchbase Lite database and runs replications against the sync server, one Replicator
 * per CbReplicator. Each Replicator is tracked in a concurrent map from start until it reports
 * STOPPED. startReplication builds the configuration from the CbReplicator and forwards every
 * status change, mapped to DESyncStatus and DESyncError, to that CbReplicator's listener as a
 * DeSyncChange. The stop methods attach a one-shot watcher through whenStopped before calling
 * stop. purgeByUpdatedAt drops old local documents of the given types by comparing server-format
 * timestamps as strings.
 */
package com.torrivo.data_engine.sources.databases.couchbase;

import android.content.Context;

import com.couchbase.lite.BasicAuthenticator;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.ListenerToken;
import com.couchbase.lite.Replicator;
import com.couchbase.lite.ReplicatorConfiguration;
import com.couchbase.lite.ReplicatorType;
import com.couchbase.lite.URLEndpoint;
import com.torrivo.data_engine.utilites.ServerDatesKt;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's document database (in the app's files directory) and its replications with the sync
 * server. getInstance returns the helper made last. A started CbReplicator reports each status
 * change to its CbSyncStateListener; a stop callback runs once the replication has stopped.
 */
public class CbHelper {
    private static final String DATABASE_NAME = "ghsupervisor";
    /**
     * Null until a helper is constructed; each later construction replaces it.
     */
    private static CbHelper instance;

    private final Database database;
    /**
     * Keyed by the CbReplicator instance so that stopReplication can find the running Replicator;
     * an entry leaves the map when its replicator reports STOPPED.
     */
    private final Map<CbReplicator, Replicator> replicators = new ConcurrentHashMap<>();

    public enum DESyncStatus { SYNCING, OFFLINE, IDLE, STOPPED, CONNECTING }

    /** Why a replication failed; errorCode is the HTTP status behind it (0 when there is none). */
    public enum DESyncError {
        /**
         * Both 401 errors carry code 401; they differ only in whether a username was configured
         * (see syncError).
         */
        AUTHENTICATION(401), MISSING_AUTHENTICATION(401), FORBIDDEN(403), NOT_FOUND(404), CONFLICT(409), UNKNOWN(0);

        private final int errorCode;

        DESyncError(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    public CbHelper(Context context) {
        this(context.getFilesDir());
    }

    public CbHelper(File directory) {
        try {
            database = new Database(DATABASE_NAME, directory);
        } catch (CouchbaseLiteException e) {
            // A failure to open is rethrown unchecked, so a helper never exists without a database
            // and callers need not catch CouchbaseLiteException.
            throw new IllegalStateException("Cannot open the database in " + directory, e);
        }
        // Writes instance under the class lock, which the static synchronized getInstance also
        // takes, so readers on other threads see the latest helper.
        synchronized (CbHelper.class) {
            instance = this;
        }
    }

    public static synchronized CbHelper getInstance() {
        return instance;
    }

    public Database getDatabase() {
        return database;
    }

    public long getTotalNumberOfDocs() {
        return database.getCount();
    }

    public void startReplication(CbReplicator cbReplicator) {
        // URI.create throws IllegalArgumentException on a malformed sync URL, before any
        // replicator is made or registered.
        ReplicatorConfiguration config = new ReplicatorConfiguration(database, new URLEndpoint(URI.create(cbReplicator.getSyncUrl())));
        // Maps the app's replication type onto Couchbase's by constant name, so valueOf throws
        // unless both enums share that name.
        config.setReplicatorType(ReplicatorType.valueOf(cbReplicator.getReplType().name()));
        config.setContinuous(cbReplicator.isContinuous());
        config.setChannels(cbReplicator.getChannels());
        CbBasicAuthentication authentication = cbReplicator.getAuthentication();
        // Without credentials no authenticator is set; a 401 then maps to MISSING_AUTHENTICATION.
        if (authentication != null) {
            config.setAuthenticator(new BasicAuthenticator(authentication.getUsername(), authentication.getPassword()));
        }
        Replicator replicator = new Replicator(config);
        replicator.addChangeListener(change -> {
            Replicator.Status status = change.getStatus();
            // Removes the entry only if it still maps to this replicator, so a newer replicator
            // started for the same CbReplicator stays tracked.
            if (status.getActivityLevel() == Replicator.ActivityLevel.STOPPED) replicators.remove(cbReplicator, replicator);
            CbSyncStateListener listener = cbReplicator.getStateListener();
            // Fetches the listener on each change rather than once at start. The error passed on
            // is null when the status has none.
            if (listener != null) listener.onSyncChange(new DeSyncChange(syncStatus(status.getActivityLevel()),
                    syncError(status.getError(), authentication), cbReplicator.getReplType()));
        });
        // Registers the replicator before start, so a stop request made right after this method
        // returns finds it.
        replicators.put(cbReplicator, replicator);
        replicator.start();
    }

    public void stopReplication(CbReplicator cbReplicator, Runnable onStopped) {
        Replicator replicator = replicators.get(cbReplicator);
        // Nothing is tracked for this key, because it was never started or has already stopped. It
        // counts as stopped, and the callback runs at once on the caller's thread.
        if (replicator == null) {
            if (onStopped != null) onStopped.run();
            return;
        }
        // Attaches the watcher before stop so the STOPPED change cannot be missed.
        whenStopped(replicator, onStopped);
        replicator.stop();
    }

    public void stopAllReplications(Runnable onStopped) {
        // Takes a snapshot of the running replicators; ones started after this call are neither
        // stopped nor waited for.
        List<Replicator> running = new ArrayList<>(replicators.values());
        // An empty list skips the loop, so the callback runs exactly once, here.
        if (running.isEmpty() && onStopped != null) onStopped.run();
        // Counts down once per replicator reaching STOPPED. With three replicators, onStopped runs
        // when the third stop brings the count to zero, in whatever order they stop.
        AtomicInteger left = new AtomicInteger(running.size());
        for (Replicator replicator : running) {
            whenStopped(replicator, () -> {
                if (left.decrementAndGet() == 0 && onStopped != null) onStopped.run();
            });
            replicator.stop();
        }
    }

    /**
     * Purges (removes without replicating the removal) the documents of these types last updated
     * more than noOfDays days ago and before lastReplicationCompletionTime, so nothing is purged
     * that has not been replicated. Documents without updatedAt stay.
     */
    public void purgeByUpdatedAt(String[] types, int noOfDays, String lastReplicationCompletionTime) throws CouchbaseLiteException {
        // The cutoff is now minus noOfDays, in server format. The checks below compare strings, so
        // they follow time order only while updatedAt and lastReplicationCompletionTime share that
        // format.
        String cutoff = ServerDatesKt.getTimeInServerFormat(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(noOfDays)));
        Set<String> purged = new HashSet<>(Arrays.asList(types));
        // Visits every document in the database, so the cost grows with the whole database rather
        // than with the number of matches.
        for (Document document : database.getDocuments()) {
            String updatedAt = document.getString("updatedAt");
            // Both bounds are strict, so a document updated exactly at either bound stays.
            // lastReplicationCompletionTime must not be null, because compareTo throws
            // NullPointerException once a document reaches that check.
            if (purged.contains(document.getString("type")) && updatedAt != null && updatedAt.compareTo(cutoff) < 0
                    && updatedAt.compareTo(lastReplicationCompletionTime) < 0) {
                database.purge(document.getId());
            }
        }
    }

    /**
     * Runs onStopped at most once, when the replicator reaches STOPPED, whether through a later
     * change or because it had already stopped.
     */
    private static void whenStopped(Replicator replicator, Runnable onStopped) {
        // Keeps the callback from running twice when both the listener and the final check see
        // STOPPED.
        AtomicBoolean done = new AtomicBoolean();
        Runnable once = () -> {
            if (done.compareAndSet(false, true) && onStopped != null) onStopped.run();
        };
        // A one-element array lets the lambda reach its own token, which is assigned only after
        // addChangeListener returns; the null check covers a change delivered before then.
        ListenerToken[] token = new ListenerToken[1];
        token[0] = replicator.addChangeListener(change -> {
            if (change.getStatus().getActivityLevel() != Replicator.ActivityLevel.STOPPED) return;
            if (token[0] != null) replicator.removeChangeListener(token[0]);
            once.run();
        });
        // Covers a replicator that had already stopped and will send no further STOPPED change.
        if (replicator.getStatus().getActivityLevel() == Replicator.ActivityLevel.STOPPED) once.run();
    }

    private static DESyncStatus syncStatus(Replicator.ActivityLevel level) {
        switch (level) {
            case BUSY:
                return DESyncStatus.SYNCING;
            case IDLE:
                return DESyncStatus.IDLE;
            case OFFLINE:
                return DESyncStatus.OFFLINE;
            case CONNECTING:
                return DESyncStatus.CONNECTING;
            // STOPPED, and any level not listed above, map to STOPPED.
            default:
                return DESyncStatus.STOPPED;
        }
    }

    /**
     * A null error gives a null result, so the listener receives a change without an error.
     */
    private static DESyncError syncError(CouchbaseLiteException error, CbBasicAuthentication authentication) {
        if (error == null) return null;
        switch (error.getCode()) {
            // Couchbase Lite reports HTTP failures as 10000 plus the HTTP status, so 10401 is HTTP
            // 401.
            case 10401:
                // A null authentication or a null or empty username counts as missing credentials;
                // a username that was rejected counts as AUTHENTICATION.
                boolean missing = authentication == null || authentication.getUsername() == null || authentication.getUsername().isEmpty();
                return missing ? DESyncError.MISSING_AUTHENTICATION : DESyncError.AUTHENTICATION;
            case 10403:
                return DESyncError.FORBIDDEN;
            case 10404:
                return DESyncError.NOT_FOUND;
            case 10409:
                return DESyncError.CONFLICT;
            // Any other code, including errors that are not HTTP errors, becomes UNKNOWN, whose
            // errorCode is 0.
            default:
                return DESyncError.UNKNOWN;
        }
    }
}
