/*
 * Supplies new SubjectBannerEntityToModelMapper objects. The mapper has no constructor arguments,
 * so get() only forwards to newInstance(), and create() returns the single factory held by
 * InstanceHolder.
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class SubjectBannerEntityToModelMapper_Factory implements Provider<SubjectBannerEntityToModelMapper> {
  @Override
  public SubjectBannerEntityToModelMapper get() {
    return newInstance();
  }

  public static SubjectBannerEntityToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubjectBannerEntityToModelMapper newInstance() {
    return new SubjectBannerEntityToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is touched.
     */
    private static final SubjectBannerEntityToModelMapper_Factory INSTANCE = new SubjectBannerEntityToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
