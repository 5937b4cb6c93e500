/*
 * Supplies CredentialsResponseToModelMapper through javax.inject.Provider. create() returns one
 * factory shared through a lazily loaded holder class, and each get() builds a fresh mapper that
 * needs no dependencies.
 */
package ru.ixviza.androidapp.model.mappers.auth;

import javax.inject.Provider;

public final class CredentialsResponseToModelMapper_Factory implements Provider<CredentialsResponseToModelMapper> {
  @Override
  public CredentialsResponseToModelMapper get() {
    return newInstance();
  }

  public static CredentialsResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CredentialsResponseToModelMapper newInstance() {
    return new CredentialsResponseToModelMapper();
  }

  public static final class InstanceHolder {
    private static final CredentialsResponseToModelMapper_Factory INSTANCE = new CredentialsResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
