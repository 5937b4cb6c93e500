/*
 * Every Glide callback goes to one MaximaAppGlideModule created in the constructor, so options,
 * components and manifest parsing all follow that module. No module classes are excluded, and
 * every RequestManager that Glide builds is a GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import di.factory.GlideRequestManager;
import ru.ixviza.androidapp.di.module.MaximaAppGlideModule;

/**
 * What Glide's annotation processor makes from the app's MaximaAppGlideModule (the build runs no annotation
 * processing): Glide finds it by name, applies the app module's options and components, and hands out the app's
 * GlideRequestManager, which RequestManagers casts Glide.with(...) to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One instance for this object's lifetime, so applyOptions and registerComponents act on the
     * same module.
     */
    private final MaximaAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MaximaAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no module is skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A constructor reference matching RequestManagerFactory's build method, so each request
        // manager is a GlideRequestManager.
        return GlideRequestManager::new;
    }
}
