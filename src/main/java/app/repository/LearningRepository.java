/*
 * Declares the learning-content contract. Reads return Singles keyed by string ids: sections by
 * subject, topics by subject and section, videos overall, by subject or by topic. They also cover
 * subjects and subject statistics. Writes return Completables: a whole-content sync, problem
 * reports, progress saves and a subject reset.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.learning.ProgressRequest;
import ru.ixviza.androidapp.model.domain.learning.Section;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;
import ru.ixviza.androidapp.model.domain.learning.reportproblem.GeneralReport;

public interface LearningRepository {
   @NotNull
   Completable syncLearning();

   @NotNull
   Single<List<Subject>> getSubjects();

   @NotNull
   Single<List<VideoModel>> getVideos();

   /**
    * Unlike the other reads, this one takes an extra boolean argument alongside the subject id.
    */
   @NotNull
   Single<List<Section>> getSections(@NotNull String subjectId, boolean refresh);

   @NotNull
   Single<List<Topic>> getTopics(@NotNull String subjectId, @NotNull String sectionId);

   @NotNull
   Single<SubjectStatistic> getSubjectStatistic(@NotNull String subjectId);

   @NotNull
   Completable sendReport(@NotNull GeneralReport report);

   @NotNull
   Single<List<VideoModel>> getSubjectVideos(@NotNull String subjectId);

   @NotNull
   Single<List<VideoModel>> getTopicVideos(@NotNull String topicId);

   /**
    * This overload takes a generic id. Progress saved per subject goes through saveSubjectProgress
    * below, which takes the same request type.
    */
   @NotNull
   Completable saveProgress(@NotNull String id, @NotNull ProgressRequest request);

   @NotNull
   Completable resetSubject(@NotNull String subjectId);

   @NotNull
   Completable saveSubjectProgress(@NotNull String subjectId, @NotNull ProgressRequest request);
}
