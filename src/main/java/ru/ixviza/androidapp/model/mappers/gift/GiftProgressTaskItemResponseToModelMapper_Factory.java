/*
 * Supplies new GiftProgressTaskItemResponseToModelMapper objects, which take no constructor
 * arguments. create() returns one shared factory from InstanceHolder, and each get() still builds
 * a fresh mapper via newInstance().
 */
package ru.ixviza.androidapp.model.mappers.gift;

import javax.inject.Provider;

public final class GiftProgressTaskItemResponseToModelMapper_Factory implements Provider<GiftProgressTaskItemResponseToModelMapper> {
  @Override
  public GiftProgressTaskItemResponseToModelMapper get() {
    return newInstance();
  }

  public static GiftProgressTaskItemResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftProgressTaskItemResponseToModelMapper newInstance() {
    return new GiftProgressTaskItemResponseToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, lazily, when InstanceHolder is first initialized.
     */
    private static final GiftProgressTaskItemResponseToModelMapper_Factory INSTANCE = new GiftProgressTaskItemResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
