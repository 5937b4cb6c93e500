/*
 * Builds DiagnosticResponseToModelMapper objects whose one dependency, a
 * SubjectResponseToModelMapper, comes from a provider stored at construction.
 */
package ru.ixviza.androidapp.model.mappers.test;

import javax.inject.Provider;

import ru.ixviza.androidapp.model.mappers.subject.SubjectResponseToModelMapper;

public final class DiagnosticResponseToModelMapper_Factory implements Provider<DiagnosticResponseToModelMapper> {
  private final Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider;

  public DiagnosticResponseToModelMapper_Factory(
      Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider) {
    this.mapperToSubjectModelProvider = mapperToSubjectModelProvider;
  }

  @Override
  public DiagnosticResponseToModelMapper get() {
    // Asks the provider for a subject mapper on every call, so whether mappers share a subject
    // mapper depends on that provider, not on this class.
    return newInstance(mapperToSubjectModelProvider.get());
  }

  public static DiagnosticResponseToModelMapper_Factory create(
      Provider<SubjectResponseToModelMapper> mapperToSubjectModelProvider) {
    return new DiagnosticResponseToModelMapper_Factory(mapperToSubjectModelProvider);
  }

  public static DiagnosticResponseToModelMapper newInstance(
      SubjectResponseToModelMapper mapperToSubjectModel) {
    // Direct path for callers that already hold a subject mapper and need no provider.
    return new DiagnosticResponseToModelMapper(mapperToSubjectModel);
  }
}
