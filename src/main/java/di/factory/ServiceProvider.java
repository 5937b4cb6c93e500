/*
 * A Provider that builds a new object on each get(), chosen by kind: 0 gives a ScreenNameResolver,
 * 1 a ToastErrorMessageShower, and any other value an AnalyticsRegistry. Each branch first casts
 * module to the type it expects and requires it to be non-null, so a mismatched or null module
 * throws instead of building anything.
 */
package di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.ScreenNameResolver;
import app.registry.AnalyticsRegistry;
import app.update.ToastErrorMessageShower;

public final class ServiceProvider implements Provider {
    public final int kind;

    public final Object module;

    public ServiceProvider(Object provider, int kind) {
        this.kind = kind;
        this.module = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Objects.requireNonNull((AppModule) module);
                return new ScreenNameResolver();
            case 1:
                Objects.requireNonNull((RequestManagers) module);
                return new ToastErrorMessageShower();
            default:
                Objects.requireNonNull((com.bumptech.glide.h_2) module);
                return new AnalyticsRegistry();
        }
    }
}
