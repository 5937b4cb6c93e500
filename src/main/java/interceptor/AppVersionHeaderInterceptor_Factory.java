/*
 * get delegates to newInstance, so Dagger and direct callers build the interceptor the same way,
 * each call giving a new one.
 */
package interceptor;

import app.network.interceptor.AppVersionHeaderInterceptor;

import dagger.internal.Factory;

/**
 * Dagger's factory of AppVersionHeaderInterceptor, in the form Dagger generates for a class with an
 * injectable constructor and no dependencies: one shared factory that builds a new interceptor on
 * each get().
 */
public final class AppVersionHeaderInterceptor_Factory implements Factory<AppVersionHeaderInterceptor> {
    @Override
    public AppVersionHeaderInterceptor get() {
        return newInstance();
    }

    public static AppVersionHeaderInterceptor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AppVersionHeaderInterceptor newInstance() {
        return new AppVersionHeaderInterceptor();
    }

    /**
     * The JVM initialises this holder on the first create(), so the shared factory is built lazily
     * and only once, even across threads.
     */
    public static final class InstanceHolder {
        public static final AppVersionHeaderInterceptor_Factory INSTANCE = new AppVersionHeaderInterceptor_Factory();
    }
}
