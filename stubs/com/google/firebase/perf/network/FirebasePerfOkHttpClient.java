// Stand-in for Firebase Performance's OkHttp wrapper (firebase-perf is not served): runs the call and logs its duration.
package com.google.firebase.perf.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        long start = System.nanoTime();
        try {
            return call.execute();
        } finally {
            // Only logs the time here, while Firebase Performance records the request as a network
            // trace.
            Log.d("FirebasePerf", call.request().url() + " took " + (System.nanoTime() - start) / 1_000_000 + " ms");
        }
    }
}
