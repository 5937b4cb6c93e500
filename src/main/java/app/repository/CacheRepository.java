/*
 * Clears whatever is cached under the given key and reports completion asynchronously.
 */
package app.repository;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface CacheRepository {
   @NotNull
   Completable clearCache(@NotNull String key);
}
