/*
 * Callback contract receiving a non-null ErrorType through onError.
 */
package app.error2;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.errorengine.ErrorType;

public interface ErrorTypeCallback {

  void onError(@NotNull ErrorType errorType);

}
