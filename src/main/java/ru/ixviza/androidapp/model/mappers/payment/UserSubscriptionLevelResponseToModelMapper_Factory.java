/*
 * Supplies new UserSubscriptionLevelResponseToModelMapper objects, which the QR activation and
 * subscription levels mapper factories both take as a dependency. Because the mapper takes no
 * arguments, create() returns a single shared factory.
 */
package ru.ixviza.androidapp.model.mappers.payment;

import javax.inject.Provider;

public final class UserSubscriptionLevelResponseToModelMapper_Factory implements Provider<UserSubscriptionLevelResponseToModelMapper> {
  @Override
  public UserSubscriptionLevelResponseToModelMapper get() {
    return newInstance();
  }

  public static UserSubscriptionLevelResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSubscriptionLevelResponseToModelMapper newInstance() {
    return new UserSubscriptionLevelResponseToModelMapper();
  }

  public static final class InstanceHolder {
    private static final UserSubscriptionLevelResponseToModelMapper_Factory INSTANCE = new UserSubscriptionLevelResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
