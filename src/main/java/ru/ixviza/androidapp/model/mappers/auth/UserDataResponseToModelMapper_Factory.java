/*
 * Supplies UserDataResponseToModelMapper via javax.inject.Provider. create() returns the single
 * factory kept in a holder class, while get() makes a new dependency-free mapper each time.
 */
package ru.ixviza.androidapp.model.mappers.auth;

import javax.inject.Provider;

public final class UserDataResponseToModelMapper_Factory implements Provider<UserDataResponseToModelMapper> {
  @Override
  public UserDataResponseToModelMapper get() {
    return newInstance();
  }

  public static UserDataResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDataResponseToModelMapper newInstance() {
    return new UserDataResponseToModelMapper();
  }

  public static final class InstanceHolder {
    private static final UserDataResponseToModelMapper_Factory INSTANCE = new UserDataResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
