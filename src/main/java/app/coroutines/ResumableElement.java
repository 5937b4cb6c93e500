/*
 * Coroutine context element that takes typed state from a context and resumes with an arbitrary
 * value.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface ResumableElement<S> extends CoroutineContext.Element {
    public S takeState(@NotNull CoroutineContext context);

    public void resume(Object value);
}
