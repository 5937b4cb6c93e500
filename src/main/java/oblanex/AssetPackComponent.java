/*
 * Builds the object graph for asset pack handling by creating every provider once, in the
 * constructor, and wiring them together. Every provider except contextProvider and the two
 * DelegateFactory placeholders is wrapped by DoubleCheck.provider before it is stored or passed
 * on. Local pack storage and the config interactor are needed by classes built before them.
 * DelegateFactory placeholders are therefore created first, handed out, and given their real
 * provider later in the constructor. Until those assignments run, the placeholders have no target.
 */
package oblanex;

import java.util.concurrent.Executor;

import checks.PackVerifierProvider;
import clock.TimeSourceProvider;
import internal.DelegateFactory;
import internal.DoubleCheck;
import internal.SampleSource;
import player.PackUpdaterProvider;
import remote.ImageAssetProvider;
import shared.ServiceRegistrar;
import state.StateManagerProvider;
import timing.TimeSource;
import util.DelegatingProvider;

public final class AssetPackComponent {
    public final AppMetadata appMetadata;
    public ContextProvider contextProvider;
    public SampleSource<PackConfig> packConfigProvider;
    public SampleSource<PackRegistry> packRegistryProvider;
    public SampleSource<StateManager> stateManagerProvider;
    public SampleSource<ImageAsset> imageAssetProvider;
    public SampleSource<String> localTestingDirProvider;
    /**
     * Placeholder handed to the session, extractor, patcher, dispatcher, config interactor and
     * pack manager providers before its target exists. Its delegate is set to the
     * PackStateFactory-based provider near the end of the constructor.
     */
    public DelegateFactory localPackStorageDelegate;
    public SampleSource<Executor> executorProvider;
    public SampleSource<SessionTracker> sessionTrackerProvider;
    /**
     * Placeholder for the config interactor, passed to sessionHandlerProvider,
     * StorageDirectoryProvider and PackManagerProvider. Its delegate is set once
     * ConfigInteractorProvider has been built.
     */
    public DelegateFactory configInteractorDelegate;
    public SampleSource<SessionHandler> sessionHandlerProvider;
    public SampleSource<PackUpdater> packUpdaterProvider;
    public SampleSource<PackVerifier> packVerifierProvider;
    public SampleSource<PackExtractor> packExtractorProvider;
    public SampleSource<TimeSource> timeSourceProvider;
    public SampleSource<PackPatcher> packPatcherProvider;
    public SampleSource<ExtractionDispatcher> extractionDispatcherProvider;
    public SampleSource<PackNotifier> packNotifierProvider;
    public SampleSource<PackManager> packManagerProvider;

