/*
 * Application entry point that wires up the app when the process starts. onCreate stores the
 * instance, starts Sentry, builds the AppComponent and publishes it through AppComponentHolder. It
 * then takes the SDK initializer, the subscription manager and the host provider from that
 * component and starts them. After that it sets up analytics, begins an anonymous Firebase sign-in
 * and installs an error handler. Each step reads the component or instance set by an earlier one,
 * so the steps must keep this order.
 */
package ru.ixviza.androidapp.application

import android.app.Application
import api.ApiModule
import app.selnodex.SdkInitializer
import app.analytics.AnalyticsSystem
import app.host.CurrentHostProvider
import app.injection.AppComponent
import app.logging.AppLog
import app.plugins.RxPlugins
import app.subscription3.SubscriptionManager
import auth.AuthModule
import com.bumptech.glide.h_2
import com.google.firebase.auth.FirebaseAuth
import config.ConfigModule
import data.DataModule
import di.factory.ContextHolder
import di.factory.FactoryModule
import di.factory.ProviderModule
import holder.AppComponentHolder
import interactor.InteractorModule
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import javax.inject.Inject
import n5.l_2
import repository.RepositoryModule
import storage.StorageModule

class App : Application() {

    @Inject
    lateinit var initializeSelnodex: SdkInitializer

    @Inject
    lateinit var syncStatusRepository: SubscriptionManager

    @Inject
    lateinit var sessionStore: CurrentHostProvider

    override fun onCreate() {
        super.onCreate()
        // Set first, because the component, the SDK and analytics below all receive this instance.
        instance = this
        if ("googlePlayProduction" == "googlePlayProduction") {
            SentryAndroid.init(this, AndroidLogger()) { options ->
                options.dsn = "https://public@sentry.example/1"
            }
        }
        // A second run in the same process throws here before any graph is built, so the first
        // component stays in place.
        if (AppComponentHolder.isInitialized) {
            throw IllegalStateException("App component is already initialized")
        }
        val appComponent = AppComponent(
            ContextHolder(instance),
            h_2(),
            ConfigModule(),
            h_2(),
            StorageModule(),
            AuthModule(),
            DataModule(),
            h_2(),
            DataModule(),
            FactoryModule(),
            RepositoryModule(),
            InteractorModule(),
            StorageModule(),
            ApiModule(),
            FactoryModule(),
            ConfigModule(),
            ApiModule(),
            DataModule(),
            ProviderModule(),
            RepositoryModule(),
            ConfigModule(),
            ApiModule(),
            ConfigModule(),
            InteractorModule(),
            FactoryModule(),
            FactoryModule(),
            DataModule()
        )
        AppComponentHolder.appComponent = appComponent


        // The lateinit fields are assigned here from component providers. Reading them before this
        // point would throw UninitializedPropertyAccessException.
        syncStatusRepository = appComponent.achievementUseCaseProvider.get()
        initializeSelnodex = appComponent.chatProvider.get()
        sessionStore = appComponent.okHttpClientProvider.get()

        initializeSelnodex.initialize(instance)

        AppLog.plant(appComponent.errorProvider.get())

        // Analytics may only be set up once and only with the application context
        val analyticsContext = instance
        if (analyticsContext !is Application) {
            throw IllegalArgumentException("Use application context to initialize analytics")
        }
        // A second run throws here rather than replacing the list assigned below.
        if (h_2.a != null) {
            throw IllegalStateException("Analytics already initialized")
        }
        h_2.a = listOf(AnalyticsSystem(analyticsContext))

        syncStatusRepository.observe(instance)
        syncStatusRepository.startPeriodicSync()

        // The sign-in runs asynchronously and only logs its outcome. The catch covers exceptions
        // thrown while starting it, so startup continues either way.
        try {
            val task = FirebaseAuth.getInstance().signInAnonymously()
            task.addOnSuccessListener(l_2.a) {
                AppLog.d("Firebase sign in success")
            }
            task.addOnFailureListener { e ->
                AppLog.e(e, "Firebase sign in fail")
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Installed at the end of onCreate, so it does not receive errors raised during the
        // earlier startup steps.
        RxPlugins.setErrorHandler { throwable -> AppLog.e(throwable) }
    }

    companion object {
        /**
         * Set at the start of onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }
}
