// Stand-in for the older coroutines channel internals that AppUtils builds: a fixed-size buffer.
package channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ArrayChannel<E> extends AbstractChannel<E> {
    public ArrayChannel(int capacity, BufferOverflow overflow, Function1<E, Unit> onUndeliveredElement) {
        // Any capacity is accepted here, while the library's ArrayChannel requires a capacity of
        // at least 1.
        super(capacity, overflow, onUndeliveredElement);
    }
}
