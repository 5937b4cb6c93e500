/*
 * Adapts a Context provider into a provider of StringResources built from that context.
 */
package app.inject;

import android.content.Context;

import javax.inject.Provider;

public final class ContextBoundProvider implements javax.inject.Provider {
    public final Provider<Context> contextProvider;

    public ContextBoundProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The Context is fetched on every call, so each get() returns a new StringResources.
        final Context context = contextProvider.get();
        return new StringResources(context);
    }
}
