/*
 * Supplies TrainerStatisticResponseToModelMapper objects via the javax.inject Provider interface;
 * TrainerResponseToEntityMapper_Factory can use it as its statistic provider.
 */
package ru.ixviza.androidapp.model.mappers.trainer;

import javax.inject.Provider;

public final class TrainerStatisticResponseToModelMapper_Factory implements Provider<TrainerStatisticResponseToModelMapper> {
  @Override
  public TrainerStatisticResponseToModelMapper get() {
    return newInstance();
  }

  public static TrainerStatisticResponseToModelMapper_Factory create() {
    // Shares one factory from the holder class, which Java initialises on first use.
    return InstanceHolder.INSTANCE;
  }

  public static TrainerStatisticResponseToModelMapper newInstance() {
    return new TrainerStatisticResponseToModelMapper();
  }

  public static final class InstanceHolder {
    private static final TrainerStatisticResponseToModelMapper_Factory INSTANCE = new TrainerStatisticResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
