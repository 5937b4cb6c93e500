package app.repository;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel;
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic;
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo;
import ru.ixviza.androidapp.model.domain.learning.test.TestModel;

public interface TestRepository {
   /**
    * Several getters return a TestModel for one test id: plain, training, final, retake and
    * review.
    */
   @NotNull
   da.v_2<TestModel> getTestModel(@NotNull String testId);

   @NotNull
   da.v_2<TestModel> getTrainingTest(@NotNull String testId);

   @NotNull
   da.v_2<TaskInfo> getTaskInfo(@NotNull String taskId);

   @NotNull
   da.v_2<TestModel> getFinalTest(@NotNull String testId);

   @NotNull
   da.v_2<TestModel> getRetakeTest(@NotNull String testId);

   @NotNull
   da.v_2<List<Diagnostic>> getDiagnostics(@NotNull String subjectId);

   /**
    * score is nullable, so a test may be given no score at all.
    */
   @NotNull
   da.a_2 setScore(@NotNull String testId, @Nullable Integer score);

   @NotNull
   da.a_2 startTest(@NotNull String testId);

   /**
    * Answers arrive as a nullable set of strings and a nullable single string.
    */
   @NotNull
   da.a_2 submitTest(@NotNull String testId, @Nullable Set<String> answers, @Nullable String answer);

   @NotNull
   da.v_2<TestModel> getTestForReview(@NotNull String testId);

   @NotNull
   da.a_2 finishTest(@NotNull String testId);

   @NotNull
   da.v_2<DiagnosticBannerModel> getDiagnosticBanner(@NotNull String subjectId);
}
