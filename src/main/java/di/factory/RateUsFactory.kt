/*
 * Assembles the RateDialogInteractor, which depends on thirteen collaborators covering rate
 * configuration, show counters, rate state with its change timestamps and session counts, an
 * app-update check, feedback tracking, the current host, text and the user's subscription level.
 * Every dependency arrives as a Provider and is resolved only inside get, so constructing this
 * factory just stores references. Each get call resolves all thirteen and constructs a new
 * interactor.
 */
package di.factory

import app.counter.Countable
import app.counting.RateStateChangeSessionCountInteractor
import app.dispatch.RateConfigInteractor
import app.host.CurrentHostProvider
import app.onboarding2.TextSource
import app.rate.RateTimestampSource
import app.rateapp.ClearRateShowCounters
import app.rateapp2.RateDialogInteractor
import app.counter2.CountSource
import app.ratelimit.RateStateChangeTimestampInteractor
import app.rating.IsAppUpdatedSinceLastRate
import app.subscription.UserSubscriptionLevelInteractor
import com.bumptech.glide.h_2
import javax.inject.Provider
import rate.interaction.FeedbackTracker
import rate.interaction.RateStateProvider

/**
 * What each parameter supplies is fixed by its Provider type argument, not its name, and its
 * position must match the argument order used in get.
 */
class RateUsFactory
(fileModule: h_2,
 musicRepositoryProvider: Provider<RateConfigInteractor>,
 fileManagerProvider: Provider<Countable>,
 audioAnalyzerProvider: Provider<RateStateProvider>,
 audioCacheProvider: Provider<RateStateChangeTimestampInteractor>,
 audioValidatorProvider: Provider<IsAppUpdatedSinceLastRate>,
 restoreServiceProvider: Provider<RateStateChangeSessionCountInteractor>,
 batchProcessorProvider: Provider<RateTimestampSource>,
 analyzeViewProvider: Provider<CountSource>,
 deleteViewProvider: Provider<ClearRateShowCounters>,
 resultAdapterProvider: Provider<FeedbackTracker>,
 exportServiceProvider: Provider<CurrentHostProvider>,
 audioMetadataProvider: Provider<TextSource>,
 scanWorkerProvider: Provider<UserSubscriptionLevelInteractor>):
    Provider<RateDialogInteractor> {
    private val _fileModule: h_2 = fileModule
    private val _musicRepositoryProvider: Provider<RateConfigInteractor> = musicRepositoryProvider
    private val _fileManagerProvider: Provider<Countable> = fileManagerProvider
    private val _audioAnalyzerProvider: Provider<RateStateProvider> =
        audioAnalyzerProvider
    private val _audioCacheProvider: Provider<RateStateChangeTimestampInteractor> = audioCacheProvider
    private val _audioValidatorProvider: Provider<IsAppUpdatedSinceLastRate> =
        audioValidatorProvider
    private val _restoreServiceProvider: Provider<RateStateChangeSessionCountInteractor> = restoreServiceProvider
    private val _batchProcessorProvider: Provider<RateTimestampSource> = batchProcessorProvider
    private val _analyzeViewProvider: Provider<CountSource> = analyzeViewProvider
    private val _deleteViewProvider: Provider<ClearRateShowCounters> = deleteViewProvider
    private val _resultAdapterProvider: Provider<FeedbackTracker> = resultAdapterProvider
    private val _exportServiceProvider: Provider<CurrentHostProvider> = exportServiceProvider
    private val _audioMetadataProvider: Provider<TextSource> = audioMetadataProvider
    private val _scanWorkerProvider: Provider<UserSubscriptionLevelInteractor> = scanWorkerProvider

    // Arguments go positionally in constructor order: config, Countable, state provider, timestamp
    // interactor, update check, session-count interactor, timestamp source, CountSource, counter
    // clearing, feedback tracker, host, text and subscription level. Moving one provider changes
    // which constructor slot it fills, so the order must stay aligned with RateDialogInteractor.
    override fun get(): RateDialogInteractor? {
        return RateDialogInteractor(
            _musicRepositoryProvider.get(), _fileManagerProvider.get(), _audioAnalyzerProvider.get(), _audioCacheProvider.get(), _audioValidatorProvider.get(), _restoreServiceProvider.get(), _batchProcessorProvider.get(), _analyzeViewProvider.get(), _deleteViewProvider.get(), _resultAdapterProvider.get(), _exportServiceProvider.get(), _audioMetadataProvider.get(), _scanWorkerProvider.get())
    }
}
