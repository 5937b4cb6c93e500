/*
 * Reports an error type together with a long time value. It takes a callback typed over those same
 * two values and may throw IOException.
 */
package app.repository;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.errorengine.ErrorType;

public interface ErrorReporter {
   void reportError(@NotNull ErrorType errorType, long time, @NotNull Function2<? super ErrorType, ? super Long, Unit> callback) throws IOException;
}
