/*
 * Supplies new SubjectEntityToModelMapper objects with no dependencies. get() forwards to
 * newInstance(), and every create() call returns the same InstanceHolder factory.
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class SubjectEntityToModelMapper_Factory implements Provider<SubjectEntityToModelMapper> {
  @Override
  public SubjectEntityToModelMapper get() {
    return newInstance();
  }

  public static SubjectEntityToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubjectEntityToModelMapper newInstance() {
    return new SubjectEntityToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, lazily, through JVM class initialization.
     */
    private static final SubjectEntityToModelMapper_Factory INSTANCE = new SubjectEntityToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
