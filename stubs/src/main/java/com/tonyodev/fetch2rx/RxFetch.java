// Stand-in for fetch2rx's RxFetch (Fetch2 is not served): downloads files over HTTP with OkHttp, at
// most the concurrent limit at a time; a Wi-Fi-only download waits for Wi-Fi. enqueue's stream
// emits the download once its file is complete, or fails with the download's error.
package com.tonyodev.fetch2rx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Request;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.subjects.AsyncSubject;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class RxFetch {
    private final Context context;
    /**
     * In this stub the namespace only tags log lines. In Fetch2 it also keys the download
     * database. No database exists here, so queued downloads live only in the executor's queue and
     * are lost with the process.
     */
    private final String namespace;
    private final boolean logging;
    private final ExecutorService executor;
    private final OkHttpClient client = new OkHttpClient();

    private RxFetch(Builder builder) {
        context = builder.context.getApplicationContext();
        namespace = builder.namespace;
        logging = builder.logging;
        executor = Executors.newFixedThreadPool(builder.concurrentLimit);
    }

    public Convertible<Download> enqueue(Request request) {
        AsyncSubject<Download> result = AsyncSubject.create();
        Download download = new Download(System.currentTimeMillis());
        whenAllowed(request.getNetworkType(), () -> executor.execute(() -> {
            try {
                fetch(request);
                result.onNext(download);
                result.onComplete();
            } catch (Exception e) {
                log("failed " + request.getUrl() + ": " + e);
                result.onError(e);
            }
        }));
        return new Convertible<>(result);
    }

    /** Runs [start] now, or for a Wi-Fi-only download once the default network is Wi-Fi. */
    private void whenAllowed(NetworkType networkType, Runnable start) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkType != NetworkType.WIFI_ONLY || onWifi(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()))) {
            start.run();
            return;
        }
        log("waiting for Wi-Fi");
        connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                if (onWifi(capabilities)) {
                    connectivity.unregisterNetworkCallback(this);
                    start.run();
                }
            }
        });
    }

    private static boolean onWifi(NetworkCapabilities capabilities) {
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private void fetch(Request request) throws IOException {
        File target = new File(request.getFile());
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File partial = new File(target.getPath() + ".part");
        okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(request.getUrl()).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + request.getUrl());
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = Files.newOutputStream(partial.toPath())) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            partial.delete();
            throw e;
        }
        Files.move(partial.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        log("downloaded " + request.getUrl() + " to " + target);
    }

    private void log(String message) {
        if (logging) {
            Log.d("RxFetch-" + namespace, message);
        }
    }

    public static class Builder {
        private final Context context;
        private final String namespace;
        private int concurrentLimit = 1;
        private boolean logging;

        public Builder(Context context, String namespace) {
            this.context = context;
            this.namespace = namespace;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            logging = enabled;
            return this;
        }

        public RxFetch build() {
            return new RxFetch(this);
        }
    }
}
