// Stand-in for in-app messaging's impression store (the library is not served): the seen campaigns, kept in memory.
package c7;

import io.reactivex.Completable;

public final class j0_2 {
    /** Where the list of seen campaigns is written. */
    public final Storage a = new Storage();

    /** The list last written, as the store hands it out. */
    public m8.b_2 b = m8.b_2.D();

    /** All seen campaigns, as last written. */
    public io.reactivex.Maybe<m8.b_2> a() {
        return io.reactivex.Maybe.just(b);
    }

    /** The seen campaigns as the store hands them out (the in-memory cache). */
    public io.reactivex.Maybe<m8.b_2> getCached() {
        return a();
    }

    /** Replaces the in-memory list with the one [cached] holds, after a write. */
    public void setCached(io.reactivex.Maybe<m8.b_2> cached) {
        b = cached.blockingGet(b);
    }

    public static final class Storage {
        private m8.b_2 stored = m8.b_2.D();

        /** Writes [impressions] in place of the stored list when subscribed. */
        public Completable b(m8.b_2 impressions) {
            return Completable.fromAction(() -> stored = impressions);
        }
    }
}
