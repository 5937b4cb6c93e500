/*
 * Supplies SignUpResponseToModelMapper through javax.inject.Provider. It keeps providers for the
 * user-data mapper and the credentials mapper rather than the mappers themselves, and resolves
 * both each time a sign-up mapper is requested. Unlike the no-argument factories, create() returns
 * a new factory on every call, because each factory is bound to the providers it is given.
 */
package ru.ixviza.androidapp.model.mappers.auth;

import javax.inject.Provider;

public final class SignUpResponseToModelMapper_Factory implements Provider<SignUpResponseToModelMapper> {
  private final Provider<UserDataResponseToModelMapper> mapperToUserDataProvider;

  private final Provider<CredentialsResponseToModelMapper> mapperToCredentialsProvider;

  public SignUpResponseToModelMapper_Factory(
      Provider<UserDataResponseToModelMapper> mapperToUserDataProvider,
      Provider<CredentialsResponseToModelMapper> mapperToCredentialsProvider) {
    this.mapperToUserDataProvider = mapperToUserDataProvider;
    this.mapperToCredentialsProvider = mapperToCredentialsProvider;
  }

  @Override
  public SignUpResponseToModelMapper get() {
    // Each call pulls both dependencies from their providers and builds a new mapper, so whether
    // instances are shared depends on those providers. With the plain factories, every call gets
    // new ones.
    return newInstance(mapperToUserDataProvider.get(), mapperToCredentialsProvider.get());
  }

  public static SignUpResponseToModelMapper_Factory create(
      Provider<UserDataResponseToModelMapper> mapperToUserDataProvider,
      Provider<CredentialsResponseToModelMapper> mapperToCredentialsProvider) {
    return new SignUpResponseToModelMapper_Factory(mapperToUserDataProvider, mapperToCredentialsProvider);
  }

  public static SignUpResponseToModelMapper newInstance(
      UserDataResponseToModelMapper mapperToUserData,
      CredentialsResponseToModelMapper mapperToCredentials) {
    return new SignUpResponseToModelMapper(mapperToUserData, mapperToCredentials);
  }
}
