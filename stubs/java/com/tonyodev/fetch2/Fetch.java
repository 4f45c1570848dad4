// Stand-in for Fetch2's com.tonyodev.fetch2.Fetch (the library is not served): downloads each enqueued
// request over HTTP into its file, resuming a partial file with a Range request and retrying up to the
// request's autoRetryMaxAttempts, and reports every step to the listeners on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class Fetch {
    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Downloads exist only in this map for the life of the instance; Fetch2 records them in its
     * own database, so they outlive the instance and a restart.
     */
    private final Map<Integer, Download> downloads = new ConcurrentHashMap<>();

    private Fetch(FetchConfiguration configuration) {
        executor = Executors.newFixedThreadPool(Math.max(1, configuration.concurrentLimit));
    }

    public static Fetch getInstance(FetchConfiguration configuration) {
        return new Fetch(configuration);
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Forgets every download of this instance; one still running stops at its next chunk. */
    public Fetch removeAll() {
        for (Download download : downloads.values()) {
            downloads.remove(download.getId());
            post(l -> l.onRemoved(download));
        }
        return this;
    }

    /** Stops this instance: its downloads are forgotten, its listeners dropped and its threads ended. */
    public void close() {
        downloads.clear();
        listeners.clear();
        executor.shutdownNow();
    }

    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        try {
            new URL(request.getUrl());
        } catch (IOException e) {
            main.post(() -> func2.call(Error.REQUEST_NOT_SUCCESSFUL));
            return this;
        }
        Download download = new Download(request);
        downloads.put(download.getId(), download);
        main.post(() -> func.call(request));
        post(l -> l.onAdded(download));
        post(l -> l.onQueued(download, false));
        executor.execute(() -> run(download));
        return this;
    }

    private void run(Download download) {
        Request request = download.getRequest();
        for (int attempt = 0; ; attempt++) {
            try {
                fetchInto(download);
                if (downloads.containsKey(download.getId())) post(l -> l.onCompleted(download));
                return;
            } catch (DownloadFailed e) {
                if (attempt >= request.getAutoRetryMaxAttempts() || !downloads.containsKey(download.getId())) {
                    post(l -> l.onError(download, e.error, e.getCause()));
                    return;
                }
            }
        }
    }

    private void fetchInto(Download download) throws DownloadFailed {
        Request request = download.getRequest();
        File file = new File(request.getFile());
        long have = file.length();
        HttpURLConnection connection;
        int code;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
            code = connection.getResponseCode();
        } catch (IOException e) {
            throw new DownloadFailed(Error.CONNECTION_FAILED, e);
        }
        if (code != 200 && code != 206) throw new DownloadFailed(Error.REQUEST_NOT_SUCCESSFUL, null);
        boolean append = code == 206;
        long done = append ? have : 0;
        long length = connection.getContentLengthLong();
        long total = length < 0 ? -1 : done + length;
        post(l -> l.onStarted(download, Collections.singletonList(new DownloadBlock(download.getId(), 0)), 1));
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
            byte[] buffer = new byte[8192];
            long start = System.currentTimeMillis();
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (!downloads.containsKey(download.getId())) return;
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                if (percent != download.progress && percent < 100) {
                    download.progress = percent;
                    long perSecond = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                    // The ETA is always -1 here, and the speed is the mean since this attempt
                    // began; Fetch2 passes its ETA estimate in milliseconds.
                    post(l -> l.onProgress(download, -1, perSecond));
                }
            }
        } catch (IOException e) {
            throw new DownloadFailed(Error.WRITE_FAILED, e);
        }
        download.progress = 100;
        post(l -> l.onProgress(download, 0, 0));
    }

    private void post(Consumer<FetchListener> event) {
        main.post(() -> {
            for (FetchListener listener : listeners) event.accept(listener);
        });
    }

    private static class DownloadFailed extends Exception {
        final Error error;

        DownloadFailed(Error error, Throwable cause) {
            super(cause);
            this.error = error;
        }
    }
}
