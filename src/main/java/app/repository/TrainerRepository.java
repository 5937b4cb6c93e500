/*
 * Declares the trainer contract. It covers questions per trainer, trainer topics per subject, a
 * paged and filtered trainer list, posting answers, starting a trainer and a reset. DefaultImpls
 * carries the defaults for getTrainers' limit and query.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.trainer.AnswerRequest;
import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.trainer.Question;
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer;

public interface TrainerRepository {
   @NotNull
   Single<List<Question>> getQuestions(@NotNull String trainerId);

   @NotNull
   Completable resetTrainer();

   @NotNull
   Single<List<Topic>> getTrainerTopics(@NotNull String subjectId);

   /**
    * Offset and limit page through the results and the query filters them; only limit and query
    * have defaults, in DefaultImpls.
    */
   @NotNull
   Single<List<Trainer>> getTrainers(
      int offset,
      int limit,
      @NotNull String query
   );

   @NotNull
   Single<ResponseTrainingPostAnswers> postAnswers(@NotNull String trainerId, @NotNull List<AnswerRequest> answers);

   /**
    * The Single emits a Completable rather than completing itself.
    */
   @NotNull
   Single<Completable> startTrainer(@NotNull String trainerId);

   /**
    * Static bridge that fills in omitted getTrainers arguments before delegating to the given
    * repository.
    */
   final class DefaultImpls {
      // Bits of the mask select the default limit and query
      public static Single getTrainers$default(
         TrainerRepository repository,
         int offset,
         int limit,
         String query,
         int mask,
         Object handler
      ) {
         // Bit 2 substitutes a limit of 999 and bit 4 an empty query; for example, mask 6 with
         // offset 20 calls getTrainers(20, 999, ""), while mask 0 passes every argument through
         // unchanged.
         return repository.getTrainers(offset, (mask & 2) != 0 ? 999 : limit, (mask & 4) != 0 ? "" : query);
      }
   }
}
