/*
 * Supplies TrainerEntityToModelMapper objects through the javax.inject Provider interface with no
 * stored dependencies.
 */
package ru.ixviza.androidapp.model.mappers.trainer;

import javax.inject.Provider;

public final class TrainerEntityToModelMapper_Factory implements Provider<TrainerEntityToModelMapper> {
  @Override
  public TrainerEntityToModelMapper get() {
    return newInstance();
  }

  public static TrainerEntityToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrainerEntityToModelMapper newInstance() {
    // Static entry that bypasses the factory object; get delegates here, so both paths build a
    // mapper the same way.
    return new TrainerEntityToModelMapper();
  }

  public static final class InstanceHolder {
    private static final TrainerEntityToModelMapper_Factory INSTANCE = new TrainerEntityToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
