package app.repository;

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
   da.a_2 syncLearning();

   @NotNull
   da.v_2<List<Subject>> getSubjects();

   @NotNull
   da.v_2<List<VideoModel>> getVideos();

   @NotNull
   da.v_2<List<Section>> getSections(@NotNull String subjectId, boolean refresh);

   /**
    * Topics are addressed by both the subject id and the section id.
    */
   @NotNull
   da.v_2<List<Topic>> getTopics(@NotNull String subjectId, @NotNull String sectionId);

   @NotNull
   da.v_2<SubjectStatistic> getSubjectStatistic(@NotNull String subjectId);

   @NotNull
   da.a_2 sendReport(@NotNull GeneralReport report);

   @NotNull
   da.v_2<List<VideoModel>> getSubjectVideos(@NotNull String subjectId);

   @NotNull
   da.v_2<List<VideoModel>> getTopicVideos(@NotNull String topicId);

   /**
    * The id here is generic; saveSubjectProgress below takes a subject id with the same request
    * type.
    */
   @NotNull
   da.a_2 saveProgress(@NotNull String id, @NotNull ProgressRequest request);

   @NotNull
   da.a_2 resetSubject(@NotNull String subjectId);

   @NotNull
   da.a_2 saveSubjectProgress(@NotNull String subjectId, @NotNull ProgressRequest request);
}
