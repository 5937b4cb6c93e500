/*
 * A javax.inject Provider whose get builds a new AppVersionHeaderInterceptor on every call, shared
 * through SingletonHolder.INSTANCE.
 */
package app.network.interceptor;

import javax.inject.Provider;

public final class DataProviderFactory implements Provider {

    public static final class SingletonHolder {
        public static final DataProviderFactory INSTANCE = new DataProviderFactory();
    }

    @Override
    public Object get() {
        return new AppVersionHeaderInterceptor();
    }
}
