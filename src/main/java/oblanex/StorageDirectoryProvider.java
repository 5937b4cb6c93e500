/*
 * Provider that builds an AssetPackStorage rooted in the app's external files directory, or in a
 * subfolder of it named by nameProvider. The executor is handed over as a Lazy rather than
 * resolved here.
 */
package oblanex;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import internal.DoubleCheck;
import internal.Lazy;
import internal.SampleSource;

public final class StorageDirectoryProvider implements SampleSource {
    /**
     * In AssetPackComponent this is localTestingDirProvider, so its value comes from manifest
     * meta-data and may be null.
     */
    public final SampleSource<String> nameProvider;
    public final SampleSource<LearningBannerUiConfigInteractor> packProvider;
    public final SampleSource<StateManager> stateProvider;
    public final SampleSource<Context> contextProvider;
    public final SampleSource<PackConfig> configProvider;
    public final SampleSource<Executor> executorProvider;

    public StorageDirectoryProvider(SampleSource<String> nameProvider, SampleSource<LearningBannerUiConfigInteractor> packProvider, SampleSource<StateManager> stateProvider, SampleSource<Context> contextProvider, SampleSource<PackConfig> configProvider, SampleSource<Executor> executorProvider) {
        this.nameProvider = nameProvider;
        this.packProvider = packProvider;
        this.stateProvider = stateProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        String name = this.nameProvider.get();
        LearningBannerUiConfigInteractor pack = this.packProvider.get();
        this.stateProvider.get();
        Context context = this.contextProvider.get();
        PackConfig config = this.configProvider.get();
        Lazy executor = DoubleCheck.lazy(this.executorProvider);
        Object lock = AssetPackStorage.lock;
        File file;
        // With name "tests" the root is the "tests" folder inside getExternalFilesDir(null); with
        // no name, the external files directory itself is the root. getExternalFilesDir can return
        // null when external storage is unavailable, and new File(null, name) is then just the
        // relative path name.
        if (name != null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, name);
        } else {
            file = context.getExternalFilesDir(null);
        }
        return new AssetPackStorage(file, pack, context, config, executor);
    }
}
