package app.repository;

import org.jetbrains.annotations.NotNull;

public interface ResetRepository {
   /**
    * The reset covers one subject, chosen by its id.
    */
   @NotNull
   da.a_2 resetProgress(@NotNull String subjectId);
}
