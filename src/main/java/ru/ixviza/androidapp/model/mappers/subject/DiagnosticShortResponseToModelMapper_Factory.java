/*
 * Supplies new DiagnosticShortResponseToModelMapper objects, which the subject statistics mapper
 * factory takes as a dependency. With no dependencies of its own, get() simply calls
 * newInstance(), and create() returns the one factory stored in InstanceHolder.
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class DiagnosticShortResponseToModelMapper_Factory implements Provider<DiagnosticShortResponseToModelMapper> {
  @Override
  public DiagnosticShortResponseToModelMapper get() {
    return newInstance();
  }

  public static DiagnosticShortResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiagnosticShortResponseToModelMapper newInstance() {
    return new DiagnosticShortResponseToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on first access.
     */
    private static final DiagnosticShortResponseToModelMapper_Factory INSTANCE = new DiagnosticShortResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
