/*
 * Supplies SectionResponseToModelMapper objects, each built around a TopicResponseToModelMapper
 * resolved from the injected Provider when get() runs. Both statistics mapper factories take this
 * mapper type as a dependency, so it links them to the topic mapper.
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class SectionResponseToModelMapper_Factory implements Provider<SectionResponseToModelMapper> {
  private final Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider;

  public SectionResponseToModelMapper_Factory(
      Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider) {
    this.topicResponseToModelMapperProvider = topicResponseToModelMapperProvider;
  }

  @Override
  public SectionResponseToModelMapper get() {
    return newInstance(topicResponseToModelMapperProvider.get());
  }

  public static SectionResponseToModelMapper_Factory create(
      Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider) {
    return new SectionResponseToModelMapper_Factory(topicResponseToModelMapperProvider);
  }

  /**
   * Being static, it builds a section mapper from an already resolved topic mapper, with no
   * factory instance or Provider involved.
   */
  public static SectionResponseToModelMapper newInstance(
      TopicResponseToModelMapper topicResponseToModelMapper) {
    return new SectionResponseToModelMapper(topicResponseToModelMapper);
  }
}
