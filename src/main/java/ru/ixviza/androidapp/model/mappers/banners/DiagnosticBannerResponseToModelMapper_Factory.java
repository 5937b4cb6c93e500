/*
 * Supplies DiagnosticBannerResponseToModelMapper via javax.inject.Provider. create() returns the
 * one factory held by the lazily loaded holder class, and every get() call builds a separate
 * mapper, so callers never share a mapper through this factory.
 */
package ru.ixviza.androidapp.model.mappers.banners;

import javax.inject.Provider;

public final class DiagnosticBannerResponseToModelMapper_Factory implements Provider<DiagnosticBannerResponseToModelMapper> {
  @Override
  public DiagnosticBannerResponseToModelMapper get() {
    return newInstance();
  }

  public static DiagnosticBannerResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiagnosticBannerResponseToModelMapper newInstance() {
    return new DiagnosticBannerResponseToModelMapper();
  }

  public static final class InstanceHolder {
    private static final DiagnosticBannerResponseToModelMapper_Factory INSTANCE = new DiagnosticBannerResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
