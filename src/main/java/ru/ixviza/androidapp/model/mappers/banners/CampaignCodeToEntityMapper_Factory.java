/*
 * Supplies CampaignCodeToEntityMapper via javax.inject.Provider. create() reuses one holder-held
 * factory, and get() constructs a new argument-free mapper on each call.
 */
package ru.ixviza.androidapp.model.mappers.banners;

import javax.inject.Provider;

public final class CampaignCodeToEntityMapper_Factory implements Provider<CampaignCodeToEntityMapper> {
  @Override
  public CampaignCodeToEntityMapper get() {
    return newInstance();
  }

  public static CampaignCodeToEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CampaignCodeToEntityMapper newInstance() {
    return new CampaignCodeToEntityMapper();
  }

  public static final class InstanceHolder {
    private static final CampaignCodeToEntityMapper_Factory INSTANCE = new CampaignCodeToEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
