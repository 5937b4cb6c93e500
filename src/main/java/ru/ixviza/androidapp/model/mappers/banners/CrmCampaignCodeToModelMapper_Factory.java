/*
 * Supplies CrmCampaignCodeToModelMapper via javax.inject.Provider. create() returns a single
 * factory held in a lazy holder class, and each get() makes a new mapper with no dependencies.
 */
package ru.ixviza.androidapp.model.mappers.banners;

import javax.inject.Provider;

public final class CrmCampaignCodeToModelMapper_Factory implements Provider<CrmCampaignCodeToModelMapper> {
  @Override
  public CrmCampaignCodeToModelMapper get() {
    return newInstance();
  }

  public static CrmCampaignCodeToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrmCampaignCodeToModelMapper newInstance() {
    return new CrmCampaignCodeToModelMapper();
  }

  public static final class InstanceHolder {
    private static final CrmCampaignCodeToModelMapper_Factory INSTANCE = new CrmCampaignCodeToModelMapper_Factory();

    private InstanceHolder() {}
  }
}
