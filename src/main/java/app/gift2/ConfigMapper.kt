/*
 * Adapts several RxJava map steps in one Function, with the branch chosen by kind. Each branch
 * casts target and item to the types it expects, so a kind paired with the wrong objects throws
 * ClassCastException when apply runs. Kind 0 initializes a gift, 1 parses onboarding chat config,
 * 2 filters user classes, and 3 reads the code field. Any other value attaches the presenter's
 * topic to videos.
 */
package app.gift2

import app.logging.AppLog
import app.config.ChatConfigReader
import app.onboarding.OnboardingChatConfigProvider2
import app.repository.UserClassRepository2
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodeFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListPresenter

class ConfigMapper(
    val target: Any,
    val kind: Int
) : Function<Any?, Any?> {

    override fun apply(item: Any): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val gm = target as GiftManager

                @Suppress("UNCHECKED_CAST")
                val pair = item as Pair<GiftConfig, GiftModel>

                // initGift must run before gift is read, because the returned value is the
                // manager's state after initialization.
                gm.initGift(pair.first, pair.second)
                gm.gift
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val provider = target as OnboardingChatConfigProvider2

                @Suppress("UNCHECKED_CAST")
                val remoteConfig = item as f8.a_2

                // Reads the JSON stored under the "Onboarding" key, using the provider's suffix
                // interactor, then deserializes it with the provider's Gson.
                val remoteResultString =
                    ChatConfigReader.readConfigJson(remoteConfig, "Onboarding", provider.remoteConfigSuffixInteractor)
                AppLog.debug("Onboarding chat config JSON: $remoteResultString")
                provider.gson.fromJson(remoteResultString, OnboardingChatRemoteConfigModel::class.java)

            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val repo = target as UserClassRepository2
                val classes = item as List<UserClass?>
                // Drops null entries. Classes with access 3 are kept only while test content is
                // allowed, and every other access value is kept.
                classes.filter {
                    if (it != null) {
                        when (it.access) {
                            3 -> repo.isTestContentAllowed.isAllowed
                            else -> true
                        }
                    } else {
                        false
                    }
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val fragment = target as InputCodeFragment
                @Suppress("UNCHECKED_CAST")
                val cs = item as CharSequence
                // The result comes from the fragment's bound code field, read as a String each
                // time an item is emitted.
                fragment.binding.codeEt.text.toString()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val presenter = target as TopicVideoListPresenter
                @Suppress("UNCHECKED_CAST")
                val list = item as List<VideoModel>
                // Sets each video's topic to the presenter's topic in place, then returns the same
                // list instance.
                list.map { video: VideoModel -> video.topic = presenter.topic }
                list
            }
        }
    }
}
