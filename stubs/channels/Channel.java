// Stand-in for the older coroutines channel internals that AppUtils builds: the channel type and its default capacity.
package channels;

public interface Channel<E> {
    Factory Factory = new Factory();

    /** Holds the buffer size a buffered channel gets by default. */
    final class Factory {
        /**
         * Fixed at 64 here, while the library reads it from the
         * kotlinx.coroutines.channels.defaultBuffer system property and uses 64 only by default.
         */
        public final int CHANNEL_DEFAULT_CAPACITY = 64;
    }

    /** Adds [element] if the buffer policy lets it in now. */
    boolean offer(E element);

    /** The oldest buffered element, or null. */
    E poll();
}
