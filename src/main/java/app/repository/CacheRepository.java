package app.repository;

import org.jetbrains.annotations.NotNull;

public interface CacheRepository {
   /**
    * The key names which cached data to clear.
    */
   @NotNull
   da.a_2 clearCache(@NotNull String key);
}
