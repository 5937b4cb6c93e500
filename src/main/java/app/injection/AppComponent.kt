/*
 * Wires the app's object graph as javax.inject Providers: the constructor takes the module
 * objects, and each property builds a provider from a di/factory switch class, a lambda or a
 * direct constructor call. Providers wrapped by single() make their object on the first get() and
 * reuse it; the rest run their factory or lambda on every get(). Screens read the graph through
 * the public properties and accessors, or call inject(), which fills @Inject fields by type from
 * the bindings map. Kotlin runs property initializers from top to bottom, so a provider passed
 * straight to a factory must be declared above that factory.
 */
package app.injection

import android.content.Context
import api.ApiModule
import api.AuthApi
import api.GiftApi
import api.SubscriptionSubjectsApi
import api.TokenRefreshApi
import app.analytics.ScreenNameResolver
import app.cache.ActivateQrCodeStore
import app.cache.HostStore
import app.cache.SubscriptionLevelsStore
import app.cache.UserClassStore
import app.common.Identifiable
import app.common.Labeled
import app.common.OptionalDescribed
import app.config.RemoteConfigHolder
import app.config.RemoteConfigRepository
import app.config.RemoteConfigSuffixStore
import app.config.ResultSource
import app.db.dao.ErrorDao
import app.error2.ErrorTypeCallback
import app.firebase.PairProvider
import app.gift2.GiftConfigInteractor
import app.gift2.GiftRepository
import app.host.CurrentHostProvider
import app.host.DefaultHostProvider
import app.host.HostProvider
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.ConnectionStateInterceptor
import app.network.interceptor.ErrorResponseInterceptor
import app.network.interceptor.TokenRefreshInterceptor
import app.notifications.NotificationDispatcher
import app.onboarding2.ActionToggle
import app.prefs2.AppPreferences
import app.prefs2.Preferences
import app.repository.ErrorReporter
import app.repository.SubscriptionRepository
import app.repository.SubscriptionRepositoryImpl
import app.selnodex.DefaultSubscriptionStateMapper
import app.selnodex.PaymentListener
import app.selnodex.SdkInitializer
import app.selnodex.SubscriptionChecker
import app.selnodex.SubscriptionStateMapper
import app.settings.StatisticsProvider
import app.settings.flags.ConnectionStateChecker
import app.settings.flags.IsTestContentAllowed
import app.subscription.SignalProvider
import app.subscription.SignalSource
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.UserSubscriptionLevelInteractor
import app.subscription3.SubscriptionManager
import app.userclass.UserClassFromCacheInteractor
import auth.AuthInteractor
import auth.AuthModule
import broadcast.ActionHandler
import broadcast.EventHandler
import broadcast.ReceiverHandler
import callbacks.MessageListener
import com.bumptech.glide.h_2
import com.google.gson.Gson
import config.ConfigModule
import connectivity.ConnectionState
import counter.IdSequence
import counter.IdSource
import dagger.internal.DoubleCheck
import data.DataModule
import di.core.CoreModule
import di.factory.AppModule
import di.factory.AppNotificationFactory
import di.factory.AppUpdateNotificationFactory
import di.factory.ApiServiceFactory
import di.factory.CiceroneAndRetrofitFactory
import di.factory.CiceroneModule
import di.factory.ClipboardManagerFactory
import di.factory.ContextFactory
import di.factory.ContextHolder
import di.factory.CrmFactory
import di.factory.CustomRouterFactory
import di.factory.DatabaseFactory
import di.factory.ErrorLogFactory
import di.factory.FactoryModule
import di.factory.HostsAndProfileFactory
import di.factory.HttpFactory
import di.factory.LearningFactory
import di.factory.LogFileAndPreferencesFactory
import di.factory.ModuleDependencyFactory
import di.factory.MultiServiceFactory
import di.factory.NotificationFactory
import di.factory.OkHttpBuilderFactory
import di.factory.OkHttpClientFactory
import di.factory.ProfileDatabaseFactory
import di.factory.ProviderModule
import di.factory.RemoteConfigFactory
import di.factory.RequestManagers
import di.factory.RetrofitBuilderFactory
import di.factory.RetrofitFactory
import di.factory.ServiceFactory
import di.factory.ServiceProvider
import di.factory.SubscriptionAccessFactory
import di.factory.SubscriptionFactory
import di.factory.SwitchingRepositoryFactory
import di.factory.SwitchingServiceFactory
import di.factory.TokenRefreshApiFactory
import di.factory.UserLoggedInAndRemoteConfigFactory
import di.factory.UserPreferencesFactory
import di.factory.UserPreferencesOrContextFactory
import di.gift.GiftModule
import app.injection.providers.DependencyProvider
import app.injection.providers.ModuleProvider
import app.config.RemoteConfigSource
import app.config.RemoteConfigSuffixList
import interactor.InteractorModule
import java.lang.reflect.Modifier
import javax.inject.Inject
import javax.inject.Provider
import logging.FileLogTree
import logging.LogFileProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import repository.RepositoryModule
import retrofit2.Retrofit
import ru.ixviza.androidapp.domain.storage.db.MaximaDatabase
import ru.ixviza.androidapp.model.mappers.gift.GiftParamsResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.gift.GiftProgressResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.gift.GiftProgressTaskItemResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.gift.GiftResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.payment.ActivateQrCodeResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.payment.UserSubscriptionLevelResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.payment.UserSubscriptionLevelsResponseToModelMapper
import storage.StorageModule
import app.selnodex.PaywallSource
import app.selnodex.SelnodexPaywallSource
import app.config.RemoteConfigMapper
import app.host.HostComponentFactory
import di.factory.HostCacheFactory
import di.factory.OkHttpLogger
import app.inject.StringResources
import app.host.WebErrorHandler
import app.onboarding.OnboardingChatConfigProvider
import app.onboarding.OnboardingChatConfigProvider2
import app.settings.flags.Switch
import app.subscription.DaysCalculator
import app.subscription.DaysUntilCalculator
import app.subscription.TrialDaysInteractor
import app.userclass.InitializeUserClassCache
import io.reactivex.Completable
import ru.ixviza.androidapp.model.domain.learning.UserClass
import callbacks.DateSource
import callbacks.ExpiryDateTextSource
import di.factory.ErrorFactory
import errormapping.ApiExceptionHandler
import ru.ixviza.androidapp.model.mappers.subject.SectionResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.DiagnosticShortResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.TrainerSubjectResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.AnswerResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.TrainerStatisticResponseToModelMapper
import api.TrainersApi
import app.api.MaximaApi
import app.video.VideoPlayer
import app.banners.CrmCodeSource
import app.banners.SubjectBannerConfigInteractor
import app.api.CrmApi
import app.injection2.HomeInteractorFactory
import app.injection2.SubjectBannersInteractorFactory
import app.learning2.ContentAccessFilter
import app.learning2.DefaultContentAccessFilter
import app.learning2.FilterTestSections
import app.learning2.LearningInteractor
import app.repository.BannerRepository
import app.repository.ResetRepository
import di.factory.PurchaseFactory
import di.factory.MainProcessRateFactory
import di.factory.RateSessionFactory
import di.factory.RateShowFactory
import app.clipboard.ConditionChecker
import app.counter.Countable
import app.counter.RateSessionIncrementer
import app.counter.ValueListener
import app.jaldavex.SessionCountPreference
import api.UserClassesApi
import app.api.TestApi
import app.deeplink.DeepLinkEngine
import app.deeplink.FragmentNavigator
import app.deeplink2.AppNavigator
import app.deeplink2.DeepLinkDestinationDetector
import app.deeplink2.DeepLinkIntentParser
import app.deeplink2.DeepLinkPreferences
import app.deeplink2.MessageSink
import app.deeplink2.ScreenNamed
import app.galtavio.VkChatRouter
import app.injection2.AppUtils
import app.injection2.DiagnosticRepositoryFactory
import app.repository.TestRepository
import app.repository.UserClassRepository
import app.repository.UserClassRepository2
import app.subscription.SubscriptionContract
import app.userclass.FreemiumClassesConfigInteractor
import app.userclass.UserClassListSource
import app.userclass.UserClassSaveSource
import app.userclass.UserClassUpdateSource
import di.factory.ActivateQrFactory
import di.factory.ChatRouterFactory
import di.factory.ClassesFactory
import di.factory.DeepLinkFactory
import di.factory.PopupRouterFactory
import di.factory.RemoteConfigOrUserClassFactory
import di.factory.SubscriptionDialogPresenterFactory
import di.factory.SubscriptionInteractorFactory
import di.factory.UserClassesFactory
import ru.ixviza.androidapp.model.mappers.auth.UserClassResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.banners.DiagnosticBannerResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.task.MapperResponsePropertiesToModelProperties
import ru.ixviza.androidapp.model.mappers.task.OptionResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.task.ShortTaskInfoResponseToModel
import ru.ixviza.androidapp.model.mappers.task.TaskInfoResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.test.DiagnosticResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.test.TestResponseToModelMapper
import torrafen.DialogDispatcher
import torrafen.DialogFactory
import torrafen.DialogInteractor
import torrafen.GiftBottomSheetInteractor
import torrafen.SubscriptionPresenter
import torrafen.TorraFen
import di.factory.ModelProvider
import app.onboarding.CloudImageLocator
import app.onboarding.OnboardingScreenFactory
import app.onboarding2.TextSource
import ru.ixviza.androidapp.model.mappers.banners.CrmCampaignCodeToModelMapper
import ru.ixviza.androidapp.model.mappers.banners.SubjectBannerMapperImpl
import ru.ixviza.androidapp.model.mappers.subject.SubjectBannerEntityToModelMapper
import app.banners.DiagnosticBannerConfigInteractor
import app.banners.InitialSurveyCodeStorage
import navigation2.Holder
import navigation2.NavigatorHolder
import navigation2.Router
import app.banners.PinnedSubjectsConfigInteractor
import app.db.dao.SectionDao
import app.db.dao.SubjectBannerDao
import app.db.dao.TrainerDao
import app.db.dao.VideoSubjectDao
import app.gift2.GiftEngine
import app.injection2.SubjectRepositoryFactory
import app.injection2.TrainerRepositoryFactory
import app.repository.AuthRepository
import app.repository.AuthRepository2
import app.repository.LearningRepository
import app.repository.TrainerRepository
import app.subscription.LogoutAction
import app.subscription.LogoutUseCase
import app.banners.BlackListBannerInteractor
import app.db.dao.BlackListBannerDao
import app.diagnostic.DiagnosticBannerInteractor
import app.repository.SubjectSelectionRepository
import di.factory.BannerFactory
import ru.ixviza.androidapp.model.mappers.banners.BlackListEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.banners.CampaignCodeToEntityMapper
import app.update.ActivityHandler
import app.update.ErrorMessageShower
import app.counter2.RateSessionCountSaver
import app.counter2.RemainingRateSessionCount
import app.counting.RateCountProvider
import app.counting.RateTrackerImpl
import app.dispatch.RateConfigProvider
import app.dispatch.RateConfigRepository
import app.jaldavex.DurationPreference
import app.jaldavex.LaunchCountPreference
import app.jaldavex.RateAppVersionStore
import app.jaldavex.RateInteractionPreference
import app.jaldavex.RateInteractionStateStore
import app.jaldavex.RateShowSessionCountStore
import app.jaldavex.RateShowTimestampStore
import app.jaldavex.RateStateChangeSessionCountStore
import app.jaldavex.RateStateChangeTimestampStore
import app.jaldavex.ScreenCountPreference
import app.jaldavex.StepCountPreference
import app.jaldavex.TimestampPreference
import app.rate.RateTimestampReader
import app.rate.RateTimestampWriter
import app.rate.text.FontSource
import app.rateapp.ClearRateShowCounters
import app.rateapp.RateDialogPresenter
import app.rateapp.RateDialogView
import app.rateapp.RateShowResetter
import app.rateapp2.RateDialogInteractor
import app.ratelimit.RateStateChangeReader
import app.ratelimit.RateStateChangeWriter
import app.rating.RateApp
import app.rating.RateAppVersionChecker
import app.rating.RateAppVersionSaver
import app.repository.FeedbackRepository
import di.factory.RateAppFactory
import di.factory.RateInteractionModuleFactory
import di.factory.RateUsFactory
import rate.interaction.FeedbackTracker
import rate.interaction.RateStateRepository
import app.fragment.FragmentListener
import app.fragment.SupportDialogController
import app.fragment2.FragmentResultListener
import app.fragment2.NeedHelpOnboardingLauncher
import app.media.AudioOutputCheck
import app.media.AudioOutputChecker
import app.media.VideoLoader
import app.media.VideoLoader2
import app.ui.misc.PlaybackSpeedPicker
import app.ui.misc.PlaybackSpeedPopup
import settings.FlagReader
import settings.FlagWriter
import settings.SettingsFlagReader
import app.rx.AppUpdateConfigRepository
import app.rx.AppUpdateListener
import app.update.AppUpdateDialogLauncher
import app.update.AppUpdateDialogPresenter
import app.update.AppUpdateDialogShower
import app.update.AppUpdateResultDialogShower
import app.cache.UserClassCache
import navigation.AuthNavigator
import navigation.AuthRouter
import navigation2.CommandQueue
import app.banners.LearningBannerInteractor
import app.banners.LearningBannerInteractorImpl
import app.banners.LearningBannersConfigInteractor
import app.banners.LearningBannersConfigRepository
import ru.ixviza.androidapp.model.mappers.banners.LearningBannerMapperImpl
import ru.ixviza.androidapp.domain.storage.db.ProfileDatabase
import purchase.PurchaseStatusInteractor
import api.ProfileApi
import app.repository.PurchaseRepository
import app.learning2.AdditionalPurchaseConfigRepository
import app.repository.ChatRepository
import app.repository.BotChatRepository
import app.onboarding.OnboardingChatFlow
import ru.ixviza.androidapp.model.mappers.chat.BotChatTextMessageMapper
import ru.ixviza.androidapp.model.mappers.chat.BotChatImageMessageMapper
import app.chat.holders.FirebaseImageFieldMembersInjector
import app.chat.holders.FirebaseImageMembersInjector
import app.chat.holders.ImageMessageViewHolder
import app.chat.holders.MessageHolderFactory
import app.learning2.AdditionalPurchaseConfigSource
import app.firebase.TokenProvider
import app.chat.holders.MessageHolderOwner
import app.chat.holders.TypingMessageViewHolder
import app.learning2.TopicTheoryUrlSource
import app.payment.config.BuyScreenConfigSource
import app.banners.SubjectBannerViewFactory
import app.banners.SubjectBannerViewFactoryImpl
import app.firebase.InstanceIdSource
import clipboard.ClipboardInteractor
import di.factory.ClipboardFactory
import firebase.FbTokenInteractor
import interactors.LogsInteractor
import interactors.WebViewStateProvider
import app.pricing.SubscriptionLevelsSource
import app.pricing.SubscriptionPriceFormatter
import app.pricing.SubjectsConfigurationStore
import app.pricing.SubjectsConfigurationStore2
import app.pricing.SubjectsConfigurationFileCache
import di.factory.ApiFactory
import app.banners.PinnedSubjectsConfigRepository
import di.factory.RemoteConfigGiftFactory
import di.factory.StringHostFactory
import ru.ixviza.androidapp.model.mappers.auth.CredentialsResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.auth.SignUpResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.auth.SmsDataResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.auth.UserDataResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.OverallStatisticsResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.SectionEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.SectionResponseToEntityMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectResponseToEntityMapper
import ru.ixviza.androidapp.model.mappers.subject.SubjectStatisticResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.subject.TopicResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.QuestionResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.TrainerEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.trainer.TrainerResponseToEntityMapper
import ru.ixviza.androidapp.model.mappers.video.VideoEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.video.VideoResponseToEntityMapper
import ru.ixviza.androidapp.model.mappers.video.VideoResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.video.VideoResponseToSubjectEntityMapper
import ru.ixviza.androidapp.model.mappers.video.VideoSubjectEntityToModelMapper

