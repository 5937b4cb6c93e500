/*
 * Supplies UserClassResponseToModelMapper via javax.inject.Provider. create() returns one factory
 * shared through a lazy holder class, and every get() constructs a new mapper without
 * dependencies.
 */
package ru.ixviza.androidapp.model.mappers.auth;

import javax.inject.Provider;

public final class UserClassResponseToModelMapper_Factory implements Provider<UserClassResponseToModelMapper> {
  @Override
  public UserClassResponseToModelMapper get() {
    return newInstance();
  }

  public static UserClassResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserClassResponseToModelMapper newInstance() {
    return new UserClassResponseToModelMapper();
  }

  public static final class InstanceHolder {
    private static final UserClassResponseToModelMapper_Factory INSTANCE = new UserClassResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