    public AssetPackComponent(AppMetadata appMetadata) {
        this.appMetadata = appMetadata;
        this.contextProvider = new ContextProvider(appMetadata);
        // The same ContextBoundProvider class is built again later with argument 1 for
        // secondaryContextProvider; here argument 0 supplies packConfigProvider.
        this.packConfigProvider = DoubleCheck.provider(new ContextBoundProvider(this.contextProvider, 0));
        this.packRegistryProvider = DoubleCheck.provider(new PackRegistryProvider(this.contextProvider, this.packConfigProvider));
        this.stateManagerProvider = DoubleCheck.provider(StateManagerProvider.instance);
        this.imageAssetProvider = DoubleCheck.provider(new ImageAssetProvider(this.contextProvider, this.stateManagerProvider));
        this.localTestingDirProvider = DoubleCheck.provider(new LocalTestingDirProvider(this.contextProvider));
        // Created before anything that depends on local storage. The real storage provider needs
        // StorageDirectoryProvider, which needs the config interactor, which itself takes this
        // placeholder.
        this.localPackStorageDelegate = new DelegateFactory<>();
        this.executorProvider = DoubleCheck.provider(SharedInstanceHolder.sharedInstance);
        this.sessionTrackerProvider = DoubleCheck.provider(new SessionComponentProvider(this.packRegistryProvider, this.localPackStorageDelegate, this.stateManagerProvider, this.executorProvider, 1));
        this.configInteractorDelegate = new DelegateFactory<>();
        this.sessionHandlerProvider = DoubleCheck.provider(new SessionComponentProvider(this.packRegistryProvider, this.localPackStorageDelegate, this.configInteractorDelegate, this.stateManagerProvider, 0));
        this.packUpdaterProvider = DoubleCheck.provider(new PackUpdaterProvider(this.packRegistryProvider, 1));
        this.packVerifierProvider = DoubleCheck.provider(new PackVerifierProvider(this.packRegistryProvider));
        this.packExtractorProvider = DoubleCheck.provider(new PackExtractorProvider(this.packRegistryProvider, this.localPackStorageDelegate, this.sessionTrackerProvider, this.executorProvider, this.stateManagerProvider));
        this.timeSourceProvider = DoubleCheck.provider(TimeSourceProvider.instance);
        this.packPatcherProvider = DoubleCheck.provider(new PackPatcherProvider(this.packRegistryProvider, this.localPackStorageDelegate, this.timeSourceProvider));
        // Reaches local pack storage through the placeholder, so it can be built before the
        // placeholder is filled.
        SampleSource storageDelegateProvider = DoubleCheck.provider(new DelegatingProvider(this.localPackStorageDelegate, 1));
        SampleSource sessionCleanerProvider = DoubleCheck.provider(new SessionCleanerProvider(this.sessionTrackerProvider, this.packRegistryProvider, storageDelegateProvider));
        this.extractionDispatcherProvider = DoubleCheck.provider(new ExtractionDispatcherProvider(this.sessionTrackerProvider, this.localPackStorageDelegate, this.sessionHandlerProvider, this.packUpdaterProvider, this.packVerifierProvider, this.packExtractorProvider, this.packPatcherProvider, sessionCleanerProvider));
        this.packNotifierProvider = DoubleCheck.provider(ListenerHolder.sharedInstance);
        SampleSource sentryProvider = DoubleCheck.provider(io.sentry.android.core.i0_2.b);
        SampleSource configInteractorProvider = DoubleCheck.provider(new ConfigInteractorProvider(this.contextProvider, this.sessionTrackerProvider, this.extractionDispatcherProvider, this.localPackStorageDelegate, this.stateManagerProvider, this.packNotifierProvider, this.timeSourceProvider, this.executorProvider, sentryProvider));
        // A DelegateFactory that already has a delegate is rejected with IllegalStateException, so
        // each placeholder is filled exactly once.
        if (this.configInteractorDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // From here on, calls through configInteractorDelegate reach configInteractorProvider.
        this.configInteractorDelegate.delegate = configInteractorProvider;
        // Takes the now-filled config interactor placeholder and localTestingDirProvider; the
        // latter decides whether a subfolder of the external files directory is used.
        SampleSource storageProvider = DoubleCheck.provider(new StorageDirectoryProvider(this.localTestingDirProvider, this.configInteractorDelegate, this.stateManagerProvider, this.contextProvider, this.packConfigProvider, this.executorProvider));
        // Chooses between imageAssetProvider and storageProvider at get time, depending on whether
        // a local testing directory is configured.
        SampleSource localPackStorageProvider = DoubleCheck.provider(new PackStateFactory(this.contextProvider, this.imageAssetProvider, storageProvider));
        if (this.localPackStorageDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // Closes the cycle: providers created earlier with localPackStorageDelegate now reach
        // localPackStorageProvider.
        this.localPackStorageDelegate.delegate = localPackStorageProvider;
        SampleSource secondaryContextProvider = DoubleCheck.provider(new ContextBoundProvider(this.contextProvider, 1));
        // Takes both placeholders, which are filled by this point, and uses
        // secondaryContextProvider rather than contextProvider.
        this.packManagerProvider = DoubleCheck.provider(new PackManagerProvider(this.packRegistryProvider, this.localPackStorageDelegate, this.configInteractorDelegate, secondaryContextProvider, this.sessionTrackerProvider, this.stateManagerProvider, this.packNotifierProvider, this.executorProvider));
        DoubleCheck.provider(new ServiceRegistrar(this.packManagerProvider, this.contextProvider, 2));
    }
}
