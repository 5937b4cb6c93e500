/*
 * Declares the test contract. Test models are fetched by test id in several variants: plain,
 * training, final, retake and review. Task info is fetched by task id, and diagnostics and the
 * diagnostic banner by subject id. A test is started, answered, scored and finished through
 * Completables.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel;
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic;
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo;
import ru.ixviza.androidapp.model.domain.learning.test.TestModel;

public interface TestRepository {
   @NotNull
   Single<TestModel> getTestModel(@NotNull String testId);

   @NotNull
   Single<TestModel> getTrainingTest(@NotNull String testId);

   @NotNull
   Single<TaskInfo> getTaskInfo(@NotNull String taskId);

   @NotNull
   Single<TestModel> getFinalTest(@NotNull String testId);

   @NotNull
   Single<TestModel> getRetakeTest(@NotNull String testId);

   @NotNull
   Single<List<Diagnostic>> getDiagnostics(@NotNull String subjectId);

   /**
    * The score is a boxed Integer, so null can be passed.
    */
   @NotNull
   Completable setScore(@NotNull String testId, @Nullable Integer score);

   @NotNull
   Completable startTest(@NotNull String testId);

   /**
    * Accepts a set of answer strings and a single answer string, either of which may be null.
    */
   @NotNull
   Completable submitTest(@NotNull String testId, @Nullable Set<String> answers, @Nullable String answer);

   @NotNull
   Single<TestModel> getTestForReview(@NotNull String testId);

   @NotNull
   Completable finishTest(@NotNull String testId);

   @NotNull
   Single<DiagnosticBannerModel> getDiagnosticBanner(@NotNull String subjectId);
}
