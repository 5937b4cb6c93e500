/*
 * Builds UserSubscriptionLevelsResponseToModelMapper objects on top of a
 * UserSubscriptionLevelResponseToModelMapper, the same dependency the QR activation mapper factory
 * uses. The dependency comes from the stored Provider at each get() call, and newInstance() passes
 * it straight to the constructor.
 */
package ru.ixviza.androidapp.model.mappers.payment;

import javax.inject.Provider;

public final class UserSubscriptionLevelsResponseToModelMapper_Factory implements Provider<UserSubscriptionLevelsResponseToModelMapper> {
  private final Provider<UserSubscriptionLevelResponseToModelMapper> userSubscriptionLevelResponseToModelMapperProvider;

  public UserSubscriptionLevelsResponseToModelMapper_Factory(
      Provider<UserSubscriptionLevelResponseToModelMapper> userSubscriptionLevelResponseToModelMapperProvider) {
    this.userSubscriptionLevelResponseToModelMapperProvider = userSubscriptionLevelResponseToModelMapperProvider;
  }

  @Override
  public UserSubscriptionLevelsResponseToModelMapper get() {
    return newInstance(userSubscriptionLevelResponseToModelMapperProvider.get());
  }

  /**
   * Each call returns a distinct factory wrapping the given Provider. The no-argument factories in
   * this package instead reuse one InstanceHolder instance.
   */
  public static UserSubscriptionLevelsResponseToModelMapper_Factory create(
      Provider<UserSubscriptionLevelResponseToModelMapper> userSubscriptionLevelResponseToModelMapperProvider) {
    return new UserSubscriptionLevelsResponseToModelMapper_Factory(userSubscriptionLevelResponseToModelMapperProvider);
  }

  public static UserSubscriptionLevelsResponseToModelMapper newInstance(
      UserSubscriptionLevelResponseToModelMapper userSubscriptionLevelResponseToModelMapper) {
    return new UserSubscriptionLevelsResponseToModelMapper(userSubscriptionLevelResponseToModelMapper);
  }
}
