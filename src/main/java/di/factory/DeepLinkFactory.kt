/*
 * Assembles a DeepLinkManager on each get() call from six injected providers. Each provider is
 * read once, and the results are passed to the constructor in the same order. The module is held
 * but not used in get().
 */
package di.factory

import app.deeplink.DeepLinkEngine
import app.deeplink.FragmentNavigator
import app.deeplink2.DeepLinkDetector
import app.deeplink2.DeepLinkManager
import app.deeplink2.DeepLinkParser
import app.deeplink2.MessageSink
import app.deeplink2.ScreenNamed
import di.core.CoreModule
import javax.inject.Provider

class DeepLinkFactory(
    val module: CoreModule,
    val tryDeepLinkProvider: Provider<ScreenNamed>,
    val deepLinkDetectorProvider: Provider<DeepLinkDetector>,
    val deepLinkNavigatorProvider: Provider<FragmentNavigator>,
    val deepLinkInteractorProvider: Provider<DeepLinkParser>,
    val setDeepLinkProvider: Provider<MessageSink>,
    val deepLinkLoaderProvider: Provider<DeepLinkEngine>,
) : Provider<DeepLinkManager> {
    /**
     * Nothing is cached, so each call yields a new manager built from whatever the providers
     * return at that moment. An exception from any provider stops construction.
     */
    override fun get(): DeepLinkManager {

        val tryDeepLinkRewriter = tryDeepLinkProvider.get()

        val deepLinkDetector = deepLinkDetectorProvider.get()

        val deepLinkNavigator = deepLinkNavigatorProvider.get()

        val deepLinkInteractor = deepLinkInteractorProvider.get()

        val setDeepLinkPreferences = setDeepLinkProvider.get()

        val deepLinkLoader = deepLinkLoaderProvider.get()

        val deepLinkManager: DeepLinkManager = DeepLinkManager(
            tryDeepLinkRewriter,
            deepLinkDetector,
            deepLinkNavigator,
            deepLinkInteractor,
            setDeepLinkPreferences,
            deepLinkLoader,
        )

        return deepLinkManager
    }

}
