// Stand-in for the older coroutines channel internals that AppUtils builds: keeps only the latest element.
package channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ConflatedChannel<E> extends AbstractChannel<E> {
    public ConflatedChannel(Function1<E, Unit> onUndeliveredElement) {
        super(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
    }
}