/**
 * The application's dependency graph, built once by App from its modules. Each provider creates
 * its class through the switch factories of di/factory, the way a generated Dagger component
 * does; the ones wrapped in DoubleCheck hand out one shared instance.
 */
@Suppress("UNCHECKED_CAST", "unused")
class AppComponent(
    private val contextHolder: ContextHolder,
    private val glideModule: h_2,
    private val configModule: ConfigModule,
    private val glideModule2: h_2,
    private val storageModule: StorageModule,
    private val authModule: AuthModule,
    private val dataModule: DataModule,
    private val glideModule3: h_2,
    private val dataModule2: DataModule,
    private val factoryModule: FactoryModule,
    private val repositoryModule: RepositoryModule,
    private val interactorModule: InteractorModule,
    private val storageModule2: StorageModule,
    private val apiModule: ApiModule,
    private val factoryModule2: FactoryModule,
    private val configModule2: ConfigModule,
    private val apiModule2: ApiModule,
    private val dataModule3: DataModule,
    private val providerModule: ProviderModule,
    private val repositoryModule2: RepositoryModule,
    private val configModule3: ConfigModule,
    private val apiModule3: ApiModule,
    private val configModule4: ConfigModule,
    private val interactorModule2: InteractorModule,
    private val factoryModule3: FactoryModule,
    private val factoryModule4: FactoryModule,
    private val dataModule4: DataModule,
) {
    // Modules with a no-argument constructor that App does not pass are created here, as a
    // generated component does.
    private val coreModule = CoreModule()
    /**
     * These modules are created at construction, above every initializer that reads them. A module
     * declared below its first user would still be null when that initializer runs, because
     * property initializers run in source order.
     */
    private val giftModule = GiftModule()
    /**
     * This one module object backs the router holder, the router, the navigator holder, the CRM
     * API, the CRM repository and the CRM code source below.
     */
    private val ciceroneModule = CiceroneModule()
    /**
     * Module for the log file, the log tree, the user phone source, the screen-name resolver, the
     * first-open toggle, the screen-name stream and the profile database.
     */
    private val factoryAppModule = AppModule()
    /**
     * Only SubscriptionAccessFactory, for the subscription manager, and ServiceProvider, for the
     * update-failure toast, receive it.
     */
    private val requestManagers = RequestManagers()

    /**
     * Wraps a factory in Dagger's DoubleCheck. The first get() runs the factory and keeps the
     * result, and every later get(), from any thread, returns that kept object. The cast to
     * Provider<T> is unchecked, so if a factory case yields something other than T, the error
     * appears only as a ClassCastException where the value is first used as T.
     */
    private fun <T> single(factory: Provider<*>): Provider<T> =
        DoubleCheck.provider(factory as Provider<T>)

    /**
     * Only retypes the factory and caches nothing, so each get() runs the factory again; whether
     * that yields a new object is up to the factory. The same unchecked cast applies as in
     * single().
     */
    private fun <T> plain(factory: Provider<*>): Provider<T> = factory as Provider<T>

    // Application basics.
    val contextProvider: Provider<Context> = single(ContextFactory(0, contextHolder))
    /**
     * One Gson serves the whole graph: the stores, the remote-config readers, the error
     * interceptor and the Retrofit builder all take this provider and so share one instance.
     */
    val gsonProvider: Provider<Gson> = single(ModuleProvider(dataModule, 1))
    /**
     * Private, and read only by userPreferencesProvider below, which wraps it for the rest of the
     * graph.
     */
    private val preferencesProvider: Provider<Preferences> =
        single(SwitchingServiceFactory(storageModule, contextProvider, gsonProvider, 1))
    /**
     * The most widely shared binding here. Interceptors, logout, auth, the flags, the dialogs and
     * many sources read it, and because it is single they all see one AppPreferences object.
     */
    val userPreferencesProvider: Provider<AppPreferences> =
        single(DatabaseFactory(coreModule, preferencesProvider, 0))

    // Hosts: the cached host comes first, then the server host of the known ones.
    private val hostStoreProvider: Provider<HostStore> =
        single(HttpFactory(coreModule, gsonProvider, contextProvider, 0))
    /**
     * DefaultHostProvider is made directly, once, without a module.
     * availableHostsInteractorProvider and inject() return this same provider.
     */
    private val hostProvider: Provider<HostProvider> = single(Provider { DefaultHostProvider() })

    /** The host the app calls (named for the client it feeds). */
    val okHttpClientProvider: Provider<CurrentHostProvider> =
        single(HostsAndProfileFactory(configModule, hostProvider, hostStoreProvider, 0))

    // Network.
    private val httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor> =
        single(DependencyProvider(dataModule, 2))
    /**
     * Takes only the Gson provider. It is one of the five interceptors handed to
     * OkHttpBuilderFactory below.
     */
    private val errorResponseInterceptorProvider: Provider<ErrorResponseInterceptor> =
        single(ModuleProvider(gsonProvider, 3))
    /**
     * Fed the same single CurrentHostProvider that the Retrofit builder, the remote config source,
     * the billing SDK start, the rate and update logic and the topic theory source also take.
     */
    private val baseUrlInterceptorProvider: Provider<BaseUrlInterceptor> =
        single(DependencyProvider(okHttpClientProvider, 4))
    /**
     * Reads userPreferencesProvider once, when this single interceptor is first built. Because
     * that provider is single too, the interceptor holds the same preferences object the rest of
     * the graph uses.
     */
    private val authInterceptorProvider: Provider<AuthInterceptor> =
        single(Provider { AuthInterceptor(userPreferencesProvider.get()) })
    /**
     * Public and bound for inject(). The interceptor below takes this same provider, so the
     * network layer and the screens share one ConnectionState.
     */
    val connectionStateProvider: Provider<ConnectionState> =
        single(UserPreferencesFactory(dataModule, contextProvider, 2))
    private val connectionStateInterceptorProvider: Provider<ConnectionStateInterceptor> =
        single(ModuleDependencyFactory(dataModule, connectionStateProvider, 1))
    /**
     * Not wrapped in single(), so every get() runs OkHttpBuilderFactory again. It goes to both
     * TokenRefreshApiFactory and OkHttpClientFactory. The refresh interceptor is not among the
     * builder's own inputs; only OkHttpClientFactory receives it. The five interceptor providers
     * given here are all single.
     */
    private val okHttpBuilderProvider: Provider<OkHttpClient.Builder> = OkHttpBuilderFactory(
        dataModule,
        authInterceptorProvider,
        httpLoggingInterceptorProvider,
        errorResponseInterceptorProvider,
        baseUrlInterceptorProvider,
        connectionStateInterceptorProvider,
    )
    /**
     * Also unscoped; the token refresh API and the main Retrofit below are each handed this
     * provider through their own factory.
     */
    private val retrofitBuilderProvider: Provider<Retrofit.Builder> =
        RetrofitBuilderFactory(dataModule, gsonProvider, okHttpClientProvider)
    /**
     * Built from the unscoped builders above rather than from retrofitProvider. retrofitProvider
     * sits on okHttpProvider, whose inputs include the refresh interceptor, and that interceptor
     * in turn takes this API, so using retrofitProvider here would make these providers depend on
     * each other in a loop.
     */
    private val tokenRefreshApiProvider: Provider<TokenRefreshApi> =
        single(TokenRefreshApiFactory(dataModule, retrofitBuilderProvider, okHttpBuilderProvider))
    /**
     * The leading number selects the ServiceFactory case; the same class also builds the remote
     * config suffix store and the dialog dispatcher under other numbers. Both inputs go through
     * plain() only to retype them.
     */
    private val tokenRefreshInterceptorProvider: Provider<TokenRefreshInterceptor> =
        single(ServiceFactory(1, dataModule, plain(tokenRefreshApiProvider), plain(userPreferencesProvider)))
    /**
     * The one OkHttpClient for Retrofit, the remote config source and the video loader. Being
     * single, they share its interceptors and its connection pool.
     */
    val okHttpProvider: Provider<OkHttpClient> =
        single(OkHttpClientFactory(dataModule, okHttpBuilderProvider, tokenRefreshInterceptorProvider))
    /**
     * Every server API here except TokenRefreshApi comes from this one Retrofit: subjects, gift,
     * the main API, trainers, auth, user classes, tests, CRM and the profile API of the purchase
     * status.
     */
    private val retrofitProvider: Provider<Retrofit> =
        single(RetrofitFactory(dataModule, retrofitBuilderProvider, okHttpProvider))
    private val subscriptionSubjectsApiProvider: Provider<SubscriptionSubjectsApi> =
        single(CiceroneAndRetrofitFactory(apiModule, retrofitProvider, 4))
    /**
     * Only giftRepositoryProvider reads it.
     */
    private val giftApiProvider: Provider<GiftApi> =
        single(DatabaseFactory(giftModule, retrofitProvider, 3))

    // Database.
    private val maximaDatabaseProvider: Provider<MaximaDatabase> =
        single(DatabaseFactory(glideModule, contextProvider, 4))
    /**
     * Taken from the single database; only errorEngineProvider reads it here.
     */
    private val errorDaoProvider: Provider<ErrorDao> =
        single(AppNotificationFactory(storageModule, maximaDatabaseProvider, 1))

    // Logging and error reports.
    private val logFileProvider: Provider<LogFileProvider> =
        single(ProfileDatabaseFactory(factoryAppModule, contextProvider, 0))

    /** The tree that writes the log file; App plants it into AppLog. */
    val errorProvider: Provider<FileLogTree> =
        single(LogFileAndPreferencesFactory(factoryAppModule, logFileProvider, 0))
    /**
     * Unscoped, so each get() runs the factory again over the single preferences, and nothing is
     * cached in this class. The error reporter, the subscription checker,
     * sessionInteractorProvider and inject(), as Labeled, use it.
     */
    private val userPhoneProvider: Provider<Labeled> =
        plain(LogFileAndPreferencesFactory(factoryAppModule, userPreferencesProvider, 1))
    /**
     * The error reporter takes it, and inject(), userSessionInteractor() and profileCacheProvider
     * hand it out.
     */
    private val userLoggedInProvider: Provider<ConnectionStateChecker> =
        plain(SwitchingRepositoryFactory(authModule, userPreferencesProvider, 5))
    /**
     * Single, and read only by errorEngineProvider below, which pairs it with the error DAO.
     */
    private val errorReporterProvider: Provider<ErrorReporter> = single(
        UserLoggedInAndRemoteConfigFactory(
            factoryModule, logFileProvider, userPhoneProvider, userLoggedInProvider, 0
        )
    )
    /**
     * Single, so the profile repository, the subscription manager, the API exception handler and
     * inject() all share one ErrorTypeCallback.
     */
    val errorEngineProvider: Provider<ErrorTypeCallback> =
        single(ErrorLogFactory(0, factoryModule, plain(errorDaoProvider), plain(errorReporterProvider)))

    // Remote config, with values from the server.
    private val remoteConfigSourceProvider: Provider<ResultSource> =
        single(Provider { RemoteConfigSource(okHttpClientProvider.get(), okHttpProvider.get()) })
    /**
     * Made once from Gson and context. The suffix holder below and configurationRouterProvider on
     * the configuration screen both wrap this one store.
     */
    private val remoteConfigSuffixStoreProvider: Provider<RemoteConfigSuffixStore> =
        single(ServiceFactory(2, configModule3, plain(gsonProvider), plain(contextProvider)))
    /**
     * A RemoteConfigSuffixList made once. The suffix holder and the configuration screen's
     * remoteConfigSuffixesInteractorProvider both use this instance.
     */
    private val remoteConfigRepositoryProvider: Provider<RemoteConfigRepository> =
        single(Provider { RemoteConfigSuffixList() })
    /**
     * Every remote-config reader below takes this holder together with remoteConfigSourceProvider
     * and Gson, so they all share one holder. Those readers are gift config, pinned subjects,
     * onboarding chat, subject and diagnostic banners, freemium classes, rate rules, app update,
     * learning banners, additional purchase and buy screen.
     */
    val remoteConfigSuffixProvider: Provider<RemoteConfigHolder> = single(
        SwitchingServiceFactory(
            configModule, remoteConfigSuffixStoreProvider, remoteConfigRepositoryProvider, 3
        )
    )

    // User data.
    private val userClassStoreProvider: Provider<UserClassStore> =
        single(ErrorLogFactory(1, storageModule, plain(gsonProvider), plain(contextProvider)))

    /** The current user class, read from the cache. */
    val diagnosticInteractor: Provider<UserClassFromCacheInteractor> =
        plain(CiceroneAndRetrofitFactory(repositoryModule, userClassStoreProvider, 2))
    /**
     * Unscoped over the single preferences. The billing SDK start and the subscription checker
     * take it.
     */
    private val userUuidProvider: Provider<OptionalDescribed> =
        plain(SwitchingRepositoryFactory(authModule, userPreferencesProvider, 0))
    /**
     * Case 1 of ClipboardManagerFactory over the preferences; case 0 of the same class builds the
     * clipboard further down. profileInteractorProvider and inject(), as Identifiable, return it.
     */
    private val userFirstNameProvider: Provider<Identifiable> =
        plain(ClipboardManagerFactory(1, contextHolder, plain(userPreferencesProvider)))

    // Subscription.
    private val subscriptionLevelsStoreProvider: Provider<SubscriptionLevelsStore> =
        single(HttpFactory(dataModule, gsonProvider, contextProvider, 2))
    /**
     * Unscoped, so each get() runs CrmFactory again. The subscription level interactor, the user
     * class repository, the content access filter and inject() read it.
     */
    private val isTestContentAllowedProvider: Provider<IsTestContentAllowed> =
        plain(CrmFactory(authModule, userPreferencesProvider, 2))

    /** The user's subscription level (named for the QR code store it reads with). */
    val qrCodeStoreProvider: Provider<UserSubscriptionLevelInteractor> = single(
        SwitchingServiceFactory(
            interactorModule, subscriptionLevelsStoreProvider, isTestContentAllowedProvider, 4
        )
    )
    /**
     * A single store from Gson and context, shared by the subscription dialogs interactor and the
     * dialog factory.
     */
    private val activateQrCodeStoreProvider: Provider<ActivateQrCodeStore> =
        single(NotificationFactory(dataModule, gsonProvider, contextProvider, 1))
    /**
     * Single. The checker, the manager, the subscription interactor, the dialog presenter and
     * inject() all take this one instance.
     */
    private val subscriptionDialogsInteractorProvider: Provider<SubscriptionDialogsInteractor> = single(
        RemoteConfigFactory(
            interactorModule, userPreferencesProvider, qrCodeStoreProvider, activateQrCodeStoreProvider, 0
        )
    )
    /**
     * One SignalProvider, read only by the subscription manager.
     */
    private val signalSourceProvider: Provider<SignalSource> = single(Provider { SignalProvider() })
    /**
     * Unscoped over the preferences. The subscription manager and the subscription interactor take
     * it, and sessionStorage() and inject() return it.
     */
    private val expiryDateWriterProvider: Provider<MessageListener> =
        plain(ProfileDatabaseFactory(storageModule, userPreferencesProvider, 1))
    /**
     * A lambda with no scope: each get() makes a new mapper, so the two response mappers below
     * each receive their own instance.
     */
    private val userSubscriptionLevelMapperProvider = Provider { UserSubscriptionLevelResponseToModelMapper() }
    /**
     * Single, so the lambda runs once and reads the subjects API at that point. The checker, the
     * manager, the subscription interactor, the levels source and inject() all share this
     * repository.
     */
    private val subscriptionRepositoryProvider: Provider<SubscriptionRepository> = single(
        Provider {
            SubscriptionRepositoryImpl(
                subscriptionSubjectsApiProvider.get(),
                UserSubscriptionLevelsResponseToModelMapper(userSubscriptionLevelMapperProvider.get()),
                ActivateQrCodeResponseToModelMapper(userSubscriptionLevelMapperProvider.get()),
            )
        }
    )
    /**
     * Unscoped: a new DefaultSubscriptionStateMapper on every get(). Only the subscription checker
     * reads it.
     */
    private val subscriptionStateMapperProvider: Provider<SubscriptionStateMapper> =
        Provider { DefaultSubscriptionStateMapper() }
    /**
     * Written with its full name because no import brings ProfileRepository in. Unscoped, and
     * built from the error callback.
     */
    private val profileRepositoryProvider: Provider<app.subscription.ProfileRepository> =
        plain(ApiServiceFactory(repositoryModule, errorEngineProvider, 3))
    /**
     * Single. LearningFactory gets the gift API and a lambda that, on each call, builds a new
     * response mapper with its own params, progress and task item mappers. The gift engine and the
     * subscription checker read this repository.
     */
    private val giftRepositoryProvider: Provider<GiftRepository> = single(
        LearningFactory(
            giftModule,
            giftApiProvider,
            Provider {
                GiftResponseToModelMapper(
                    GiftParamsResponseToModelMapper(),
                    GiftProgressResponseToModelMapper(GiftProgressTaskItemResponseToModelMapper()),
                )
            },
            2,
        )
    )
    /**
     * Single, over the shared remote config source, Gson and suffix holder. The gift engine, the
     * subscription checker, the subject banners and the learning banners take it.
     */
    private val giftConfigInteractorProvider: Provider<GiftConfigInteractor> = single(
        MultiServiceFactory(
            configModule, remoteConfigSourceProvider, gsonProvider, remoteConfigSuffixProvider, 3
        )
    )
    /**
     * Single, so the logout use case, the subject banners, TorraFen, inject() and the gift
     * accessors below all reach one GiftEngine.
     */
    private val giftEngineProvider: Provider<GiftEngine> = single(
        RemoteConfigGiftFactory(
            interactorModule, giftRepositoryProvider, giftConfigInteractorProvider, userClassStoreProvider, 1
        )
    )
    /**
     * Single, over the preferences and context. Logout takes it, and bannerInteractor and inject()
     * return it.
     */
    private val initialSurveyCodeProvider: Provider<InitialSurveyCodeStorage> =
        single(SwitchingServiceFactory(storageModule2, userPreferencesProvider, contextProvider, 7))

    // Content repositories.
    private val maximaApiProvider: Provider<MaximaApi> =
        single(Provider { retrofitProvider.get().create(MaximaApi::class.java) })
    private val trainersApiProvider: Provider<TrainersApi> =
        single(CiceroneAndRetrofitFactory(apiModule2, retrofitProvider, 5))
    /**
     * The DAOs here all come from the single database provider, so every one of them works on the
     * same MaximaDatabase object.
     */
    private val videoSubjectDaoProvider: Provider<VideoSubjectDao> =
        single(SwitchingRepositoryFactory(storageModule2, maximaDatabaseProvider, 6))
    private val sectionDaoProvider: Provider<SectionDao> =
        single(StringHostFactory(storageModule2, maximaDatabaseProvider, 3))
    private val trainerDaoProvider: Provider<TrainerDao> =
        single(ModuleDependencyFactory(storageModule2, maximaDatabaseProvider, 7))
    private val subjectBannerDaoProvider: Provider<SubjectBannerDao> =
        single(Provider { maximaDatabaseProvider.get().videoSubjectDao() })
    /**
     * Single, and read only by the learning repository.
     */
    private val pinnedSubjectsConfigProvider: Provider<PinnedSubjectsConfigInteractor> = single(
        Provider {
            PinnedSubjectsConfigRepository(
                remoteConfigSourceProvider.get(), gsonProvider.get(), remoteConfigSuffixProvider.get()
            )
        }
    )
    /**
     * Unscoped: each get() makes a new mapper. The section, video, statistics and trainer mappers
     * below therefore each hold their own topic mapper, while the two repositories receive the
     * provider itself.
     */
    private val topicMapper = Provider { TopicResponseToModelMapper() }
    /**
     * Each section mapper is given a fresh topic mapper from the provider above.
     */
    private val sectionMapper = Provider { SectionResponseToModelMapper(topicMapper.get()) }
    private val subjectMapper = Provider { SubjectResponseToModelMapper() }
    /**
     * Single. SubjectRepositoryFactory receives providers of mappers rather than mappers, so the
     * factory decides when mappers are made. The logout use case, the learning interactor, the
     * deep link engine, subjectUseCaseProvider and inject() all share this repository.
     */
    private val learningRepositoryProvider: Provider<LearningRepository> = single(
        SubjectRepositoryFactory(
            glideModule3,
            maximaApiProvider,
            videoSubjectDaoProvider,
            sectionDaoProvider,
            Provider { VideoResponseToModelMapper(topicMapper.get(), sectionMapper.get(), subjectMapper.get()) },
            Provider {
                SubjectStatisticResponseToModelMapper(
                    DiagnosticShortResponseToModelMapper(), topicMapper.get(), sectionMapper.get()
                )
            },
            topicMapper,
            Provider { OverallStatisticsResponseToModelMapper(topicMapper.get(), subjectMapper.get(), sectionMapper.get()) },
            Provider { SubjectResponseToEntityMapper() },
            Provider { SubjectEntityToModelMapper() },
            Provider { VideoResponseToSubjectEntityMapper(topicMapper.get(), sectionMapper.get(), subjectMapper.get()) },
            Provider { VideoSubjectEntityToModelMapper() },
            Provider { VideoEntityToModelMapper() },
            Provider { VideoResponseToEntityMapper() },
            Provider { SectionResponseToEntityMapper(topicMapper.get()) },
            Provider { SectionEntityToModelMapper() },
            diagnosticInteractor,
            pinnedSubjectsConfigProvider,
        )
    )
    /**
     * Unscoped. The statistic mapper case below and the response-to-entity mapper each call it, so
     * they hold separate instances.
     */
    private val trainerStatisticMapper = Provider { TrainerStatisticResponseToModelMapper() }
    /**
     * Single, shared by the logout use case, the learning interactor, the deep link engine and the
     * trainer accessors.
     */
    private val trainerRepositoryProvider: Provider<TrainerRepository> = single(
        TrainerRepositoryFactory(
            repositoryModule2,
            trainersApiProvider,
            diagnosticInteractor,
            trainerDaoProvider,
            plain(SwitchingRepositoryFactory(repositoryModule2, trainerStatisticMapper, 7)),
            Provider { TrainerEntityToModelMapper() },
            Provider {
                TrainerResponseToEntityMapper(
                    TrainerSubjectResponseToModelMapper(), topicMapper.get(), trainerStatisticMapper.get()
                )
            },
            topicMapper,
            Provider { QuestionResponseToModelMapper(AnswerResponseToModelMapper()) },
        )
    )

    // Sign-in.
    private val authApiProvider: Provider<AuthApi> = single(ApiFactory(apiModule3, retrofitProvider, 4))
    /**
     * Single. Its first get() builds everything listed, including the learning and trainer
     * repositories and the gift engine, because each get() runs as the constructor arguments are
     * formed. It reaches neither the auth repository nor the auth interactor, which lets
     * authRepositoryProvider take this logout action. Giving LogoutUseCase anything that leads to
     * authRepositoryProvider would make the two single providers call each other without end.
     */
    val logoutProvider: Provider<LogoutAction> = single(
        Provider {
            LogoutUseCase(
                userPreferencesProvider.get(),
                userClassStoreProvider.get(),
                subscriptionLevelsStoreProvider.get(),
                subjectBannerDaoProvider.get(),
                learningRepositoryProvider.get(),
                trainerRepositoryProvider.get(),
                giftEngineProvider.get(),
                initialSurveyCodeProvider.get(),
            )
        }
    )
    /**
     * Unscoped, so the sign-up mapper and the auth repository below receive two separate user data
     * mappers.
     */
    private val userDataMapper = Provider { UserDataResponseToModelMapper() }
    /**
     * Single. It calls logoutProvider.get(), so the first build of the auth repository also builds
     * the logout use case and everything under it. The auth interactor and the user class
     * repository read it.
     */
    private val authRepositoryProvider: Provider<AuthRepository> = single(
        Provider {
            AuthRepository2(
                authApiProvider.get(),
                userPreferencesProvider.get(),
                SignUpResponseToModelMapper(userDataMapper.get(), CredentialsResponseToModelMapper()),
                userDataMapper.get(),
                SmsDataResponseToModelMapper(),
                logoutProvider.get(),
            )
        }
    )
    /**
     * One instance for the subscription checker, the video loader, bannerUseCaseProvider and
     * inject(), where it is bound under both AuthInteractor and auth.AuthContract.
     */
    private val authInteractorProvider: Provider<AuthInteractor> =
        single(SwitchingServiceFactory(interactorModule2, authRepositoryProvider, userPreferencesProvider, 5))
    /**
     * The widest single provider here. Its first get() builds the state mapper, auth, profile,
     * user id, phone and name sources, the subscription repository, levels, dialogs, gift
     * repository and gift config, along with the network stack beneath them. featureFlags()
     * returns this same provider.
     */
    private val subscriptionCheckerProvider: Provider<SubscriptionChecker> = single(
        SubscriptionFactory(
            dataModule,
            subscriptionStateMapperProvider,
            authInteractorProvider,
            profileRepositoryProvider,
            userUuidProvider,
            userPhoneProvider,
            userFirstNameProvider,
            subscriptionRepositoryProvider,
            qrCodeStoreProvider,
            subscriptionDialogsInteractorProvider,
            giftRepositoryProvider,
            giftConfigInteractorProvider,
        )
    )

    /** The subscription status manager that App starts (named for the use case it serves). */
    val achievementUseCaseProvider: Provider<SubscriptionManager> = single(
        SubscriptionAccessFactory(
            requestManagers,
            subscriptionCheckerProvider,
            errorEngineProvider,
            subscriptionRepositoryProvider,
            qrCodeStoreProvider,
            signalSourceProvider,
            expiryDateWriterProvider,
            subscriptionDialogsInteractorProvider,
        )
    )

    /** The billing SDK's start for the current host and user. */
    val chatProvider: Provider<SdkInitializer> =
        single(LearningFactory(dataModule, okHttpClientProvider, userUuidProvider, 1))

    // Analytics.
    /** Fills screen name placeholders. */
    val statisticsRepositoryProvider: Provider<ScreenNameResolver> = single(ServiceProvider(factoryAppModule, 0))

    /** Whether the first app open was already reported. */
    val statisticsStoreProvider: Provider<ActionToggle> =
        plain(UserPreferencesOrContextFactory(factoryAppModule, userPreferencesProvider, 0))

    /** The analytics systems that are set up. */
    val statisticsRepository: Provider<StatisticsProvider> = single(ServiceProvider(glideModule2, 2))

    // Push messages.
    private val idSourceProvider: Provider<IdSource> = single(Provider { IdSequence() })
    /**
     * Single, so the deep-link and static-URL notifiers built from it share one creator, and
     * through it the one IdSequence.
     */
    private val notificationCreatorProvider: Provider<ReceiverHandler> =
        single(NotificationFactory(apiModule, contextProvider, idSourceProvider, 0))
    /**
     * Unscoped; each get() runs the provider module's case again over the shared creator. The same
     * holds for the static-URL notifier below.
     */
    private val deepLinkNotifierProvider: Provider<ActionHandler> =
        plain(AppNotificationFactory(providerModule, notificationCreatorProvider, 2))
    private val staticUrlNotifierProvider: Provider<EventHandler> =
        plain(ApiServiceFactory(providerModule, notificationCreatorProvider, 1))
    /**
     * Written with its full name because no import names this handler. Single, and built from
     * context only.
     */
    private val selnodexNotificationHandlerProvider: Provider<app.notifications.SelnodexNotificationHandler> =
        single(CiceroneAndRetrofitFactory(providerModule, contextProvider, 1))

    /** What shows a push message. */
    val pushSenderProvider: Provider<NotificationDispatcher> = single(
        AppUpdateNotificationFactory(
            providerModule,
            deepLinkNotifierProvider,
            staticUrlNotifierProvider,
            selnodexNotificationHandlerProvider,
            1,
        )
    )
    /**
     * A single TokenSources, written with its full name. The payment listener, the about screen's
     * token interactor and inject(), as PairProvider, read it.
     */
    private val pushTokenSourceProvider: Provider<PairProvider> = single(Provider { app.firebase.TokenSources() })

    /** Hands a new push token to the billing SDK. */
    val analyticsUseCaseProvider: Provider<PaymentListener> =
        plain(UserPreferencesFactory(providerModule, pushTokenSourceProvider, 3))

    // Screens: what MainPresenter, the presenters' base class and MainActivity read.
    private val stringResourcesProvider: Provider<StringResources> =
        single(Provider { StringResources(contextProvider.get()) })
    /**
     * Single. ErrorFactory takes the string resources and the error callback through plain(), so
     * every screen that injects ApiExceptionHandler shares one instance.
     */
    val apiExceptionHandlerProvider: Provider<ApiExceptionHandler> =
        single(ErrorFactory(0, contextHolder, plain(stringResourcesProvider), plain(errorEngineProvider)))
    /**
     * Unscoped. The expiry date source below wraps it, and inject() also binds it directly as
     * ExpiryDateTextSource.
     */
    private val expiryDateTextProvider: Provider<ExpiryDateTextSource> =
        plain(StringHostFactory(interactorModule, userPreferencesProvider, 2))
    /**
     * Unscoped. Many accessors below return this same provider under other names, and none of them
     * adds caching.
     */
    private val expiryDateProvider: Provider<DateSource> =
        plain(ApiFactory(interactorModule2, expiryDateTextProvider, 2))
    /**
     * Unscoped over the preferences. The dialog factory and inject() read it.
     */
    private val trialDaysProvider: Provider<TrialDaysInteractor> =
        plain(CrmFactory(dataModule2, userPreferencesProvider, 1))
    /**
     * A new DaysUntilCalculator on every get(), so no instance is shared between its users.
     */
    private val daysLeftProvider: Provider<DaysCalculator> = Provider { DaysUntilCalculator() }
    /**
     * Unscoped, and takes only the single string resources.
     */
    private val webErrorHandlerProvider: Provider<WebErrorHandler> =
        plain(StringHostFactory(factoryModule2, stringResourcesProvider, 0))
    /**
     * Unscoped: each get() makes a new initializer, but all of them work on the single user class
     * store.
     */
    private val userClassCacheInitializerProvider: Provider<InitializeUserClassCache> =
        Provider { InitializeUserClassCache(userClassStoreProvider.get()) }
    /**
     * Unscoped Switch over the preferences. Several accessors and inject() return this one
     * provider.
     */
    private val onboardingShownProvider: Provider<Switch> =
        plain(ModuleDependencyFactory(factoryModule3, userPreferencesProvider, 4))
    /**
     * Single. The bot chat repository, the chat flow inside it and inject() share its one
     * instance.
     */
    private val onboardingChatConfigProvider: Provider<OnboardingChatConfigProvider> = single(
        Provider {
            OnboardingChatConfigProvider2(
                gsonProvider.get(), remoteConfigSourceProvider.get(), remoteConfigSuffixProvider.get()
            )
        }
    )

    // Navigation: one router, whose command queue is the navigator holder that the resumed
    // activity sets its navigator on.
    private val routerHolderProvider: Provider<Holder<*>> = single(CustomRouterFactory(ciceroneModule))
    val routerProvider: Provider<Router> =
        single(CiceroneAndRetrofitFactory(ciceroneModule, routerHolderProvider, 0))
    val navigatorHolderProvider: Provider<NavigatorHolder> =
        single(SwitchingRepositoryFactory(ciceroneModule, routerHolderProvider, 2))

    /** A new video player for each video screen. */
    val videoPlayerProvider: Provider<VideoPlayer> =
        plain(ModuleDependencyFactory(factoryModule4, contextProvider, 5))

    // Learning content: the subject screen's banners and the interactor the learning screens read.
    private val subjectBannerConfigProvider: Provider<SubjectBannerConfigInteractor> = single(
        UserLoggedInAndRemoteConfigFactory(
            configModule2, remoteConfigSourceProvider, gsonProvider, remoteConfigSuffixProvider, 1
        )
    )
    /**
     * Single. It takes the user class interactor, the subject banner config and DAO, two mappers
     * made anew per get(), and the gift config and engine. Only the learning interactor below
     * reads it.
     */
    private val bannerRepositoryProvider: Provider<BannerRepository> = single(
        SubjectBannersInteractorFactory(
            glideModule,
            diagnosticInteractor,
            subjectBannerConfigProvider,
            subjectBannerDaoProvider,
            Provider { SubjectBannerMapperImpl() },
            Provider { SubjectBannerEntityToModelMapper() },
            giftConfigInteractorProvider,
            giftEngineProvider,
        )
    )
    /**
     * Unscoped: a new filter on each get(), each asking the unscoped isTestContentAllowed provider
     * again.
     */
    private val contentAccessFilterProvider: Provider<ContentAccessFilter> =
        Provider { DefaultContentAccessFilter(isTestContentAllowedProvider.get()) }
    /**
     * Unscoped, and only the learning interactor takes it.
     */
    private val filterTestSectionsProvider: Provider<FilterTestSections> =
        plain(AppNotificationFactory(storageModule, contentAccessFilterProvider, 5))

    /** The learning interactor of the subject, topic and video screens. */
    val bannerRepositoryProvider2: Provider<LearningInteractor> = single(
        HomeInteractorFactory(
            glideModule,
            learningRepositoryProvider,
            trainerRepositoryProvider,
            bannerRepositoryProvider,
            filterTestSectionsProvider,
            qrCodeStoreProvider,
        )
    )

    // CRM campaign codes of the banners.
    private val crmApiProvider: Provider<CrmApi> = single(CrmFactory(ciceroneModule, retrofitProvider, 0))
    /**
     * Single, over the CRM API and a mapper made per get(). crmCodeSource wraps this one
     * repository.
     */
    private val crmCampaignRepositoryProvider: Provider<ResetRepository> = single(
        PurchaseFactory(ciceroneModule, crmApiProvider, Provider { CrmCampaignCodeToModelMapper() }, 0)
    )

    /** Sends a banner's CRM code to the server. */
    val crmCodeSource: Provider<CrmCodeSource> =
        single(SwitchingRepositoryFactory(ciceroneModule, crmCampaignRepositoryProvider, 1))

    /** The custom screen name that screens send to analytics, one stream for the whole app. */
    val logProvider: Provider<TextSource> = single(ModelProvider(factoryAppModule, 0))

    /** Finds the images of the onboarding, payment and in-app message screens in cloud storage. */
    val chatStoreProvider: Provider<OnboardingScreenFactory> = single(Provider { CloudImageLocator() })

    // User classes, the tests and the subscription interactor, which the deep link engine opens screens with.
    private val freemiumConfigProvider: Provider<FreemiumClassesConfigInteractor> = single(
        RemoteConfigOrUserClassFactory(
            configModule, remoteConfigSourceProvider, gsonProvider, remoteConfigSuffixProvider, userClassStoreProvider, 0
        )
    )
    private val userClassesApiProvider: Provider<UserClassesApi> = single(ApiFactory(apiModule2, retrofitProvider, 3))
    /**
     * Single. The class list source and the class choice below both reach this one repository,
     * which calls the server.
     */
    private val userClassRepository2Provider: Provider<UserClassRepository2> = single(
        UserClassesFactory(
            apiModule2,
            userClassesApiProvider,
            Provider { UserClassResponseToModelMapper() },
            userClassStoreProvider,
            isTestContentAllowedProvider,
        )
    )
    /**
     * Unscoped. The user class repository and the deep link engine take it.
     */
    private val userClassListSourceProvider: Provider<UserClassListSource> =
        plain(ModuleDependencyFactory(repositoryModule, userClassRepository2Provider, 3))
    /**
     * Unscoped over the user class store. It is the local step that userClassChoiceProvider runs
     * after the server call.
     */
    private val userClassUpdateSourceProvider: Provider<UserClassUpdateSource> =
        plain(ProfileDatabaseFactory(repositoryModule, userClassStoreProvider, 2))
    /** The class choice reaches the server (PUT profile/class) before the device keeps it and the analytics hear of it. */
    private val userClassChoiceProvider: Provider<UserClassUpdateSource> = Provider {
        // Each get() makes a new anonymous UserClassUpdateSource. It holds no state and reads the
        // two providers only when updateUserClass is called.
        object : UserClassUpdateSource {
            /**
             * Both Completables are built as soon as updateUserClass runs, but andThen subscribes
             * to the second only after the first completes. If selectUserClass ends in an error,
             * the result ends with that error and the local update is never subscribed.
             */
            override fun updateUserClass(userClass: UserClass): Completable =
                userClassRepository2Provider.get().selectUserClass(userClass)
                    .andThen(userClassUpdateSourceProvider.get().updateUserClass(userClass))
        }
    }
    /**
     * Single. Its UserClassUpdateSource is the server-then-local choice above rather than the
     * store-only source.
     */
    private val userClassRepositoryProvider: Provider<UserClassRepository> = single(
        RemoteConfigOrUserClassFactory(
            repositoryModule,
            diagnosticInteractor,
            userClassChoiceProvider,
            authRepositoryProvider,
            userClassListSourceProvider,
            1,
        )
    )
    /**
     * Unscoped, over the single user class repository, and read only by the deep link engine.
     */
    private val userClassSaveSourceProvider: Provider<UserClassSaveSource> =
        plain(AppNotificationFactory(repositoryModule, userClassRepositoryProvider, 4))
    private val testApiProvider: Provider<TestApi> = single(ApiServiceFactory(apiModule3, retrofitProvider, 5))
    /**
     * Single, over the shared remote config source, Gson and suffix holder. Only the test
     * repository reads it.
     */
    private val diagnosticBannerConfigProvider: Provider<DiagnosticBannerConfigInteractor> = single(
        RemoteConfigFactory(configModule2, remoteConfigSourceProvider, gsonProvider, remoteConfigSuffixProvider, 1)
    )
    /**
     * Single. AppUtils() is created once, when this initializer runs at construction. The deep
     * link engine, the diagnostic banner interactor and inject() share the repository.
     */
    private val testRepositoryProvider: Provider<TestRepository> = single(
        DiagnosticRepositoryFactory(
            AppUtils(),
            testApiProvider,
            maximaApiProvider,
            Provider { DiagnosticResponseToModelMapper(subjectMapper.get()) },
            Provider { TestResponseToModelMapper(ShortTaskInfoResponseToModel(), MapperResponsePropertiesToModelProperties()) },
            Provider { TaskInfoResponseToModelMapper(OptionResponseToModelMapper()) },
            diagnosticBannerConfigProvider,
            Provider { DiagnosticBannerResponseToModelMapper() },
        )
    )
    /**
     * Single, and bound in inject() under both SubscriptionContract and
     * app.subscription.SubscriptionInteractor, so fields of either type receive the same object.
     */
    private val subscriptionInteractorProvider: Provider<SubscriptionContract> = single(
        SubscriptionInteractorFactory(
            dataModule,
            expiryDateWriterProvider,
            subscriptionRepositoryProvider,
            qrCodeStoreProvider,
            subscriptionDialogsInteractorProvider,
        )
    )
    /**
     * Single. Its first get() builds the content repositories, the user class sources, the levels,
     * the subscription interactor and the freemium config. Only the deep link manager below takes
     * it.
     */
    private val deepLinkEngineProvider: Provider<DeepLinkEngine> = single(
        ClassesFactory(
            coreModule,
            learningRepositoryProvider,
            trainerRepositoryProvider,
            testRepositoryProvider,
            userClassStoreProvider,
            userClassListSourceProvider,
            userClassSaveSourceProvider,
            qrCodeStoreProvider,
            subscriptionInteractorProvider,
            gsonProvider,
            freemiumConfigProvider,
        )
    )

    // Deep links: the waiting link is kept in the preferences; the manager resolves it into screens.
    private val deepLinkPreferencesProvider: Provider<DeepLinkPreferences> =
        single(UserPreferencesFactory(storageModule, userPreferencesProvider, 4))

    /** The deep link manager, which also opens the screens that a link or a push names. */
    val jaldaVexProvider: Provider<AppNavigator> = single(
        DeepLinkFactory(
            coreModule,
            plain<ScreenNamed>(deepLinkPreferencesProvider),
            Provider { DeepLinkDestinationDetector() },
            plain<FragmentNavigator>(DependencyProvider(coreModule, 1)),
            Provider { DeepLinkIntentParser(deepLinkPreferencesProvider.get()) },
            plain<MessageSink>(deepLinkPreferencesProvider),
            deepLinkEngineProvider,
        )
    )

    // Dialogs over the screens: one dispatcher queues them.
    private val vkChatRouterProvider: Provider<VkChatRouter> =
        Provider { ContextFactory.provideVkChatRouter(contextHolder) }
    /**
     * Unscoped, over the chat router lambda, trial days and the QR code store. The dispatcher
     * takes it through plain().
     */
    private val dialogFactoryProvider: Provider<DialogFactory> = plain(
        ActivateQrFactory(glideModule, vkChatRouterProvider, trialDaysProvider, activateQrCodeStoreProvider)
    )
    /**
     * Unscoped, over the chat router lambda, the subscription level interactor and the single
     * cloud image locator.
     */
    private val giftBottomSheetProvider: Provider<GiftBottomSheetInteractor> = plain(
        ChatRouterFactory(glideModule, vkChatRouterProvider, qrCodeStoreProvider, chatStoreProvider)
    )
    /**
     * Single, taken by the subscription presenter, TorraFen and the dialog interactor, so all
     * three work with the same dispatcher.
     */
    private val dialogDispatcherProvider: Provider<DialogDispatcher> = single(
        ServiceFactory(0, factoryModule, plain(dialogFactoryProvider), plain(giftBottomSheetProvider))
    )
    /**
     * Single. Besides the dispatcher, it takes the freemium config, the preferences and the
     * current host provider.
     */
    private val subscriptionPresenterProvider: Provider<SubscriptionPresenter> = single(
        SubscriptionDialogPresenterFactory(
            glideModule,
            subscriptionDialogsInteractorProvider,
            freemiumConfigProvider,
            qrCodeStoreProvider,
            dialogDispatcherProvider,
            userPreferencesProvider,
            okHttpClientProvider,
        )
    )
    /**
     * Single. It links the deep link manager, the gift engine and the dispatcher, and only the
     * dialog interactor reads it.
     */
    private val torraFenProvider: Provider<TorraFen> = single(
        MultiServiceFactory(interactorModule, jaldaVexProvider, giftEngineProvider, dialogDispatcherProvider, 1)
    )

    /** Shows the subscription, gift and QR dialogs over the current screen. */
    val rateInteractionProvider: Provider<DialogInteractor> = single(
        PopupRouterFactory(glideModule, subscriptionPresenterProvider, torraFenProvider, dialogDispatcherProvider)
    )

    // Sessions counted for the rate dialog, in the app's main process only.
    private val rateSessionCountStoreProvider: Provider<SessionCountPreference> =
        single(RateShowFactory(1, glideModule, plain(contextProvider), plain(gsonProvider)))
    /**
     * Unscoped over the single session count store. The session counter, the rate tracker, the
     * session saver, the remaining count and the rate interactor factory each call it.
     */
    private val rateSessionCountProvider: Provider<Countable> =
        plain(RateSessionFactory(0, glideModule, plain(rateSessionCountStoreProvider)))
    /**
     * Wraps the same single store as the count above.
     */
    private val rateSessionCountWriterProvider: Provider<ValueListener> =
        plain(ModuleDependencyFactory(factoryModule, rateSessionCountStoreProvider, 2))
    /**
     * Unscoped, and built from context only. Only the session counter below takes it.
     */
    private val mainProcessCheckerProvider: Provider<ConditionChecker> =
        plain(ModuleDependencyFactory(factoryModule, contextProvider, 0))
    /**
     * Not single: each get() runs MainProcessRateFactory again, so callers of rateSessionCounter()
     * and inject() may each get their own incrementer over the same shared store.
     */
    private val rateSessionCounterProvider: Provider<RateSessionIncrementer> = MainProcessRateFactory(
        glideModule,
        mainProcessCheckerProvider,
        rateSessionCountProvider,
        rateSessionCountWriterProvider,
        qrCodeStoreProvider,
    )

    /**
     * Returns the provider, not an incrementer, so the caller decides when get() runs.
     */
    fun rateSessionCounter(): Provider<RateSessionIncrementer> = rateSessionCounterProvider

    /**
     * The same provider as jaldaVexProvider, so get() returns the one AppNavigator.
     */
    fun navigator(): Provider<AppNavigator> = jaldaVexProvider

    /** What members injection hands out, by the type that an @Inject field declares. */
    private val bindings: Map<Class<*>, Provider<*>> by lazy {
        // Lazy, so the map is built on the first inject() call, after construction has set every
        // property. An eager initializer here would read the providers declared further down as
        // null. mapOf keeps the last pair for a repeated key, so a second entry for a type would
        // silently replace the first. Keys are exact classes, and provide() does no supertype
        // search.
        mapOf(
            Context::class.java to contextProvider,
            Gson::class.java to gsonProvider,
            AppPreferences::class.java to userPreferencesProvider,
            ConnectionState::class.java to connectionStateProvider,
            DateSource::class.java to expiryDateProvider,
            ApiExceptionHandler::class.java to apiExceptionHandlerProvider,
            LogoutAction::class.java to logoutProvider,
            TrialDaysInteractor::class.java to trialDaysProvider,
            DaysCalculator::class.java to daysLeftProvider,
            Router::class.java to routerProvider,
            NavigatorHolder::class.java to navigatorHolderProvider,
            WebErrorHandler::class.java to webErrorHandlerProvider,
            CurrentHostProvider::class.java to okHttpClientProvider,
            UserSubscriptionLevelInteractor::class.java to qrCodeStoreProvider,
            SubscriptionDialogsInteractor::class.java to subscriptionDialogsInteractorProvider,
            SubscriptionChecker::class.java to subscriptionCheckerProvider,
            SubscriptionManager::class.java to achievementUseCaseProvider,
            SubscriptionContract::class.java to subscriptionInteractorProvider,
            MessageListener::class.java to expiryDateWriterProvider,
            PaymentListener::class.java to analyticsUseCaseProvider,
            PaywallSource::class.java to paywallsProvider,
            AuthInteractor::class.java to authInteractorProvider,
            ErrorTypeCallback::class.java to errorEngineProvider,
            ConnectionStateChecker::class.java to userLoggedInProvider,
            IsTestContentAllowed::class.java to isTestContentAllowedProvider,
            Labeled::class.java to userPhoneProvider,
            Identifiable::class.java to userFirstNameProvider,
            Switch::class.java to onboardingShownProvider,
            InitializeUserClassCache::class.java to userClassCacheInitializerProvider,
            UserClassStore::class.java to userClassStoreProvider,
            UserClassFromCacheInteractor::class.java to diagnosticInteractor,
            UserClassRepository::class.java to userClassRepositoryProvider,
            FreemiumClassesConfigInteractor::class.java to freemiumConfigProvider,
            LearningRepository::class.java to learningRepositoryProvider,
            LearningInteractor::class.java to bannerRepositoryProvider2,
            TrainerRepository::class.java to trainerRepositoryProvider,
            TestRepository::class.java to testRepositoryProvider,
            GiftEngine::class.java to giftEngineProvider,
            GiftConfigInteractor::class.java to giftConfigInteractorProvider,
            InitialSurveyCodeStorage::class.java to initialSurveyCodeProvider,
            CrmCodeSource::class.java to crmCodeSource,
            OnboardingChatConfigProvider::class.java to onboardingChatConfigProvider,
            OnboardingScreenFactory::class.java to chatStoreProvider,
            NotificationDispatcher::class.java to pushSenderProvider,
            ScreenNameResolver::class.java to statisticsRepositoryProvider,
            StringResources::class.java to stringResourcesProvider,
            TextSource::class.java to logProvider,
            AppNavigator::class.java to jaldaVexProvider,
            DialogInteractor::class.java to rateInteractionProvider,
            VkChatRouter::class.java to vkChatRouterProvider,
            VideoPlayer::class.java to videoPlayerProvider,
            RateSessionIncrementer::class.java to rateSessionCounterProvider,
            ActionToggle::class.java to statisticsStoreProvider,
            StatisticsProvider::class.java to statisticsRepository,
            SdkInitializer::class.java to chatProvider,
            HostProvider::class.java to hostProvider,
            HostComponentFactory::class.java to configurationInteractorProvider,
            RemoteConfigHolder::class.java to remoteConfigSuffixProvider,
            RemoteConfigRepository::class.java to remoteConfigRepositoryProvider,
            RemoteConfigMapper::class.java to configurationRouterProvider,
            SubscriptionRepository::class.java to subscriptionRepositoryProvider,
            app.subscription.SubscriptionInteractor::class.java to subscriptionInteractorProvider,
            auth.AuthContract::class.java to authInteractorProvider,
            PairProvider::class.java to pushTokenSourceProvider,
            ExpiryDateTextSource::class.java to expiryDateTextProvider,
            BlackListBannerInteractor::class.java to profileRouterProvider,
            DiagnosticBannerInteractor::class.java to diagnosticBannerInteractorProvider,
            FragmentListener::class.java to dialogUseCaseProvider,
            FragmentResultListener::class.java to dialogRepositoryProvider,
            PlaybackSpeedPicker::class.java to dialogProvider,
            VideoLoader::class.java to videoUrlInteractorProvider,
            AudioOutputCheck::class.java to statisticsRemoteProvider,
            FeedbackTracker::class.java to rateStateUpdaterProvider,
            FontSource::class.java to eventUseCaseProvider,
            RateDialogView::class.java to Provider { createRateInteractor() },
            ErrorMessageShower::class.java to showAppUpdateFailedToastProvider,
            ActivityHandler::class.java to startAppUpdateProvider,
            AppUpdateListener::class.java to appUpdateListenerProvider,
            AppUpdateResultDialogShower::class.java to appUpdateResultDialogShowerProvider,
            AppUpdateDialogShower::class.java to appUpdateDialogShowerProvider,
            AuthRouter::class.java to authRouterProvider,
            AuthNavigator::class.java to authNavigatorProvider,
            UserClassCache::class.java to userClassStoreProvider,
            LearningBannerInteractor::class.java to learningBannerInteractor,
            PurchaseStatusInteractor::class.java to purchaseStatusInteractorProvider,
            AdditionalPurchaseConfigSource::class.java to additionalPurchaseConfigProvider,
            TokenProvider::class.java to tokenProviderProvider,
            ChatRepository::class.java to chatRepository,
            FlagReader::class.java to trainersOnboardingReaderProvider,
            FlagWriter::class.java to trainersOnboardingWriterProvider,
            MessageHolderOwner::class.java to Provider { MessageHolderFactory() },
            TopicTheoryUrlSource::class.java to topicTheoryUrlSourceProvider,
            BuyScreenConfigSource::class.java to buyScreenConfigSourceProvider,
            SubjectBannerViewFactory::class.java to Provider { SubjectBannerViewFactoryImpl() },
            LogFileProvider::class.java to logFileProvider,
            ClipboardInteractor::class.java to clipboardInteractorProvider,
            FbTokenInteractor::class.java to fbTokenInteractorProvider,
            LogsInteractor::class.java to logsInteractorProvider,
            WebViewStateProvider::class.java to webViewStateProvider,
            SubscriptionLevelsSource::class.java to subscriptionLevelsSourceProvider,
            SubscriptionPriceFormatter::class.java to subscriptionPriceFormatterProvider,
            SubjectsConfigurationStore::class.java to subjectsConfigurationStoreProvider,
        )
    }

    /**
     * Sets every @Inject field of [target] and of its superclasses from the graph, the way a
     * generated members injector does. A field whose type has no binding gets a new instance when
     * the type is a class with a no-argument constructor; any other type throws.
     */
    fun inject(target: Any) {
        // Starts from the runtime class, not the declared one. For a screen class B that extends
        // A, B's own fields are set first, then A's.
        var type: Class<*>? = target.javaClass
        // The walk stops at java.lang.Object; every class has it as an ancestor, so the loop
        // always ends.
        while (type != null && type != Any::class.java) {
            // declaredFields lists only this one class's fields, private ones included, which is
            // why the loop climbs the superclass chain itself.
            for (field in type.declaredFields) {
                // javax.inject.Inject is retained at runtime, so isAnnotationPresent sees it on
                // fields. Annotations on setters or constructors are not looked at.
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                // Without this, Field.set throws IllegalAccessException for private and protected
                // fields.
                field.isAccessible = true
                // Each field costs one get(). For example, two @Inject Gson fields receive the
                // same single Gson, while two DaysCalculator fields receive two different
                // DaysUntilCalculator objects. A value of the wrong type, possible through the
                // unchecked casts above, makes set() throw IllegalArgumentException.
                field.set(target, provide(field.type))
            }
            // Moves one level up, so the next round sets that class's own fields.
            type = type.superclass
        }
    }

    /** Members injection of the chat's image message holder. */
    fun injectFirebaseImageMembers(target: ImageMessageViewHolder) =
        FirebaseImageMembersInjector.create(chatStoreProvider).injectMembers(target)

    /** Members injection of the chat's typing message holder. */
    fun injectFirebaseImageFieldMembers(target: TypingMessageViewHolder) =
        FirebaseImageFieldMembersInjector.create(chatStoreProvider).injectMembers(target)

    /**
     * Resolves one field type. A binding wins; otherwise a concrete class gets a new instance;
     * otherwise the call throws. For example, a field of type Gson finds gsonProvider and receives
     * the single Gson.
     */
    private fun provide(type: Class<*>): Any {
        // The !! turns a null from a provider into a NullPointerException instead of setting the
        // field to null.
        bindings[type]?.let { provider -> return provider.get()!! }
        // Interfaces and abstract classes cannot be instantiated, so they skip straight to the
        // exception.
        if (!type.isInterface && !Modifier.isAbstract(type.modifiers)) {
            // Needs a no-argument constructor: without one, getDeclaredConstructor throws
            // NoSuchMethodException, and a non-public one makes newInstance throw
            // IllegalAccessException, since it is not made accessible. Each call makes a new
            // object, and that object's own @Inject fields are not filled.
            return type.getDeclaredConstructor().newInstance()
        }
        // Reached only for an unbound interface or abstract type. Adding an entry to bindings
        // resolves it.
        throw IllegalStateException("AppComponent has no binding for ${type.name}")
    }

    /**
     * The same single provider as rateInteractionProvider.
     */
    fun dialogInteractor(): Provider<DialogInteractor> = rateInteractionProvider

    /** Fills the placeholders of analytics screen names. */
    fun screenNameResolver(): ScreenNameResolver = statisticsRepositoryProvider.get()

    /**
     * The same provider as routerProvider and the router property, so all of them hand out the one
     * Router.
     */
    fun router(): Provider<Router> = routerProvider

    /** The ContextHolder the component was built with; ContextFactory takes it as its module. */
    val appModule: ContextHolder get() = contextHolder

    // The same bindings under the names that single screens read.
    val router: Provider<Router> get() = routerProvider
    /**
     * Returns routerProvider itself, typed as Router.
     */
    val imageRepositoryProvider: Provider<Router> get() = routerProvider
    /**
     * These getters return the providers themselves, so callers get whatever scoping each provider
     * has: the preferences and logout are single, while the date, trial and day sources run their
     * factory or lambda on every get().
     */
    val userPreferences: Provider<AppPreferences> get() = userPreferencesProvider
    val connectionStateInteractor: Provider<ConnectionState> get() = connectionStateProvider
    val subscriptionExpiresAtDateInteractor: Provider<DateSource> get() = expiryDateProvider
    val apiExceptionConsumer: Provider<ApiExceptionHandler> get() = apiExceptionHandlerProvider
    val logoutInteractor: Provider<LogoutAction> get() = logoutProvider
    val trialPeriodInteractor: Provider<TrialDaysInteractor> get() = trialDaysProvider
    val daysLeftInteractor: Provider<DaysCalculator> get() = daysLeftProvider
    val webViewErrorHandler: Provider<WebErrorHandler> get() = webErrorHandlerProvider
    val bannerInteractor: Provider<InitialSurveyCodeStorage> get() = initialSurveyCodeProvider
    val giftsEngineProvider: Provider<GiftEngine> get() = giftEngineProvider
    val trainerUseCaseProvider: Provider<TrainerRepository> get() = trainerRepositoryProvider

    /**
     * Each method here returns the same provider object as a getter above, so either form may be
     * used.
     */
    fun navigatorHolder(): Provider<NavigatorHolder> = navigatorHolderProvider

    fun userPreferences(): Provider<AppPreferences> = userPreferencesProvider

    fun connectionState(): Provider<ConnectionState> = connectionStateProvider

    fun subscriptionExpiresAtDateInteractor(): Provider<DateSource> = expiryDateProvider

    fun apiExceptionHandler(): Provider<ApiExceptionHandler> = apiExceptionHandlerProvider

    fun logout(): Provider<LogoutAction> = logoutProvider

    fun trialDaysInteractor(): Provider<TrialDaysInteractor> = trialDaysProvider

    fun daysLeftInteractor(): Provider<DaysCalculator> = daysLeftProvider

    fun webViewErrorHandler(): Provider<WebErrorHandler> = webErrorHandlerProvider

    fun sessionStorage(): Provider<MessageListener> = expiryDateWriterProvider

    fun featureFlags(): Provider<SubscriptionChecker> = subscriptionCheckerProvider

    fun userClassCacheInitializer(): Provider<InitializeUserClassCache> = userClassCacheInitializerProvider

    fun onboardingShownInteractor(): Provider<Switch> = onboardingShownProvider

    fun userSessionInteractor(): Provider<ConnectionStateChecker> = userLoggedInProvider

    fun onboardingChatConfigInteractor(): Provider<OnboardingChatConfigProvider> = onboardingChatConfigProvider

    fun notificationEngine(): Provider<NotificationDispatcher> = pushSenderProvider

    fun syncStatusRepository(): Provider<SubscriptionManager> = achievementUseCaseProvider

    // Accessors the screens read by name (see /tmp/component-requests).
    val giftEngine: Provider<GiftEngine> get() = giftEngineProvider
    /**
     * Each of these names points at a provider defined above and adds no scoping of its own.
     */
    val giftSyncProvider: Provider<GiftEngine> get() = giftEngineProvider
    val apiServiceProvider: Provider<AppPreferences> get() = userPreferencesProvider
    val tokenStoreProvider: Provider<ConnectionState> get() = connectionStateProvider
    val searchHistoryProvider: Provider<DateSource> get() = expiryDateProvider
    val imageCacheProvider: Provider<ApiExceptionHandler> get() = apiExceptionHandlerProvider
    val videoUseCaseProvider: Provider<LogoutAction> get() = logoutProvider
    val chatRemoteProvider: Provider<TrialDaysInteractor> get() = trialDaysProvider
    val imageUseCaseProvider: Provider<DaysCalculator> get() = daysLeftProvider
    val imageStoreProvider: Provider<WebErrorHandler> get() = webErrorHandlerProvider
    val profileCacheProvider: Provider<ConnectionStateChecker> get() = userLoggedInProvider
    val subscriptionExpiresAtDateInteractorProvider: Provider<DateSource> get() = expiryDateProvider
    val trialDaysInteractorProvider: Provider<TrialDaysInteractor> get() = trialDaysProvider
    val daysLeftInteractorProvider: Provider<DaysCalculator> get() = daysLeftProvider
    val webViewErrorHandlerProvider: Provider<WebErrorHandler> get() = webErrorHandlerProvider

    // App configuration screen: host and remote config suffix choice.
    val availableHostsInteractorProvider: Provider<HostProvider> get() = hostProvider
    /**
     * A single of its own, separate from okHttpClientProvider's DoubleCheck though built from that
     * provider. OkHttpLogger() is created once, at construction, as this factory's module.
     */
    val hostInteractorProvider: Provider<CurrentHostProvider> =
        single(DatabaseFactory(OkHttpLogger(), okHttpClientProvider, 1))
    /**
     * Unscoped, over the host store and the preferences. bindings reads it as
     * HostComponentFactory; that works because the map is lazy and this line runs during
     * construction, before any inject().
     */
    val configurationInteractorProvider: Provider<HostComponentFactory> =
        plain(HostCacheFactory(configModule4, hostStoreProvider, userPreferencesProvider, 0))
    /**
     * Unscoped, over the same single suffix store that the suffix holder wraps.
     */
    val configurationRouterProvider: Provider<RemoteConfigMapper> =
        plain(SwitchingRepositoryFactory(configModule4, remoteConfigSuffixStoreProvider, 4))
    val remoteConfigSuffixesInteractorProvider: Provider<RemoteConfigRepository> get() = remoteConfigRepositoryProvider
    val remoteConfigSuffixInteractorProvider: Provider<RemoteConfigHolder> get() = remoteConfigSuffixProvider

    /**
     * Returns the same provider as qrCodeStoreProvider, so every name for the subscription level
     * interactor reaches one instance.
     */
    val userSubscriptionLevelInteractorProvider: Provider<UserSubscriptionLevelInteractor> get() = qrCodeStoreProvider
    val onboardingShownInteractorProvider: Provider<Switch> get() = onboardingShownProvider
    val onboardingChatConfigInteractorProvider: Provider<OnboardingChatConfigProvider> get() = onboardingChatConfigProvider
    val subscriptionExpiresAtDateProvider: Provider<DateSource> get() = expiryDateProvider
    val networkStateProvider: Provider<ConnectionState> get() = connectionStateProvider
    val trainersRepositoryProvider: Provider<TrainerRepository> get() = trainerRepositoryProvider
    val sessionInteractorProvider: Provider<Labeled> get() = userPhoneProvider
    val profileInteractorProvider: Provider<Identifiable> get() = userFirstNameProvider

    /** The billing SDK's paywalls (kept once loaded). */
    val paywallsProvider: Provider<PaywallSource> = single(Provider { SelnodexPaywallSource() })

    // The banner black list: BlackListBannerRepository (ApiFactory 0) over BlackListBannerRepositoryImpl
    // (BannerFactory 0) on the database's black-list DAO (ApiServiceFactory 0). SettingsPresenter clears it
    // on logout; the diagnostic screens hide the banners the user has acted on.
    private val blackListBannerDaoProvider: Provider<BlackListBannerDao> =
        single(ApiServiceFactory(storageModule2, maximaDatabaseProvider, 0))
    /**
     * Single, over the black-list DAO from the shared database and two mappers made anew per
     * get(). Only profileRouterProvider reads it.
     */
    private val blackListBannerRepositoryProvider: Provider<SubjectSelectionRepository> = single(
        BannerFactory(
            dataModule,
            blackListBannerDaoProvider,
            Provider { BlackListEntityToModelMapper() },
            Provider { CampaignCodeToEntityMapper() },
            0,
        )
    )
    /**
     * Public and single. The learning banner interactor, the diagnostic banner interactor and
     * inject(), as BlackListBannerInteractor, share this one instance.
     */
    val profileRouterProvider: Provider<BlackListBannerInteractor> =
        single(ApiFactory(apiModule, blackListBannerRepositoryProvider, 0))

    // The diagnostic's test, banner and black list, for the diagnostic screens and the task container.
    private val diagnosticBannerInteractorProvider: Provider<DiagnosticBannerInteractor> = single(
        Provider { DiagnosticBannerInteractor(testRepositoryProvider.get(), profileRouterProvider.get()) }
    )

    /**
     * Returns the instance, not the provider. Because the provider is single, every call returns
     * the same DiagnosticBannerInteractor, and the first call also builds the test repository and
     * the black list.
     */
    fun testInteractor(): DiagnosticBannerInteractor = diagnosticBannerInteractorProvider.get()

    // Members that single screens read (component requests, session 3).
    /** MainPresenter asks for the gift engine as it starts, so the main screen's gifts are ready. */
    fun presenterDependency(): Provider<GiftEngine> = giftEngineProvider

    /** RalleDexPresenter: the account deletion ends the session through the auth interactor. */
    val bannerUseCaseProvider: Provider<AuthInteractor> get() = authInteractorProvider

    /** ReportProblemPresenter reads the subjects of the report from the learning repository. */
    val subjectUseCaseProvider: Provider<LearningRepository> get() = learningRepositoryProvider

    /** The app update dialog: the toast when an update fails, and the start of the update flow. */
    val showAppUpdateFailedToastProvider: Provider<ErrorMessageShower> = plain(ServiceProvider(requestManagers, 1))
    /**
     * Unscoped: each get() runs UserPreferencesFactory again over the unscoped toast provider. The
     * update dialog presenter and inject() take it.
     */
    val startAppUpdateProvider: Provider<ActivityHandler> =
        plain(UserPreferencesFactory(dataModule, showAppUpdateFailedToastProvider, 1))

    // The rate dialog. Its state and counters are kept in preferences (app.jaldavex stores);
    // RateStateUpdater (RateInteractionModuleFactory) records each change of state, RateDialogInteractor
    // (RateUsFactory) decides from the remote config's rules when the dialog shows, and each screen with
    // a rate dialog gets its own RateDialogPresenter over them (createRateInteractor).
    private val rateInteractionStateStoreProvider: Provider<RateInteractionPreference> =
        single(Provider { RateInteractionStateStore(gsonProvider.get(), contextProvider.get()) })
    /**
     * Each store in this block is a single built from the shared Gson and context. The readers and
     * writers made anew per get() below therefore always wrap the same store objects. This one is
     * shared by RateStateChangeWriter and RateStateChangeReader.
     */
    private val rateStateChangeTimestampStoreProvider: Provider<DurationPreference> =
        single(Provider { RateStateChangeTimestampStore(gsonProvider.get(), contextProvider.get()) })
    /**
     * Shared by RateTrackerImpl in the state updater and RateCountProvider in the dialog
     * interactor.
     */
    private val rateStateChangeSessionCountStoreProvider: Provider<StepCountPreference> =
        single(Provider { RateStateChangeSessionCountStore(gsonProvider.get(), contextProvider.get()) })
    /**
     * Shared by RateTimestampWriter, RateTimestampReader and the resetter below.
     */
    private val rateShowTimestampStoreProvider: Provider<TimestampPreference> =
        single(Provider { RateShowTimestampStore(gsonProvider.get(), contextProvider.get()) })
    /**
     * Shared by RateSessionCountSaver, RemainingRateSessionCount and the resetter below.
     */
    private val rateShowSessionCountStoreProvider: Provider<ScreenCountPreference> =
        single(Provider { RateShowSessionCountStore(gsonProvider.get(), contextProvider.get()) })
    /**
     * Shared by RateAppVersionSaver and RateAppVersionChecker.
     */
    private val rateAppVersionStoreProvider: Provider<LaunchCountPreference> =
        single(Provider { RateAppVersionStore(gsonProvider.get(), contextProvider.get()) })
    /**
     * Unscoped, so the state updater and the dialog interactor each get their own resetter, but
     * both resetters wrap the same two single stores.
     */
    private val clearRateShowCountersProvider: Provider<ClearRateShowCounters> = Provider {
        RateShowResetter(rateShowSessionCountStoreProvider.get(), rateShowTimestampStoreProvider.get())
    }
    /**
     * Single. RateUsFactory, createRateInteractor() and cacheFileProvider all use this one
     * FeedbackTracker, and inject() binds it too.
     */
    private val rateStateUpdaterProvider: Provider<FeedbackTracker> = single(
        RateInteractionModuleFactory(
            glideModule,
            rateInteractionStateStoreProvider,
            Provider { RateStateChangeWriter(rateStateChangeTimestampStoreProvider.get()) },
            Provider { RateAppVersionSaver(rateAppVersionStoreProvider.get()) },
            Provider { RateTrackerImpl(rateStateChangeSessionCountStoreProvider.get(), rateSessionCountProvider.get()) },
            Provider { RateTimestampWriter(rateShowTimestampStoreProvider.get()) },
            Provider { RateSessionCountSaver(rateShowSessionCountStoreProvider.get(), rateSessionCountProvider.get()) },
            clearRateShowCountersProvider,
        )
    )
    /**
     * Single, over the shared remote config source, Gson and suffix holder. Only RateUsFactory
     * takes it.
     */
    private val rateConfigProvider: Provider<RateConfigProvider> = single(
        Provider { RateConfigRepository(remoteConfigSourceProvider.get(), gsonProvider.get(), remoteConfigSuffixProvider.get()) }
    )
    /**
     * Not single: every get() runs RateUsFactory again, so each createRateInteractor() call builds
     * its own interactor. The stores, the state updater and the config it receives stay shared.
     */
    private val rateDialogInteractorProvider: Provider<RateDialogInteractor> = RateUsFactory(
        glideModule,
        rateConfigProvider,
        rateSessionCountProvider,
        Provider { RateStateRepository(rateInteractionStateStoreProvider.get()) },
        Provider { RateStateChangeReader(rateStateChangeTimestampStoreProvider.get()) },
        Provider { RateAppVersionChecker(rateAppVersionStoreProvider.get()) },
        Provider { RateCountProvider(rateStateChangeSessionCountStoreProvider.get()) },
        Provider { RateTimestampReader(rateShowTimestampStoreProvider.get()) },
        Provider { RemainingRateSessionCount(rateShowSessionCountStoreProvider.get(), rateSessionCountProvider.get()) },
        clearRateShowCountersProvider,
        rateStateUpdaterProvider,
        okHttpClientProvider,
        logProvider,
        qrCodeStoreProvider,
    )

    /** A new rate dialog presenter for each screen that shows the rate dialog. */
    fun createRateInteractor(): RateDialogView =
        RateDialogPresenter(rateStateUpdaterProvider.get(), rateDialogInteractorProvider.get()!!, RateApp())

    /** FeedbackPresenter: the feedback text is sent to the server (RateAppFactory 1 over FeedbackRepository). */
    val eventUseCaseProvider: Provider<FontSource> = single(
        RateAppFactory(1, glideModule, Provider { FeedbackRepository(maximaApiProvider.get()) })
    )

    /** FeedbackPresenter records the rate state when the feedback is sent. */
    val cacheFileProvider: Provider<FeedbackTracker> get() = rateStateUpdaterProvider

    /** TopicTaskListPresenter: the test interactor of the task lists (the same one as testInteractor()). */
    fun createBannerProvider(): DiagnosticBannerInteractor = testInteractor()

    /** VideoFragment: the playback speed menu. */
    val dialogProvider: Provider<PlaybackSpeedPicker> = Provider { PlaybackSpeedPopup() }

    /** VideoPresenter: the video's source, loaded with the signed-in user's token (HttpFactory's VideoLoader2). */
    val videoUrlInteractorProvider: Provider<VideoLoader> =
        single(Provider { VideoLoader2(authInteractorProvider.get(), okHttpProvider.get()) })

    /** VideoPresenter: whether sound can be heard (a headset or the volume), for the mute button. */
    val statisticsRemoteProvider: Provider<AudioOutputCheck> = Provider { AudioOutputChecker(contextProvider.get()) }

    /** TopicPagerFragment: the ask-teacher dialog (support chat or the subjects' purchase). */
    val dialogUseCaseProvider: Provider<FragmentListener> = Provider {
        // A new controller per get(). It is built over a chat router that its lambda makes anew,
        // plus the single subscription level interactor and the single dialog interactor.
        SupportDialogController(vkChatRouterProvider.get(), qrCodeStoreProvider.get(), rateInteractionProvider.get())
    }

    /** TopicPagerFragment: the need-help onboarding, shown until the user has seen it (ClipboardFactory 2). */
    val dialogRepositoryProvider: Provider<FragmentResultListener> =
        Provider { NeedHelpOnboardingLauncher(SettingsFlagReader(userPreferencesProvider.get())) }

    // The app update check of the first screens: AppUpdateChecker (AppUpdateNotificationFactory 0) over the
    // remote config's "AppUpdate" rules (AppUpdateConfigRepository), the update dialogs (AppUpdateDialogLauncher,
    // AppUpdateDialogPresenter).
    private val appUpdateListenerProvider: Provider<AppUpdateListener> = single(
        AppUpdateNotificationFactory(
            interactorModule,
            Provider { AppUpdateConfigRepository(remoteConfigSourceProvider.get(), gsonProvider.get(), remoteConfigSuffixProvider.get()) },
            userPreferencesProvider,
            okHttpClientProvider,
            0,
        )
    )
    /**
     * A new launcher per get(); it takes no dependencies.
     */
    private val appUpdateResultDialogShowerProvider: Provider<AppUpdateResultDialogShower> =
        Provider { AppUpdateDialogLauncher() }
    /**
     * A new presenter per get(). Each one takes an update starter from the unscoped provider
     * above, plus the single preferences and the single dialog interactor.
     */
    private val appUpdateDialogShowerProvider: Provider<AppUpdateDialogShower> = Provider {
        AppUpdateDialogPresenter(startAppUpdateProvider.get(), userPreferencesProvider.get(), rateInteractionProvider.get())
    }

    // The sign-in screens navigate inside the auth container: one command queue behind its router and navigator.
    private val authCommandQueueProvider: Provider<CommandQueue> = single(Provider { CommandQueue() })
    /**
     * The router and the navigator share one single queue, separate from the main
     * routerHolderProvider, so the main router's holder is not involved.
     */
    private val authRouterProvider: Provider<AuthRouter> = single(Provider { AuthRouter(authCommandQueueProvider.get()) })
    private val authNavigatorProvider: Provider<AuthNavigator> = single(Provider { AuthNavigator(authCommandQueueProvider.get()) })

    // The main (learning) screen: its banners from the remote config's "MainScreenParams" with the user's class,
    // levels, black list and gifts (LearningBannerInteractorImpl keeps the last banner index, so one instance);
    // the purchases' state from the profile database; the additional purchase's config; the stored token.
    private val learningBannersConfigProvider: Provider<LearningBannersConfigInteractor> = single(
        Provider { LearningBannersConfigRepository(remoteConfigSourceProvider.get(), gsonProvider.get(), remoteConfigSuffixProvider.get()) }
    )
    /**
     * Its inputs are read inside the lambda, so profileRouterProvider and the others only need to
     * be set by the first get(). The mapper is created together with the interactor.
     */
    val learningBannerInteractor: Provider<LearningBannerInteractor> = single(
        Provider {
            LearningBannerInteractorImpl(
                learningBannersConfigProvider.get(),
                LearningBannerMapperImpl(),
                diagnosticInteractor.get(),
                qrCodeStoreProvider.get(),
                profileRouterProvider.get(),
                giftConfigInteractorProvider.get(),
            )
        }
    )
    /**
     * A second database, separate from maximaDatabaseProvider. Only the purchase status DAO below
     * is taken from it.
     */
    private val profileDatabaseProvider: Provider<ProfileDatabase> =
        single(ProfileDatabaseFactory(factoryAppModule, contextProvider, 4))
    private val purchaseStatusInteractorProvider: Provider<PurchaseStatusInteractor> = single(
        Provider {
            // Because the surrounding provider is single, HostsAndProfileFactory is made and
            // called only once. Its result is cast to PurchaseRepository, which throws
            // ClassCastException if that case yields another type. The ProfileApi proxy and the
            // DAO are made inside its lambdas.
            PurchaseStatusInteractor(
                HostsAndProfileFactory(
                    dataModule,
                    Provider { retrofitProvider.get().create(ProfileApi::class.java) },
                    Provider { profileDatabaseProvider.get().purchaseStatusDao() },
                    1,
                ).get() as PurchaseRepository,
                userPreferencesProvider.get(),
            )
        }
    )
    /**
     * Single, over the shared remote config source, Gson and suffix holder.
     */
    private val additionalPurchaseConfigProvider: Provider<AdditionalPurchaseConfigSource> = single(
        Provider { AdditionalPurchaseConfigRepository(remoteConfigSourceProvider.get(), gsonProvider.get(), remoteConfigSuffixProvider.get()) }
    )
    // TokenProvider: the push (FCM) token; AboutPresenter shows and copies it (LearningPresenter's field of
    // this type is never read).
    private val tokenProviderProvider: Provider<TokenProvider> = Provider { InstanceIdSource() }

    // The onboarding chat: one bot chat repository over the chat flow and config (data.txt request).
    // The trainers onboarding's flag in the preferences (DatabaseFactory / CrmFactory, their last branches): TrainerPresenter
    // reads and sets it; the need-help onboarding sets its own writer after inject.
    private val trainersOnboardingReaderProvider: Provider<FlagReader> = plain(DatabaseFactory(giftModule, userPreferencesProvider, 6))
    /**
     * Both the reader and the writer are unscoped and wrap the single preferences, so each get()
     * runs its factory again.
     */
    private val trainersOnboardingWriterProvider: Provider<FlagWriter> = plain(CrmFactory(giftModule, userPreferencesProvider, 3))

    /**
     * Single. onboardingChatConfigProvider.get() is called twice but returns one config, because
     * that provider is single, so the flow and the repository share it.
     */
    val chatRepository: Provider<ChatRepository> = single(
        Provider {
            BotChatRepository(
                OnboardingChatFlow(onboardingChatConfigProvider.get()),
                onboardingChatConfigProvider.get(),
                BotChatTextMessageMapper(),
                BotChatImageMessageMapper(chatStoreProvider.get()),
            )
        }
    )

    // More screens' bindings: the topic theory's page address on the current host (ApiServiceFactory 4), the
    // subject screen's banner views, the buy screen's subject parameters from the remote config (BannerFactory 1).
    private val topicTheoryUrlSourceProvider: Provider<TopicTheoryUrlSource> =
        plain(ApiServiceFactory(storageModule2, okHttpClientProvider, 4))
    /**
     * Single, over the shared remote config source, Gson and suffix holder.
     */
    private val buyScreenConfigSourceProvider: Provider<BuyScreenConfigSource> =
        single(BannerFactory(coreModule, remoteConfigSourceProvider, gsonProvider, remoteConfigSuffixProvider, 1))

    // The about and logs screens: the clipboard (ClipboardFactory 0 -> ClipboardManagerFactory 0), the tokens
    // shown there, the log file's text and the state block sent with the logs (tests.txt / start.txt requests).
    private val clipboardInteractorProvider: Provider<ClipboardInteractor> = Provider {
        // Unscoped: each get() makes two factories and a new ClipboardInteractor. The inner
        // ClipboardFactory is handed to ClipboardManagerFactory as its provider. The outer result
        // is cast to app.clipboard.ErrorReporter and throws ClassCastException if it is another
        // type.
        ClipboardInteractor(
            ClipboardManagerFactory(0, contextHolder, ClipboardFactory(0, contextHolder, plain(contextProvider))).get() as app.clipboard.ErrorReporter
        )
    }
    /**
     * A new interactor per get(), each over the single push token source.
     */
    private val fbTokenInteractorProvider: Provider<FbTokenInteractor> =
        Provider { FbTokenInteractor(pushTokenSourceProvider.get()) }
    /**
     * A new interactor per get(), over the same single log file provider that the log tree uses.
     */
    private val logsInteractorProvider: Provider<LogsInteractor> = Provider { LogsInteractor(logFileProvider.get()) }
    /**
     * A new object per get(), reading the single preferences and the single subscription level
     * interactor.
     */
    private val webViewStateProvider: Provider<WebViewStateProvider> =
        Provider { WebViewStateProvider(userPreferencesProvider.get(), qrCodeStoreProvider.get()) }

    // The subjects' payment screens: the subscription levels offered, their prices' texts, and the configuration
    // the user builds over the steps (one store, kept in preferences, shared by every step).
    private val subscriptionLevelsSourceProvider: Provider<SubscriptionLevelsSource> =
        Provider { SubscriptionLevelsSource(subscriptionRepositoryProvider.get(), userPreferencesProvider.get()) }
    /**
     * A new formatter per get(), over the single string resources.
     */
    private val subscriptionPriceFormatterProvider: Provider<SubscriptionPriceFormatter> =
        Provider { SubscriptionPriceFormatter(stringResourcesProvider.get()) }
    private val subjectsConfigurationStoreProvider: Provider<SubjectsConfigurationStore> = single(
        Provider {
            // The file cache is created once, inside this single provider, and lives as long as
            // the store.
            SubjectsConfigurationStore2(userPreferencesProvider.get(), SubjectsConfigurationFileCache(gsonProvider.get(), contextProvider.get()))
        }
    )
}
