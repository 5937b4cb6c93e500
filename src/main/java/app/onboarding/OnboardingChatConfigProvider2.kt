package app.onboarding

import app.config.RemoteConfigHolder
import app.config.ResultSource
import app.gift2.ConfigMapper
import com.google.gson.Gson
import da.v_2
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel

class OnboardingChatConfigProvider2(
    private val gson: Gson,
    private val getRemoteConfig: ResultSource,
    private val remoteConfigSuffixInteractor: RemoteConfigHolder
) : OnboardingChatConfigProvider {

    private var cachedConfig: OnboardingChatRemoteConfigModel? = null

    override fun getConfig(): v_2<OnboardingChatRemoteConfigModel> {
        // A cached config is returned without another remote read.
        cachedConfig?.let {
            return v_2.m(it)
        }

        return getRemoteConfig.observeData()
            .n(ConfigMapper<OnboardingChatRemoteConfigModel?>(gson).apply {
                nonnullFactory = {
                    OnboardingChatRemoteConfigModel().generate(it, gson)
                }
            })
            .h { it: OnboardingChatRemoteConfigModel? ->
                it?.let {
                    // The suffix is applied before the value is cached.
                    remoteConfigSuffixInteractor.applySuffix(it)
                }
                // A null result is cached as null, so the next call reads the remote config again.
                cachedConfig = it
            }
    }
}
