// Stand-in for the older coroutines channel internals that AppUtils builds: a buffered channel with a capacity and an overflow rule.
package channels;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Synchronized queue: offer buffers below capacity, else drops oldest or newest per the rule,
 * handing it to the callback, else returns false.
 */
public abstract class AbstractChannel<E> implements Channel<E> {
    private final ArrayDeque<E> buffer = new ArrayDeque<>();
    private final int capacity;
    private final BufferOverflow overflow;
    private final Function1<E, Unit> onUndeliveredElement;

    protected AbstractChannel(int capacity, BufferOverflow overflow, Function1<E, Unit> onUndeliveredElement) {
        this.capacity = capacity;
        this.overflow = overflow;
        this.onUndeliveredElement = onUndeliveredElement;
    }

    @Override
    public synchronized boolean offer(E element) {
        if (buffer.size() < capacity) {
            buffer.addLast(element);
            return true;
        }
        if (overflow == BufferOverflow.DROP_OLDEST && capacity > 0) {
            undelivered(buffer.pollFirst());
            buffer.addLast(element);
            return true;
        }
        if (overflow == BufferOverflow.DROP_LATEST) {
            undelivered(element);
            return true;
        }
        return false;
    }

    @Override
    public synchronized E poll() {
        return buffer.pollFirst();
    }

    private void undelivered(E element) {
        if (onUndeliveredElement != null) onUndeliveredElement.invoke(element);
    }
}
