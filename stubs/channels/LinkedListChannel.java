// Stand-in for the older coroutines channel internals that AppUtils builds: an unbounded buffer.
package channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LinkedListChannel<E> extends AbstractChannel<E> {
    public LinkedListChannel(Function1<E, Unit> onUndeliveredElement) {
        super(Integer.MAX_VALUE, BufferOverflow.SUSPEND, onUndeliveredElement);
    }
}
