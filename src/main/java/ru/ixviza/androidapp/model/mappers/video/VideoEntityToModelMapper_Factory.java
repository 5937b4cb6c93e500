/*
 * Supplies VideoEntityToModelMapper objects for dependency injection. create() returns one shared
 * factory that lives in a lazily loaded holder class, while get() and newInstance() build a new
 * mapper on every call.
 */
package ru.ixviza.androidapp.model.mappers.video;

import javax.inject.Provider;

public final class VideoEntityToModelMapper_Factory implements Provider {
    @Override
    public VideoEntityToModelMapper get() {
        return newInstance();
    }

    public static VideoEntityToModelMapper_Factory create() { return InstanceHolder.INSTANCE; }

    public static VideoEntityToModelMapper newInstance() { return new VideoEntityToModelMapper(); }

    public static final class InstanceHolder {
        private static final VideoEntityToModelMapper_Factory INSTANCE = new VideoEntityToModelMapper_Factory();

        private InstanceHolder() {}
    }
}
