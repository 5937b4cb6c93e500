/*
 * Abstract coroutine base that is also a function taking a Throwable, with a cancellation hook
 * whose cause may be null.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.internal.CoroutineImplBase;

import org.jetbrains.annotations.Nullable;

public abstract class CancellationHandler extends CoroutineImplBase implements Function1<Throwable, Unit> {
    public abstract void handleCancellation(@Nullable Throwable cause);
}
