/*
 * Supplies new SubjectResponseToModelMapper objects, which the overall statistics mapper takes as
 * a dependency. create() returns one shared factory, and each get() constructs a fresh mapper via
 * newInstance().
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class SubjectResponseToModelMapper_Factory implements Provider<SubjectResponseToModelMapper> {
  @Override
  public SubjectResponseToModelMapper get() {
    return newInstance();
  }

  public static SubjectResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubjectResponseToModelMapper newInstance() {
    return new SubjectResponseToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder initializes.
     */
    private static final SubjectResponseToModelMapper_Factory INSTANCE = new SubjectResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
