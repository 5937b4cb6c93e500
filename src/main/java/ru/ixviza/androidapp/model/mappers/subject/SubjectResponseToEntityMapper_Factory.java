/*
 * Supplies new SubjectResponseToEntityMapper objects. No dependencies are needed, so create()
 * reuses one factory from InstanceHolder, while get() still constructs a separate mapper per call.
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class SubjectResponseToEntityMapper_Factory implements Provider<SubjectResponseToEntityMapper> {
  @Override
  public SubjectResponseToEntityMapper get() {
    return newInstance();
  }

  public static SubjectResponseToEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubjectResponseToEntityMapper newInstance() {
    return new SubjectResponseToEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * A single factory, created on first access.
     */
    private static final SubjectResponseToEntityMapper_Factory INSTANCE = new SubjectResponseToEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
