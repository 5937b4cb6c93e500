/*
 * Supplies the onboarding chat remote config model as a single non-null RxJava result.
 */
package app.onboarding;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel;

public interface OnboardingChatConfigProvider {
    @NotNull
    Single<OnboardingChatRemoteConfigModel> getConfig();
}
