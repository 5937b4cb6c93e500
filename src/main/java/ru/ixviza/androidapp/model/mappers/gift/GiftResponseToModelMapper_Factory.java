/*
 * Assembles GiftResponseToModelMapper from two injected Providers, one for the params mapper and
 * one for the progress mapper. get() resolves both and passes them to newInstance(), which calls
 * the two-argument constructor. When the progress Provider is a
 * GiftProgressResponseToModelMapper_Factory, that factory in turn pulls in a task item mapper, so
 * this factory sits at the top of the gift mapper chain.
 */
package ru.ixviza.androidapp.model.mappers.gift;

import javax.inject.Provider;

public final class GiftResponseToModelMapper_Factory implements Provider<GiftResponseToModelMapper> {
  private final Provider<GiftParamsResponseToModelMapper> giftParamsResponseToModelMapperProvider;

  private final Provider<GiftProgressResponseToModelMapper> giftProgressResponseToModelMapperProvider;

  public GiftResponseToModelMapper_Factory(
      Provider<GiftParamsResponseToModelMapper> giftParamsResponseToModelMapperProvider,
      Provider<GiftProgressResponseToModelMapper> giftProgressResponseToModelMapperProvider) {
    this.giftParamsResponseToModelMapperProvider = giftParamsResponseToModelMapperProvider;
    this.giftProgressResponseToModelMapperProvider = giftProgressResponseToModelMapperProvider;
  }

  @Override
  public GiftResponseToModelMapper get() {
    // Java evaluates arguments left to right, so on each call the params Provider is asked before
    // the progress Provider.
    return newInstance(giftParamsResponseToModelMapperProvider.get(), giftProgressResponseToModelMapperProvider.get());
  }

  public static GiftResponseToModelMapper_Factory create(
      Provider<GiftParamsResponseToModelMapper> giftParamsResponseToModelMapperProvider,
      Provider<GiftProgressResponseToModelMapper> giftProgressResponseToModelMapperProvider) {
    return new GiftResponseToModelMapper_Factory(giftParamsResponseToModelMapperProvider, giftProgressResponseToModelMapperProvider);
  }

  public static GiftResponseToModelMapper newInstance(
      GiftParamsResponseToModelMapper giftParamsResponseToModelMapper,
      GiftProgressResponseToModelMapper giftProgressResponseToModelMapper) {
    return new GiftResponseToModelMapper(giftParamsResponseToModelMapper, giftProgressResponseToModelMapper);
  }
}
