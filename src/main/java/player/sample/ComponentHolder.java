/*
 * Builds a small provider graph once, in the constructor, from an AppModule created from the given
 * router interface. Each factory is wrapped by ProviderFactory.provider.
 */
package player.sample;

import factory.ModuleFactory;

import inject.ProviderFactory;
import inject.SampleSource;

public final class ComponentHolder {
    public AppModule module;
    public SampleSource<CardPopupInflater> repositoryProvider;
    public SampleSource<ActionInflater> serviceProvider;

    public ComponentHolder(GiftTaskRouterInterface routerInterface) {
        this.module = new AppModule(routerInterface);
        SampleSource popupProvider = ProviderFactory.provider(new FinishTrialPopupInflater(this.module));
        this.repositoryProvider = ProviderFactory.provider(new DeepLinkPresenter(this.module, popupProvider));
        SampleSource routerProvider = ProviderFactory.provider(new GiftPopupRouterInterface(this.module, 0));
        SampleSource repository = this.repositoryProvider;
        // This must come after repositoryProvider and routerProvider are assigned, since the
        // factory takes both. serviceProvider in turn depends on it.
        SampleSource combinedProvider = ProviderFactory.provider(new ModuleFactory(repository, routerProvider, this.module));
        this.serviceProvider = ProviderFactory.provider(new AnalyticsRegistry(combinedProvider));
    }
}
