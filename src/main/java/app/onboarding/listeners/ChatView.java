/*
 * Declares the callbacks a chat screen receives: sent messages, bot typing state with an optional
 * message, step changes, answer availability, answer variant lists, start errors and chat end. The
 * SkipStrategy annotation makes Moxy deliver these commands only to views attached at the time of
 * the call, with no replay for views that attach later.
 */
package app.onboarding.listeners;

import java.util.List;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import chat.ChatMessage;
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel;
import ui.base.BaseScreenView;

@StateStrategyType(SkipStrategy.class)
public interface ChatView extends BaseScreenView {

    void onMessageSent(@NotNull ChatMessage message);

    void onBotTypingMessageStatusChanged(boolean typing, @Nullable ChatMessage chatMessage);

    void onMessageStepChanged(@NotNull String messageStep);

    void onChatFinished();

    void onUserAnswerAvailable(boolean isAvailable);

    void onStartChattingError(@NotNull Throwable error);

    void onUpdateUserAnswerVariants(@NotNull List<DialogItemModel> userAnswerVariantList);

}
