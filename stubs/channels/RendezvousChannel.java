// Stand-in for the older coroutines channel internals that AppUtils builds: no buffer, a sender waits for a receiver.
package channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RendezvousChannel<E> extends AbstractChannel<E> {
    public RendezvousChannel(Function1<E, Unit> onUndeliveredElement) {
        // With no buffer and no receivers, offer here always returns false, while the library's
        // channel hands the element to a receiver that is already waiting.
        super(0, BufferOverflow.SUSPEND, onUndeliveredElement);
    }
}
