// Stand-in for the networking library's request (see AndroidNetworking): an HTTP GET on a background
// thread, the body parsed as a JSONObject and handed to the listener on the main thread. A request is
// running under its tag until its callback is delivered; a forced cancel drops its callback.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {
    public static boolean logging;
    private static final Map<Object, List<ANRequest>> running = new HashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ANRequest");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final Object tag;
    private volatile boolean cancelled;
    private Future<?> future;

    private ANRequest(String url, Object tag) {
        this.url = url;
        this.tag = tag;
    }

    public static boolean isRunning(Object tag) {
        synchronized (running) {
            return running.containsKey(tag);
        }
    }

    public static void cancel(Object tag) {
        List<ANRequest> requests;
        synchronized (running) {
            requests = running.remove(tag);
        }
        if (requests != null) {
            for (ANRequest request : requests) {
                request.cancelled = true;
                request.future.cancel(true);
            }
        }
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        synchronized (running) {
            running.computeIfAbsent(tag, key -> new ArrayList<>()).add(this);
        }
        future = executor.submit(() -> {
            JSONObject response = null;
            ANError error = null;
            try {
                response = new JSONObject(fetch());
            } catch (IOException | JSONException e) {
                error = new ANError(e.getMessage(), e);
            }
            final JSONObject body = response;
            final ANError failure = error;
            main.post(() -> {
                synchronized (running) {
                    List<ANRequest> requests = running.get(tag);
                    if (requests != null && requests.remove(this) && requests.isEmpty()) {
                        running.remove(tag);
                    }
                }
                if (cancelled) {
                    return;
                }
                if (failure != null) {
                    listener.onError(failure);
                } else {
                    listener.onResponse(body);
                }
            });
        });
    }

    private String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (logging) {
                Log.d("ANRequest", "GET " + url + " -> " + code);
            }
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class GetRequestBuilder {
        private final String url;
        private Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /**
         * The priority is ignored in this stub, unlike the library, which uses it to order queued
         * requests.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, tag);
        }
    }
}
