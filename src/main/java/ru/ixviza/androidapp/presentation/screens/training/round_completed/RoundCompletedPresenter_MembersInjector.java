/*
 * Fills the injectable fields of a RoundCompletedPresenter after it has been constructed. Ten
 * providers are stored when the injector is built. injectMembers pulls one value from each
 * provider and writes it into the matching presenter field. Nine fields are assigned directly, and
 * the gifts engine goes through the static injectGiftsEngine, which can also be called on its own.
 * create() builds the injector with the providers in the same positional order as the constructor.
 */
package ru.ixviza.androidapp.presentation.screens.training.round_completed;

import app.host.WebErrorHandler;

import app.subscription.LogoutAction;
import app.subscription.TrialDaysInteractor;
import app.subscription.DaysCalculator;

import callbacks.DateSource;

import errormapping.ApiExceptionHandler;

import navigation2.Router;

import dagger.MembersInjector;

import connectivity.ConnectionState;

import app.prefs2.AppPreferences;

import app.gift2.GiftEngine;

import javax.inject.Provider;

public final class RoundCompletedPresenter_MembersInjector implements MembersInjector<RoundCompletedPresenter> {
    private final Provider<AppPreferences> userPreferencesProvider;

    private final Provider<ConnectionState> connectionStateProvider;

    /**
     * Fields are named after the presenter field they fill, not the type they supply; this
     * DateSource, for example, ends up in subscriptionExpiresAtDateInteractor.
     */
    private final Provider<DateSource> subscriptionExpiresAtDateInteractorProvider;

    private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

    private final Provider<LogoutAction> logoutProvider;

    private final Provider<TrialDaysInteractor> trialDaysInteractorProvider;

    /**
     * Likewise, this DaysCalculator is written to the presenter's daysLeftInteractor field.
     */
    private final Provider<DaysCalculator> daysLeftInteractorProvider;

    private final Provider<Router> routerProvider;

    private final Provider<WebErrorHandler> webViewErrorHandlerProvider;

    private final Provider<GiftEngine> giftsEngineProvider;

    /**
     * Parameters are positional, and each provider has a distinct type, so passing them in the
     * wrong order fails to compile instead of silently wiring the wrong field.
     */
    public RoundCompletedPresenter_MembersInjector(Provider<AppPreferences> userPreferencesProvider,
                                                   Provider<ConnectionState> connectionStateProvider,
                                                   Provider<DateSource> subscriptionExpiresAtDateInteractorProvider,
                                                   Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
                                                   Provider<LogoutAction> logoutProvider,
                                                   Provider<TrialDaysInteractor> trialDaysInteractorProvider,
                                                   Provider<DaysCalculator> daysLeftInteractorProvider,
                                                   Provider<Router> routerProvider,
                                                   Provider<WebErrorHandler> webViewErrorHandlerProvider,
                                                   Provider<GiftEngine> giftsEngineProvider) {
        // The constructor only stores the providers and calls none of them; a null provider fails
        // later, with a NullPointerException inside injectMembers.
        this.userPreferencesProvider = userPreferencesProvider;
        this.connectionStateProvider = connectionStateProvider;
        this.subscriptionExpiresAtDateInteractorProvider = subscriptionExpiresAtDateInteractorProvider;
        this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
        this.logoutProvider = logoutProvider;
        this.trialDaysInteractorProvider = trialDaysInteractorProvider;
        this.daysLeftInteractorProvider = daysLeftInteractorProvider;
        this.routerProvider = routerProvider;
        this.webViewErrorHandlerProvider = webViewErrorHandlerProvider;
        this.giftsEngineProvider = giftsEngineProvider;
    }

    @Override
    public void injectMembers(RoundCompletedPresenter instance) {
        // These assignments reach the presenter's fields directly, so those fields must stay
        // visible to this package and must not be private.
        instance.userPreferences = userPreferencesProvider.get();
        instance.connectionState = connectionStateProvider.get();
        instance.subscriptionExpiresAtDateInteractor = subscriptionExpiresAtDateInteractorProvider.get();
        instance.apiExceptionHandler = apiExceptionHandlerProvider.get();
        instance.logout = logoutProvider.get();
        instance.trialDaysInteractor = trialDaysInteractorProvider.get();
        instance.daysLeftInteractor = daysLeftInteractorProvider.get();
        instance.router = routerProvider.get();
        instance.webViewErrorHandler = webViewErrorHandlerProvider.get();
        // The gifts engine goes through the same static helper that other code can use to set that
        // one field alone.
        injectGiftsEngine(instance, giftsEngineProvider.get());
    }

    /**
     * The declared return type is the MembersInjector interface, so callers see only
     * injectMembers. The method forwards its arguments to the constructor in exactly the order it
     * receives them.
     */
    public static MembersInjector<RoundCompletedPresenter> create(Provider<AppPreferences> userPreferencesProvider,
                                                          Provider<ConnectionState> connectionStateProvider,
                                                          Provider<DateSource> subscriptionExpiresAtDateInteractorProvider,
                                                          Provider<ApiExceptionHandler> apiExceptionHandlerProvider,
                                                          Provider<LogoutAction> logoutProvider,
                                                          Provider<TrialDaysInteractor> trialDaysInteractorProvider,
                                                          Provider<DaysCalculator> daysLeftInteractorProvider,
                                                          Provider<Router> routerProvider,
                                                          Provider<WebErrorHandler> webViewErrorHandlerProvider,
                                                          Provider<GiftEngine> giftsEngineProvider) {
        return new RoundCompletedPresenter_MembersInjector(userPreferencesProvider,
                connectionStateProvider,
                subscriptionExpiresAtDateInteractorProvider,
                apiExceptionHandlerProvider,
                logoutProvider,
                trialDaysInteractorProvider,
                daysLeftInteractorProvider,
                routerProvider,
                webViewErrorHandlerProvider,
                giftsEngineProvider);
    }

    /**
     * Sets only giftsEngine and leaves the presenter's other nine injected fields as they were; a
     * null argument simply clears the field.
     */
    public static void injectGiftsEngine(RoundCompletedPresenter instance, GiftEngine giftsEngine) {
        instance.giftsEngine = giftsEngine;
    }
}
