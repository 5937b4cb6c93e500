/*
 * Creates GiftProgressTaskResponseToModelMapper objects wired with a
 * GiftProgressTaskItemResponseToModelMapper taken from the Provider held in the field. It has the
 * same shape as GiftProgressResponseToModelMapper_Factory, which depends on the same item mapper
 * type.
 */
package ru.ixviza.androidapp.model.mappers.gift;

import javax.inject.Provider;

public final class GiftProgressTaskResponseToModelMapper_Factory implements Provider<GiftProgressTaskResponseToModelMapper> {
  private final Provider<GiftProgressTaskItemResponseToModelMapper> giftProgressTaskItemResponseToModelMapperProvider;

  public GiftProgressTaskResponseToModelMapper_Factory(
      Provider<GiftProgressTaskItemResponseToModelMapper> giftProgressTaskItemResponseToModelMapperProvider) {
    this.giftProgressTaskItemResponseToModelMapperProvider = giftProgressTaskItemResponseToModelMapperProvider;
  }

  @Override
  public GiftProgressTaskResponseToModelMapper get() {
    // newInstance() receives the item mapper obtained at call time, so a Provider that returns a
    // fresh object gives each task mapper its own unshared dependency.
    return newInstance(giftProgressTaskItemResponseToModelMapperProvider.get());
  }

  public static GiftProgressTaskResponseToModelMapper_Factory create(
      Provider<GiftProgressTaskItemResponseToModelMapper> giftProgressTaskItemResponseToModelMapperProvider) {
    return new GiftProgressTaskResponseToModelMapper_Factory(giftProgressTaskItemResponseToModelMapperProvider);
  }

  public static GiftProgressTaskResponseToModelMapper newInstance(
      GiftProgressTaskItemResponseToModelMapper giftProgressTaskItemResponseToModelMapper) {
    return new GiftProgressTaskResponseToModelMapper(giftProgressTaskItemResponseToModelMapper);
  }
}
