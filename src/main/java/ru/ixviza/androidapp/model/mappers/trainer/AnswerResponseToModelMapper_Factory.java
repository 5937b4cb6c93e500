/*
 * Supplies AnswerResponseToModelMapper objects through the javax.inject Provider interface; the
 * mapper takes no arguments.
 */
package ru.ixviza.androidapp.model.mappers.trainer;

import javax.inject.Provider;

public final class AnswerResponseToModelMapper_Factory implements Provider<AnswerResponseToModelMapper> {
  @Override
  public AnswerResponseToModelMapper get() {
    return newInstance();
  }

  public static AnswerResponseToModelMapper_Factory create() {
    // Returns the one factory kept in the holder, so repeated calls yield the same factory object
    // while get still yields new mappers.
    return InstanceHolder.INSTANCE;
  }

  public static AnswerResponseToModelMapper newInstance() {
    return new AnswerResponseToModelMapper();
  }

  public static final class InstanceHolder {
    private static final AnswerResponseToModelMapper_Factory INSTANCE = new AnswerResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
