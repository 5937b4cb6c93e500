// Stand-in for in-app messaging's cache check (not served): kind 2 lets an unexpired campaign answer through and drops an expired one from the cache.
package i2;

import io.reactivex.functions.Predicate;

public final class w_2 implements Predicate<m8.e_2> {
    private final app.callbacks.h_2 cacheClient;
    private final int kind;

    public w_2(app.callbacks.h_2 cacheClient, int kind) {
        this.cacheClient = cacheClient;
        this.kind = kind;
    }

    @Override
    public boolean test(m8.e_2 answer) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown cache check " + kind);
        }
        if (answer.getExpirationMillis() > System.currentTimeMillis()) {
            return true;
        }
        c0.q_2.k("Cached campaign answer expired");
        cacheClient.d = null;
        return false;
    }
}
