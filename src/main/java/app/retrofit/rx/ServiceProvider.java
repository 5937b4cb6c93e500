/*
 * javax.inject Provider that builds a new AssetPackService on every get() from a Context and a
 * config fetched from the two held providers.
 */
package app.retrofit.rx;

import android.content.Context;

import oblanex.AssetPackConfig;
import oblanex.AssetPackService;
import oblanex.ContextProvider;

import javax.inject.Provider;

// Also carries a response or an error for ResultObservable.
public final class ServiceProvider implements Provider<Object> {
    /**
     * Held as Object and cast in get(), so a provider of the wrong type fails with
     * ClassCastException only when get() runs.
     */
    public final Object contextProvider;
    public final Object configProvider;

    public ServiceProvider(Object contextProvider, Object configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        Context context = ((ContextProvider) contextProvider).get();
        Object config = ((Provider<?>) configProvider).get();
        return new AssetPackService(context, (AssetPackConfig) config);
    }
}
