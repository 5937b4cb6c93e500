/*
 * Builds TrainerResponseToEntityMapper objects from three mappers: a
 * TrainerSubjectResponseToModelMapper, a TopicResponseToModelMapper from the subject package and a
 * TrainerStatisticResponseToModelMapper. Each comes from its own provider, stored at construction
 * and queried only inside get, so creating the factory constructs no mapper. The subject and
 * statistic mappers have argument-free factories in this package whose get returns a new instance
 * on each call.
 */
package ru.ixviza.androidapp.model.mappers.trainer;

import javax.inject.Provider;

import ru.ixviza.androidapp.model.mappers.subject.TopicResponseToModelMapper;

public final class TrainerResponseToEntityMapper_Factory implements Provider<TrainerResponseToEntityMapper> {
  private final Provider<TrainerSubjectResponseToModelMapper> trainerSubjectResponseToModelMapperProvider;

  /**
   * Topic mapper provider; its type lives in the subject mappers package, unlike the other two.
   */
  private final Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider;

  private final Provider<TrainerStatisticResponseToModelMapper> trainerStatisticResponseToModelMapperProvider;

  public TrainerResponseToEntityMapper_Factory(
      Provider<TrainerSubjectResponseToModelMapper> trainerSubjectResponseToModelMapperProvider,
      Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider,
      Provider<TrainerStatisticResponseToModelMapper> trainerStatisticResponseToModelMapperProvider) {
    this.trainerSubjectResponseToModelMapperProvider = trainerSubjectResponseToModelMapperProvider;
    this.topicResponseToModelMapperProvider = topicResponseToModelMapperProvider;
    this.trainerStatisticResponseToModelMapperProvider = trainerStatisticResponseToModelMapperProvider;
  }

  @Override
  public TrainerResponseToEntityMapper get() {
    // Providers are called left to right in constructor order: subject, topic, statistic; an
    // exception from an earlier one stops the later ones from being asked.
    return newInstance(trainerSubjectResponseToModelMapperProvider.get(), topicResponseToModelMapperProvider.get(), trainerStatisticResponseToModelMapperProvider.get());
  }

  public static TrainerResponseToEntityMapper_Factory create(
      Provider<TrainerSubjectResponseToModelMapper> trainerSubjectResponseToModelMapperProvider,
      Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider,
      Provider<TrainerStatisticResponseToModelMapper> trainerStatisticResponseToModelMapperProvider) {
    return new TrainerResponseToEntityMapper_Factory(trainerSubjectResponseToModelMapperProvider, topicResponseToModelMapperProvider, trainerStatisticResponseToModelMapperProvider);
  }

  public static TrainerResponseToEntityMapper newInstance(
      TrainerSubjectResponseToModelMapper trainerSubjectResponseToModelMapper,
      TopicResponseToModelMapper topicResponseToModelMapper,
      TrainerStatisticResponseToModelMapper trainerStatisticResponseToModelMapper) {
    return new TrainerResponseToEntityMapper(trainerSubjectResponseToModelMapper, topicResponseToModelMapper, trainerStatisticResponseToModelMapper);
  }
}
