/*
 * Creates SectionResponseToEntityMapper objects fed with a TopicResponseToModelMapper from the
 * stored Provider. In structure it matches SectionResponseToModelMapper_Factory and differs only
 * in the mapper type it constructs.
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class SectionResponseToEntityMapper_Factory implements Provider<SectionResponseToEntityMapper> {
  private final Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider;

  public SectionResponseToEntityMapper_Factory(
      Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider) {
    this.topicResponseToModelMapperProvider = topicResponseToModelMapperProvider;
  }

  @Override
  public SectionResponseToEntityMapper get() {
    // The topic mapper is fetched at call time, so however that Provider scopes its objects
    // carries through to every section entity mapper built here.
    return newInstance(topicResponseToModelMapperProvider.get());
  }

  public static SectionResponseToEntityMapper_Factory create(
      Provider<TopicResponseToModelMapper> topicResponseToModelMapperProvider) {
    return new SectionResponseToEntityMapper_Factory(topicResponseToModelMapperProvider);
  }

  public static SectionResponseToEntityMapper newInstance(
      TopicResponseToModelMapper topicResponseToModelMapper) {
    return new SectionResponseToEntityMapper(topicResponseToModelMapper);
  }
}
