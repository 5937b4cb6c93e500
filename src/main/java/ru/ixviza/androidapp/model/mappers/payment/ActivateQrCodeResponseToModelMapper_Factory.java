/*
 * Provides ActivateQrCodeResponseToModelMapper instances that depend on a
 * UserSubscriptionLevelResponseToModelMapper. The factory keeps only the Provider for that
 * dependency and resolves it inside get(), so the level mapper is obtained only when a QR
 * activation mapper is requested.
 */
package ru.ixviza.androidapp.model.mappers.payment;

import javax.inject.Provider;

public final class ActivateQrCodeResponseToModelMapper_Factory implements Provider<ActivateQrCodeResponseToModelMapper> {
  private final Provider<UserSubscriptionLevelResponseToModelMapper> userSubscriptionLevelResponseToModelMapperProvider;

  public ActivateQrCodeResponseToModelMapper_Factory(
      Provider<UserSubscriptionLevelResponseToModelMapper> userSubscriptionLevelResponseToModelMapperProvider) {
    // The Provider is stored as given; a null one would surface as a NullPointerException on the
    // first get().
    this.userSubscriptionLevelResponseToModelMapperProvider = userSubscriptionLevelResponseToModelMapperProvider;
  }

  @Override
  public ActivateQrCodeResponseToModelMapper get() {
    return newInstance(userSubscriptionLevelResponseToModelMapperProvider.get());
  }

  public static ActivateQrCodeResponseToModelMapper_Factory create(
      Provider<UserSubscriptionLevelResponseToModelMapper> userSubscriptionLevelResponseToModelMapperProvider) {
    return new ActivateQrCodeResponseToModelMapper_Factory(userSubscriptionLevelResponseToModelMapperProvider);
  }

  public static ActivateQrCodeResponseToModelMapper newInstance(
      UserSubscriptionLevelResponseToModelMapper userSubscriptionLevelResponseToModelMapper) {
    return new ActivateQrCodeResponseToModelMapper(userSubscriptionLevelResponseToModelMapper);
  }
}
