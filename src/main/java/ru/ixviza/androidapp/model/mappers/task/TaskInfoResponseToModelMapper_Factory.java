/*
 * Builds TaskInfoResponseToModelMapper objects, each wired to an OptionResponseToModelMapper taken
 * from an injected provider. Unlike the argument-free factories, this one keeps its provider as
 * state, so create allocates a new factory on each call instead of sharing one.
 */
package ru.ixviza.androidapp.model.mappers.task;

import javax.inject.Provider;

public final class TaskInfoResponseToModelMapper_Factory implements Provider<TaskInfoResponseToModelMapper> {
  private final Provider<OptionResponseToModelMapper> mapperToOptionModelProvider;

  public TaskInfoResponseToModelMapper_Factory(
      Provider<OptionResponseToModelMapper> mapperToOptionModelProvider) {
    this.mapperToOptionModelProvider = mapperToOptionModelProvider;
  }

  @Override
  public TaskInfoResponseToModelMapper get() {
    // The option mapper is fetched on each call, not at construction.
    return newInstance(mapperToOptionModelProvider.get());
  }

  public static TaskInfoResponseToModelMapper_Factory create(
      Provider<OptionResponseToModelMapper> mapperToOptionModelProvider) {
    return new TaskInfoResponseToModelMapper_Factory(mapperToOptionModelProvider);
  }

  public static TaskInfoResponseToModelMapper newInstance(
      OptionResponseToModelMapper mapperToOptionModel) {
    return new TaskInfoResponseToModelMapper(mapperToOptionModel);
  }
}
