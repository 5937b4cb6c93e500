/*
 * Provider that returns the Context held by AppMetadata, passing it through
 * Preconditions.checkNotNull first; it is the root Context source for AssetPackComponent.
 */
package oblanex;

import android.content.Context;

import internal.Preconditions;
import internal.SampleSource;

public final class ContextProvider implements SampleSource<Context> {
    public final AppMetadata appModule;

    public ContextProvider(AppMetadata appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Context get() {
        Context context = this.appModule.context;
        Preconditions.checkNotNull(context);
        return context;
    }
}
