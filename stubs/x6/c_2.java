// Stand-in for in-app messaging's cache read (not served): kind 1 hands out the campaign answer that the cache holds in memory, or none.
package x6;

import java.util.concurrent.Callable;

public final class c_2 implements Callable<m8.e_2> {
    private final app.callbacks.h_2 cacheClient;
    private final int kind;

    public c_2(app.callbacks.h_2 cacheClient, int kind) {
        this.cacheClient = cacheClient;
        this.kind = kind;
    }

    @Override
    public m8.e_2 call() {
        if (kind != 1) {
            throw new IllegalStateException("Unknown cache read " + kind);
        }
        return cacheClient.d;
    }
}
