/*
 * Supplies new SectionEntityToModelMapper objects, which need no dependencies. create() returns
 * one shared factory from InstanceHolder, and every get() builds a fresh mapper through
 * newInstance().
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class SectionEntityToModelMapper_Factory implements Provider<SectionEntityToModelMapper> {
  @Override
  public SectionEntityToModelMapper get() {
    return newInstance();
  }

  public static SectionEntityToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SectionEntityToModelMapper newInstance() {
    return new SectionEntityToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built lazily on the first create().
     */
    private static final SectionEntityToModelMapper_Factory INSTANCE = new SectionEntityToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
