/*
 * Builds TestResponseToModelMapper objects from two dependencies, a ShortTaskInfoResponseToModel
 * and a MapperResponsePropertiesToModelProperties, each read from its own provider. The providers
 * are stored when the factory is made and queried only when get runs, so building the factory
 * creates no mapper.
 */
package ru.ixviza.androidapp.model.mappers.test;

import javax.inject.Provider;

import ru.ixviza.androidapp.model.mappers.task.MapperResponsePropertiesToModelProperties;
import ru.ixviza.androidapp.model.mappers.task.ShortTaskInfoResponseToModel;

public final class TestResponseToModelMapper_Factory implements Provider<TestResponseToModelMapper> {
  private final Provider<ShortTaskInfoResponseToModel> mapperToShortTaskInfoProvider;

  private final Provider<MapperResponsePropertiesToModelProperties> mapperResponsePropertiesToModelPropertiesProvider;

  public TestResponseToModelMapper_Factory(
      Provider<ShortTaskInfoResponseToModel> mapperToShortTaskInfoProvider,
      Provider<MapperResponsePropertiesToModelProperties> mapperResponsePropertiesToModelPropertiesProvider) {
    this.mapperToShortTaskInfoProvider = mapperToShortTaskInfoProvider;
    this.mapperResponsePropertiesToModelPropertiesProvider = mapperResponsePropertiesToModelPropertiesProvider;
  }

  @Override
  public TestResponseToModelMapper get() {
    // Both providers are queried on each call, in the order of the constructor parameters: the
    // short task info mapper first, the properties mapper second.
    return newInstance(mapperToShortTaskInfoProvider.get(), mapperResponsePropertiesToModelPropertiesProvider.get());
  }

  public static TestResponseToModelMapper_Factory create(
      Provider<ShortTaskInfoResponseToModel> mapperToShortTaskInfoProvider,
      Provider<MapperResponsePropertiesToModelProperties> mapperResponsePropertiesToModelPropertiesProvider) {
    // Returns a new factory on each call because each one holds its own providers.
    return new TestResponseToModelMapper_Factory(mapperToShortTaskInfoProvider, mapperResponsePropertiesToModelPropertiesProvider);
  }

  public static TestResponseToModelMapper newInstance(
      ShortTaskInfoResponseToModel mapperToShortTaskInfo,
      MapperResponsePropertiesToModelProperties mapperResponsePropertiesToModelProperties) {
    // Skips the providers entirely; the caller supplies both mappers ready made.
    return new TestResponseToModelMapper(mapperToShortTaskInfo, mapperResponsePropertiesToModelProperties);
  }
}
