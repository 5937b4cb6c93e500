/*
 * Resets progress for one subject id, signalling completion through a Completable.
 */
package app.repository;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface ResetRepository {
   @NotNull
   Completable resetProgress(@NotNull String subjectId);
}
