/*
 * Four-way id switch producing unrelated services from two providers: 0 a DialogDispatcher2, 1 a
 * TokenRefreshInterceptor, 2 an AppConfig, and any other id a SubjectsConfigurationStore2. Both
 * providers must supply the types the selected branch casts to, so one instance of this class
 * serves one binding.
 */
package di.factory

import android.content.Context
import app.network.interceptor.TokenRefreshInterceptor
import app.pricing.SubjectsConfigurationStore2
import app.pricing.SubjectsConfigurationView
import app.prefs2.AppPreferences
import api.TokenRefreshApi
import app.services.AppConfig
import com.google.gson.Gson
import torrafen.DialogDispatcher2
import torrafen.DialogFactory
import torrafen.GiftBottomSheetInteractor
import javax.inject.Provider

class ServiceFactory
(id: Int, module: Any, firstProvider: Provider<Any>, secondProvider: Provider<Any>): Provider<Any> {
    private val id: Int = id
    private val module: Any = module
    private val firstProvider: Provider<Any> = firstProvider
    private val secondProvider: Provider<Any> = secondProvider

    override fun get(): Any {
        when (id) {
            0 -> return DialogDispatcher2(firstProvider.get() as DialogFactory, secondProvider.get() as GiftBottomSheetInteractor)
            1 -> return TokenRefreshInterceptor(firstProvider.get() as TokenRefreshApi, secondProvider.get() as AppPreferences)
            2 -> return AppConfig(firstProvider.get() as Gson, secondProvider.get() as Context)
            else -> {
                // Every id outside 0 to 2 lands here, so ids 3 and 7 both fetch AppPreferences and
                // SubjectsConfigurationView.
                return SubjectsConfigurationStore2(firstProvider.get() as AppPreferences, secondProvider.get() as SubjectsConfigurationView)
            }
        }
        }
}
