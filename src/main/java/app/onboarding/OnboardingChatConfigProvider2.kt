package app.onboarding

import app.config.ChatConfigReader
import app.config.RemoteConfigHolder
import app.config.ResultSource
import com.google.gson.Gson
import io.reactivex.Single
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel

class OnboardingChatConfigProvider2(
    internal val gson: Gson,
    private val getRemoteConfig: ResultSource,
    internal val remoteConfigSuffixInteractor: RemoteConfigHolder
) : OnboardingChatConfigProvider {

    internal var cachedConfig: OnboardingChatRemoteConfigModel? = null

    override fun getConfig(): Single<OnboardingChatRemoteConfigModel> {
        // A cached config is returned without another remote read.
        cachedConfig?.let {
            return Single.just(it)
        }

        // The JSON is read under "onboarding_chat" joined to the current suffix.
        return getRemoteConfig.observeData()
            .map { remoteConfig ->
                gson.fromJson(
                    ChatConfigReader.readConfigJson(remoteConfig, "onboarding_chat", remoteConfigSuffixInteractor),
                    OnboardingChatRemoteConfigModel::class.java
                )
            }
            .doOnSuccess {
                // A failed read caches nothing, so the next call reads the remote config again.
                cachedConfig = it
            }
    }
}
