/*
 * Supplies new GiftParamsResponseToModelMapper objects through the Provider interface. The mapper
 * needs no dependencies, so one factory kept in InstanceHolder serves every create() caller.
 */
package ru.ixviza.androidapp.model.mappers.gift;

import javax.inject.Provider;

public final class GiftParamsResponseToModelMapper_Factory implements Provider<GiftParamsResponseToModelMapper> {
  @Override
  public GiftParamsResponseToModelMapper get() {
    return newInstance();
  }

  public static GiftParamsResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftParamsResponseToModelMapper newInstance() {
    return new GiftParamsResponseToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built when the JVM first initializes InstanceHolder, which happens on the first create()
     * call.
     */
    private static final GiftParamsResponseToModelMapper_Factory INSTANCE = new GiftParamsResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
