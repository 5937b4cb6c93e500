/*
 * Supplies VideoResponseToEntityMapper objects for dependency injection. create() always returns
 * the same factory, held in a nested holder class that is loaded on first use, while get() and
 * newInstance() construct a fresh mapper each time.
 */
package ru.ixviza.androidapp.model.mappers.video;

import javax.inject.Provider;

public final class VideoResponseToEntityMapper_Factory implements Provider {
    @Override
    public VideoResponseToEntityMapper get() {
        return newInstance();
    }

    public static VideoResponseToEntityMapper_Factory create() { return InstanceHolder.INSTANCE; }

    public static VideoResponseToEntityMapper newInstance() { return new VideoResponseToEntityMapper(); }

    public static final class InstanceHolder {
        private static final VideoResponseToEntityMapper_Factory INSTANCE = new VideoResponseToEntityMapper_Factory();

        private InstanceHolder() {}
    }
}
