/*
 * Hands out ids from an AtomicInteger that starts at zero, so the first next() returns 1.
 */
package counter;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class IdSequence implements IdSource {

    @NotNull
    public final AtomicInteger counter = new AtomicInteger();

    @Override
    public int next() {
        return counter.incrementAndGet();
    }
}
