/*
 * Provider form of AppMetadata.getLocalTestingDir, so its result may be null. The field is typed
 * Object but must hold a ContextProvider, or the cast throws.
 */
package oblanex;

import androidx.annotation.Nullable;

import internal.SampleSource;

public final class LocalTestingDirProvider implements SampleSource {
    public Object contextProvider;

    public LocalTestingDirProvider(SampleSource contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    @Nullable
    public final Object get() {
        return AppMetadata.getLocalTestingDir(((ContextProvider) this.contextProvider).get());
    }
}
