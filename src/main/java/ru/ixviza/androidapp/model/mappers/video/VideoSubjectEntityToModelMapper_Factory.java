/*
 * Supplies VideoSubjectEntityToModelMapper objects for dependency injection. create() hands out a
 * single shared factory from a lazily loaded holder, and both get() and newInstance() create a new
 * mapper every time they are called.
 */
package ru.ixviza.androidapp.model.mappers.video;

import javax.inject.Provider;

public final class VideoSubjectEntityToModelMapper_Factory implements Provider {
  @Override
  public VideoSubjectEntityToModelMapper get() {
    return newInstance();
  }

  public static VideoSubjectEntityToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoSubjectEntityToModelMapper newInstance() {
    return new VideoSubjectEntityToModelMapper();
  }

  public static final class InstanceHolder {
    private static final VideoSubjectEntityToModelMapper_Factory INSTANCE = new VideoSubjectEntityToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
