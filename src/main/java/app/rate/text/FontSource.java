/*
 * Loads a font by name and reports completion or failure through an RxJava Completable.
 */
package app.rate.text;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface FontSource {

  @NotNull
  Completable getFont(@NotNull String font);
}
