/*
 * Supplies BlackListEntityToModelMapper via javax.inject.Provider. create() returns one shared
 * factory from a lazily loaded holder, and each get() builds a new mapper that takes no arguments.
 */
package ru.ixviza.androidapp.model.mappers.banners;

import javax.inject.Provider;

public final class BlackListEntityToModelMapper_Factory implements Provider<BlackListEntityToModelMapper> {
  @Override
  public BlackListEntityToModelMapper get() {
    return newInstance();
  }

  public static BlackListEntityToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlackListEntityToModelMapper newInstance() {
    return new BlackListEntityToModelMapper();
  }

  public static final class InstanceHolder {
    private static final BlackListEntityToModelMapper_Factory INSTANCE = new BlackListEntityToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
