/*
 * Reloads subjects, lists their names as strings, and selects one subject by id, each step
 * asynchronous.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SubjectSelectionRepository {
   @NotNull
   Completable refreshSubjects();

   @NotNull
   Single<List<String>> getSubjectNames();

   @NotNull
   Completable selectSubject(@NotNull String subjectId);
}
