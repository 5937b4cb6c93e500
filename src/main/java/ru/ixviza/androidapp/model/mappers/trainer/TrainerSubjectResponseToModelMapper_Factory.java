/*
 * Supplies TrainerSubjectResponseToModelMapper objects via the javax.inject Provider interface and
 * fits the subject provider slot of TrainerResponseToEntityMapper_Factory.
 */
package ru.ixviza.androidapp.model.mappers.trainer;

import javax.inject.Provider;

public final class TrainerSubjectResponseToModelMapper_Factory implements Provider<TrainerSubjectResponseToModelMapper> {
  @Override
  public TrainerSubjectResponseToModelMapper get() {
    // Builds a new mapper on every call rather than caching one, so separate injections receive
    // separate mappers.
    return newInstance();
  }

  public static TrainerSubjectResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrainerSubjectResponseToModelMapper newInstance() {
    return new TrainerSubjectResponseToModelMapper();
  }

  public static final class InstanceHolder {
    private static final TrainerSubjectResponseToModelMapper_Factory INSTANCE = new TrainerSubjectResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
