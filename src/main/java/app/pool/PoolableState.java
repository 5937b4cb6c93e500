/*
 * newInstance always returns a State, whose public recycled flag its owner sets; throwIfRecycled
 * throws IllegalStateException while that flag is true.
 */
package app.pool;

/**
 * Tracks whether a pooled object is currently released to its pool, so a use after release can
 * be caught.
 */
public abstract class PoolableState {

    /** Throws when the object was released to its pool and not acquired again. */
    public abstract void throwIfRecycled();

    public static PoolableState newInstance() {
        return new State();
    }

    public static final class State extends PoolableState {
        /**
         * The flag is volatile so that a value set on one thread is seen by a check on another.
         */
        public volatile boolean recycled;

        @Override
        public void throwIfRecycled() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
