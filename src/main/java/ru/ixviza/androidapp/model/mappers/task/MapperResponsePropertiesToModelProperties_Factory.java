/*
 * Supplies MapperResponsePropertiesToModelProperties objects through the javax.inject Provider
 * interface, with no dependencies to hold.
 */
package ru.ixviza.androidapp.model.mappers.task;

import javax.inject.Provider;

public final class MapperResponsePropertiesToModelProperties_Factory implements Provider<MapperResponsePropertiesToModelProperties> {
  @Override
  public MapperResponsePropertiesToModelProperties get() {
    return newInstance();
  }

  public static MapperResponsePropertiesToModelProperties_Factory create() {
    // Hands back the one shared factory from the holder; the holder class is loaded, and the
    // instance built, only on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static MapperResponsePropertiesToModelProperties newInstance() {
    return new MapperResponsePropertiesToModelProperties();
  }

  public static final class InstanceHolder {
    private static final MapperResponsePropertiesToModelProperties_Factory INSTANCE = new MapperResponsePropertiesToModelProperties_Factory();

    private InstanceHolder() {}
  }
}
