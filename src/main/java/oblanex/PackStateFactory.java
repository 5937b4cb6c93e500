/*
 * Provider that picks the pack storage implementation on each get call by checking the app's local
 * testing directory meta-data.
 */
package oblanex;

import android.content.Context;

import internal.DoubleCheck;
import internal.Lazy;
import internal.Preconditions;
import internal.SampleSource;

public final class PackStateFactory implements SampleSource {
    public final SampleSource<Context> contextProvider;
    public final SampleSource<ImageAsset> managerProvider;
    public final SampleSource<AssetPackStorage> stateProvider;

    public PackStateFactory(SampleSource<Context> contextProvider, SampleSource<ImageAsset> managerProvider, SampleSource<AssetPackStorage> stateProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // Both dependencies are wrapped lazily, so only the branch taken below resolves its
        // dependency.
        Lazy managerLazy = DoubleCheck.lazy(this.managerProvider);
        Lazy stateLazy = DoubleCheck.lazy(this.stateProvider);
        // Without a local testing directory the remote service is used, otherwise local storage.
        LocalPackStorage storage = (LocalPackStorage) (AppMetadata.getLocalTestingDir(context) == null ? managerLazy.get() : stateLazy.get());
        // Whichever object is chosen must be a LocalPackStorage, or the cast above throws
        // ClassCastException.
        Preconditions.checkNotNull(storage);
        return storage;
    }
}
