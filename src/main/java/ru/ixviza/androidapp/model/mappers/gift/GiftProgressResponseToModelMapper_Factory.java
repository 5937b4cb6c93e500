/*
 * Builds GiftProgressResponseToModelMapper objects whose single dependency, a
 * GiftProgressTaskItemResponseToModelMapper, comes from an injected Provider at each get(). The
 * constructor and create() only wrap that Provider, and newInstance() does the actual
 * construction.
 */
package ru.ixviza.androidapp.model.mappers.gift;

import javax.inject.Provider;

public final class GiftProgressResponseToModelMapper_Factory implements Provider<GiftProgressResponseToModelMapper> {
  private final Provider<GiftProgressTaskItemResponseToModelMapper> giftProgressTaskItemResponseToModelMapperProvider;

  public GiftProgressResponseToModelMapper_Factory(
      Provider<GiftProgressTaskItemResponseToModelMapper> giftProgressTaskItemResponseToModelMapperProvider) {
    this.giftProgressTaskItemResponseToModelMapperProvider = giftProgressTaskItemResponseToModelMapperProvider;
  }

  @Override
  public GiftProgressResponseToModelMapper get() {
    // The item mapper is requested anew on every call, so whether instances are shared depends on
    // the supplied Provider, not on this factory.
    return newInstance(giftProgressTaskItemResponseToModelMapperProvider.get());
  }

  public static GiftProgressResponseToModelMapper_Factory create(
      Provider<GiftProgressTaskItemResponseToModelMapper> giftProgressTaskItemResponseToModelMapperProvider) {
    return new GiftProgressResponseToModelMapper_Factory(giftProgressTaskItemResponseToModelMapperProvider);
  }

  public static GiftProgressResponseToModelMapper newInstance(
      GiftProgressTaskItemResponseToModelMapper giftProgressTaskItemResponseToModelMapper) {
    return new GiftProgressResponseToModelMapper(giftProgressTaskItemResponseToModelMapper);
  }
}
