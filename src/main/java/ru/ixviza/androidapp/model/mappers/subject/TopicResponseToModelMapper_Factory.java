/*
 * Supplies new TopicResponseToModelMapper objects, the common leaf dependency of the section and
 * statistics mappers. It needs no inputs, so create() returns one InstanceHolder factory.
 */
package ru.ixviza.androidapp.model.mappers.subject;

import javax.inject.Provider;

public final class TopicResponseToModelMapper_Factory implements Provider<TopicResponseToModelMapper> {
  @Override
  public TopicResponseToModelMapper get() {
    return newInstance();
  }

  public static TopicResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TopicResponseToModelMapper newInstance() {
    return new TopicResponseToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * Instantiated once, on the first create().
     */
    private static final TopicResponseToModelMapper_Factory INSTANCE = new TopicResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
