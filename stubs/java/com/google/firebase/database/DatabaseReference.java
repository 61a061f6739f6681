// Stand-in for the realtime-database client's reference: get() fetches <url>/<path>.json over HTTP
// on a background thread; the Task's listeners run on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DatabaseReference {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "database-stub");
        t.setDaemon(true);
        return t;
    });
    private final String mUrl;

    DatabaseReference(String url) {
        mUrl = url;
    }

    /**
     * Each call makes its own HTTP GET on the REST path, with no local cache or persistent
     * connection as the Firebase client keeps.
     */
    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                source.setResult(fetch());
            } catch (IOException | RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private DataSnapshot fetch() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            int code = conn.getResponseCode();
            if (code != 200) {
                throw new IOException("HTTP " + code + " for " + mUrl);
            }
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                return new DataSnapshot(JsonParser.parseReader(in));
            }
        } finally {
            conn.disconnect();
        }
    }
}
