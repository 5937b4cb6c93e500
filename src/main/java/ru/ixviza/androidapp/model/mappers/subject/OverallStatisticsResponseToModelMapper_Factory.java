/*
 * Builds OverallStatisticsResponseToModelMapper from three mappers, for topics, subjects and
 * sections, each held behind its own Provider. get() resolves all three and hands them to
 * newInstance() in the order topic, subject, section, which must match the mapper's constructor.
 * When the section Provider is a SectionResponseToModelMapper_Factory, that factory asks for its
 * own topic mapper, so one get() here can request topic mappers along two paths.
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class OverallStatisticsResponseToModelMapper_Factory implements Provider<OverallStatisticsResponseToModelMapper> {
  private final Provider<TopicResponseToModelMapper> mapperToTopicProvider;

  private final Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider;

  private final Provider<SectionResponseToModelMapper> mapperToSectionProvider;

  public OverallStatisticsResponseToModelMapper_Factory(
      Provider<TopicResponseToModelMapper> mapperToTopicProvider,
      Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider,
      Provider<SectionResponseToModelMapper> mapperToSectionProvider) {
    this.mapperToTopicProvider = mapperToTopicProvider;
    this.mapperToSubjectModelProvider = mapperToSubjectModelProvider;
    this.mapperToSectionProvider = mapperToSectionProvider;
  }

  @Override
  public OverallStatisticsResponseToModelMapper get() {
    // Arguments are evaluated left to right, so the Providers are asked in field order: topic,
    // then subject, then section.
    return newInstance(mapperToTopicProvider.get(), mapperToSubjectModelProvider.get(), mapperToSectionProvider.get());
  }

  public static OverallStatisticsResponseToModelMapper_Factory create(
      Provider<TopicResponseToModelMapper> mapperToTopicProvider,
      Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider,
      Provider<SectionResponseToModelMapper> mapperToSectionProvider) {
    return new OverallStatisticsResponseToModelMapper_Factory(mapperToTopicProvider, mapperToSubjectModelProvider, mapperToSectionProvider);
  }

  public static OverallStatisticsResponseToModelMapper newInstance(
      TopicResponseToModelMapper mapperToTopic, SubjectResponseToModelMapper mapperToSubjectModel,
      SectionResponseToModelMapper mapperToSection) {
    return new OverallStatisticsResponseToModelMapper(mapperToTopic, mapperToSubjectModel, mapperToSection);
  }
}
