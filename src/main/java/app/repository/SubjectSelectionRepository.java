package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SubjectSelectionRepository {
   @NotNull
   da.a_2 refreshSubjects();

   /**
    * Returns names only, while selectSubject expects an id.
    */
   @NotNull
   da.v_2<List<String>> getSubjectNames();

   @NotNull
   da.a_2 selectSubject(@NotNull String subjectId);
}
