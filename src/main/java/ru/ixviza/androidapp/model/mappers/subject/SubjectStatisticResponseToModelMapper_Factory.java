/*
 * Builds SubjectStatisticResponseToModelMapper from three dependencies, each behind its own
 * Provider: a DiagnosticShortResponseToModelMapper, a TopicResponseToModelMapper and a
 * SectionResponseToModelMapper. get() resolves them in that order and passes them to
 * newInstance(), whose parameter order must stay in step with the constructor. Compared with the
 * overall statistics factory, it takes the diagnostic mapper in place of the subject mapper and
 * lists the topic mapper second rather than first.
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class SubjectStatisticResponseToModelMapper_Factory implements Provider<SubjectStatisticResponseToModelMapper> {
  private final Provider<DiagnosticShortResponseToModelMapper> diagnosticShortMapperProvider;

  private final Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider;

  private final Provider<SectionResponseToModelMapper> sectionMapperProvider;

  public SubjectStatisticResponseToModelMapper_Factory(
      Provider<DiagnosticShortResponseToModelMapper> diagnosticShortMapperProvider,
      Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider,
      Provider<SectionResponseToModelMapper> sectionMapperProvider) {
    this.diagnosticShortMapperProvider = diagnosticShortMapperProvider;
    this.topicResponseToModelMapperProvider = topicResponseToModelMapperProvider;
    this.sectionMapperProvider = sectionMapperProvider;
  }

  @Override
  public SubjectStatisticResponseToModelMapper get() {
    // If the section Provider is a SectionResponseToModelMapper_Factory, it asks its own topic
    // Provider again, so a single get() can involve two topic mapper requests.
    return newInstance(diagnosticShortMapperProvider.get(), topicResponseToModelMapperProvider.get(), sectionMapperProvider.get());
  }

  public static SubjectStatisticResponseToModelMapper_Factory create(
      Provider<DiagnosticShortResponseToModelMapper> diagnosticShortMapperProvider,
      Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider,
      Provider<SectionResponseToModelMapper> sectionMapperProvider) {
    return new SubjectStatisticResponseToModelMapper_Factory(diagnosticShortMapperProvider, topicResponseToModelMapperProvider, sectionMapperProvider);
  }

  public static SubjectStatisticResponseToModelMapper newInstance(
      DiagnosticShortResponseToModelMapper diagnosticShortMapper,
      TopicResponseToModelMapper topicResponseToModelMapper,
      SectionResponseToModelMapper sectionMapper) {
    return new SubjectStatisticResponseToModelMapper(diagnosticShortMapper, topicResponseToModelMapper, sectionMapper);
  }
}
