/*
 * Supplies OptionResponseToModelMapper objects through the javax.inject Provider interface,
 * needing no dependencies.
 */
package ru.ixviza.androidapp.model.mappers.task;

import javax.inject.Provider;

public final class OptionResponseToModelMapper_Factory implements Provider<OptionResponseToModelMapper> {
  @Override
  public OptionResponseToModelMapper get() {
    // Each call builds a new mapper; the shared object is the factory, not the mapper.
    return newInstance();
  }

  public static OptionResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionResponseToModelMapper newInstance() {
    return new OptionResponseToModelMapper();
  }

  public static final class InstanceHolder {
    private static final OptionResponseToModelMapper_Factory INSTANCE = new OptionResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
