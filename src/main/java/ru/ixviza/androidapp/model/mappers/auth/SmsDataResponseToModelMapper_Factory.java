/*
 * Supplies SmsDataResponseToModelMapper via javax.inject.Provider. create() hands out a single
 * holder-held factory, and get() builds a new argument-free mapper on every call.
 */
package ru.ixviza.androidapp.model.mappers.auth;

import javax.inject.Provider;

public final class SmsDataResponseToModelMapper_Factory implements Provider<SmsDataResponseToModelMapper> {
  @Override
  public SmsDataResponseToModelMapper get() {
    return newInstance();
  }

  public static SmsDataResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmsDataResponseToModelMapper newInstance() {
    return new SmsDataResponseToModelMapper();
  }

  public static final class InstanceHolder {
    private static final SmsDataResponseToModelMapper_Factory INSTANCE = new SmsDataResponseToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
