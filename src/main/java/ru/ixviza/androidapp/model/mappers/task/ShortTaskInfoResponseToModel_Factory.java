/*
 * Supplies ShortTaskInfoResponseToModel objects through the javax.inject Provider interface
 * without holding any dependencies.
 */
package ru.ixviza.androidapp.model.mappers.task;

import javax.inject.Provider;

public final class ShortTaskInfoResponseToModel_Factory implements Provider<ShortTaskInfoResponseToModel> {
  @Override
  public ShortTaskInfoResponseToModel get() {
    return newInstance();
  }

  /**
   * The static holder keeps one factory for the whole process, and Java initialises it lazily and
   * thread-safely on first access.
   */
  public static ShortTaskInfoResponseToModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShortTaskInfoResponseToModel newInstance() {
    return new ShortTaskInfoResponseToModel();
  }

  public static final class InstanceHolder {
    private static final ShortTaskInfoResponseToModel_Factory INSTANCE = new ShortTaskInfoResponseToModel_Factory();

    private InstanceHolder() {}
  }
}
