/*
 * Moxy view state for the chat screen: callers invoke ChatView methods on this object, which wraps
 * each call as a command, records it with viewCommands, forwards it to every attached view, then
 * finishes the command. Each method has its own command class whose apply replays the stored
 * arguments onto a view. All commands use SkipStrategy except showLoading, which uses
 * AddToEndSingleStrategy, so the latest loading state can be queued for a view that attaches
 * later. Every method keeps the same order: beforeApply, view check, fan-out, afterApply.
 */
package app.onboarding.listeners;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import java.util.List;

import app.ui.base.BaseBindingDialogFragment;
import chat.ChatMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel;

/**
 * Implements ChatView itself so it can stand in for the real views; the views set and viewCommands
 * come from MvpViewState.
 */
public final class ChatViewState extends MvpViewState<ChatView> implements ChatView {

    /**
     * Records the command before the view check so the strategy sees it even with no view
     * attached; every attached view then gets the same list instance.
     */
    @Override
    public final void onUpdateUserAnswerVariants(List<DialogItemModel> variants) {
        UpdateAnswerVariantsCommand cmd = new UpdateAnswerVariantsCommand(variants);
        this.viewCommands.beforeApply(cmd);
        // With no attached view the method returns before afterApply, so later delivery depends
        // only on what the strategy kept; SkipStrategy keeps nothing.
        if (hasNotView()) {
            return;
        }
        for (ChatView v : this.views) {
            v.onUpdateUserAnswerVariants(variants);
        }
        // afterApply runs only after every view got the call, letting the strategy drop the
        // command once delivered.
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Same record, check, fan-out, finish pattern; the message object is held by the command for
     * replay.
     */
    @Override
    public final void onMessageSent(ChatMessage message) {
        MessageSentCommand cmd = new MessageSentCommand(message);
        this.viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (ChatView v : this.views) {
            v.onMessageSent(message);
        }
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Both arguments travel in one command so a replay restores the typing flag and its message as
     * a pair; chatMessage may be null.
     */
    @Override
    public final void onBotTypingMessageStatusChanged(boolean typing, ChatMessage chatMessage) {
        BotTypingStatusCommand cmd = new BotTypingStatusCommand(typing, chatMessage);
        this.viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (ChatView v : this.views) {
            v.onBotTypingMessageStatusChanged(typing, chatMessage);
        }
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Forwards the error to the views unchanged; the Throwable is stored in the command, not
     * rethrown.
     */
    @Override
    public final void onStartChattingError(Throwable error) {
        StartChattingErrorCommand cmd = new StartChattingErrorCommand(error);
        this.viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (ChatView v : this.views) {
            v.onStartChattingError(error);
        }
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Passes the step string through as is.
     */
    @Override
    public final void onMessageStepChanged(String messageStep) {
        MessageStepChangedCommand cmd = new MessageStepChangedCommand(messageStep);
        this.viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (ChatView v : this.views) {
            v.onMessageStepChanged(messageStep);
        }
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Parameterless command; the command object carries no state.
     */
    @Override
    public final void onChatFinished() {
        ChatFinishedCommand cmd = new ChatFinishedCommand();
        this.viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (ChatView v : this.views) {
            v.onChatFinished();
        }
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Handled with the same skip-strategy pattern as the chat callbacks.
     */
    @Override
    public final void openAuthorizationScreen() {
        OpenAuthorizationScreenCommand cmd = new OpenAuthorizationScreenCommand();
        this.viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (ChatView v : this.views) {
            v.openAuthorizationScreen();
        }
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Captures all twelve arguments, both callbacks included, in one command so apply can repeat
     * the call exactly.
     */
    @Override
    public final void showAppDialog(int type, String requestKey, String resultKey, Function1<? super BaseBindingDialogFragment<?>, Unit> dialogCallback, Function1<? super BaseBindingDialogFragment<?>, Unit> dialogDismiss, String requestKey2, String resultKey2, Boolean rightButtonTextResId, String settings, boolean maxResultDays, boolean isCancelable, boolean isBuyChecked) {
        ShowAppDialogCommand cmd = new ShowAppDialogCommand(type, requestKey, resultKey, dialogCallback, dialogDismiss, requestKey2, resultKey2, rightButtonTextResId, settings, maxResultDays, isCancelable, isBuyChecked);
        this.viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (ChatView v : this.views) {
            v.showAppDialog(type, requestKey, resultKey, dialogCallback, dialogDismiss, requestKey2, resultKey2, rightButtonTextResId, settings, maxResultDays, isCancelable, isBuyChecked);
        }
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Fans out the availability flag to each attached view.
     */
    @Override
    public final void onUserAnswerAvailable(boolean available) {
        UserAnswerAvailableCommand cmd = new UserAnswerAvailableCommand(available);
        this.viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (ChatView v : this.views) {
            v.onUserAnswerAvailable(available);
        }
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Raw ViewCommand subclass: apply casts the view to ChatView, so it must only be applied to
     * chat views.
     */
    public final class OpenAuthorizationScreenCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((ChatView) view).openAuthorizationScreen();
        }

        public OpenAuthorizationScreenCommand() {
            // The tag string names the command; SkipStrategy keeps it out of the replay queue.
            super("openAuthorizationScreen", SkipStrategy.class);
        }

    }

    /**
     * Immutable snapshot of one showAppDialog call; field names match the parameters as given.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        public final int type;
        public final String requestKey;
        public final String resultKey;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> dialogCallback;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> dialogDismiss;
        public final String requestKey2;
        public final String resultKey2;
        public final Boolean rightButtonTextResId;
        public final String settings;
        public final boolean maxResultDays;
        public final boolean isCancelable;
        public final boolean isBuyChecked;

        public ShowAppDialogCommand(int type, String requestKey, String resultKey, Function1<? super BaseBindingDialogFragment<?>, Unit> dialogCallback, Function1<? super BaseBindingDialogFragment<?>, Unit> dialogDismiss, String requestKey2, String resultKey2, Boolean rightButtonTextResId, String settings, boolean maxResultDays, boolean isCancelable, boolean isBuyChecked) {
            super("showAppDialog", SkipStrategy.class);
            this.type = type;
            this.requestKey = requestKey;
            this.resultKey = resultKey;
            this.dialogCallback = dialogCallback;
            this.dialogDismiss = dialogDismiss;
            this.requestKey2 = requestKey2;
            this.resultKey2 = resultKey2;
            this.rightButtonTextResId = rightButtonTextResId;
            this.settings = settings;
            this.maxResultDays = maxResultDays;
            this.isCancelable = isCancelable;
            this.isBuyChecked = isBuyChecked;
        }

        /**
         * Replays the stored values in the same order the constructor received them.
         */
        @Override
        public final void apply(MvpView view) {
            ((ChatView) view).showAppDialog(type, requestKey, resultKey, dialogCallback, dialogDismiss, requestKey2, resultKey2, rightButtonTextResId, settings, maxResultDays, isCancelable, isBuyChecked);
        }
    }

    /**
     * Holds the step string for replay onto a ChatView.
     */
    public final class MessageStepChangedCommand extends ViewCommand {
        public final String messageStep;

        public MessageStepChangedCommand(String messageStep) {
            super("onMessageStepChanged", SkipStrategy.class);
            this.messageStep = messageStep;
        }

        @Override
        public final void apply(MvpView view) {
            ((ChatView) view).onMessageStepChanged(messageStep);
        }
    }

    /**
     * Carries no data; apply only calls onChatFinished.
     */
    public final class ChatFinishedCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((ChatView) view).onChatFinished();
        }

        public ChatFinishedCommand() {
            super("onChatFinished", SkipStrategy.class);
        }

    }

    /**
     * Keeps the Throwable so the same error instance reaches each view.
     */
    public final class StartChattingErrorCommand extends ViewCommand {
        public final Throwable error;

        public StartChattingErrorCommand(Throwable error) {
            super("onStartChattingError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public final void apply(MvpView view) {
            ((ChatView) view).onStartChattingError(error);
        }
    }

    /**
     * Stores the list reference itself, not a copy, so later changes to that list are visible on
     * replay.
     */
    public final class UpdateAnswerVariantsCommand extends ViewCommand {
        public final List<DialogItemModel> variants;

        public UpdateAnswerVariantsCommand(List<DialogItemModel> variants) {
            super("onUpdateUserAnswerVariants", SkipStrategy.class);
            this.variants = variants;
        }

        @Override
        public final void apply(MvpView view) {
            ((ChatView) view).onUpdateUserAnswerVariants(variants);
        }
    }

    /**
     * Stores the availability flag for replay.
     */
    public final class UserAnswerAvailableCommand extends ViewCommand {
        public final boolean available;

        public UserAnswerAvailableCommand(boolean available) {
            super("onUserAnswerAvailable", SkipStrategy.class);
            this.available = available;
        }

        @Override
        public final void apply(MvpView view) {
            ((ChatView) view).onUserAnswerAvailable(available);
        }
    }

    /**
     * Pairs the typing flag with the possibly null message.
     */
    public final class BotTypingStatusCommand extends ViewCommand {
        public final boolean typing;
        public final ChatMessage message;

        public BotTypingStatusCommand(boolean typing, ChatMessage chatMessage) {
            super("onBotTypingMessageStatusChanged", SkipStrategy.class);
            this.typing = typing;
            this.message = chatMessage;
        }

        @Override
        public final void apply(MvpView view) {
            ((ChatView) view).onBotTypingMessageStatusChanged(typing, message);
        }
    }

    /**
     * Holds the sent message for replay.
     */
    public final class MessageSentCommand extends ViewCommand {
        public final ChatMessage message;

        public MessageSentCommand(ChatMessage message) {
            super("onMessageSent", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(MvpView view) {
            ((ChatView) view).onMessageSent(message);
        }
    }

    /**
     * Same flow, but its command uses the generic ViewCommand form, so apply needs no cast.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Constructor is package-private, so only code in this package can create the command.
     */
    public class RestartMainScreenCommand extends ViewCommand<ChatView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * Unlike the other methods, this command uses AddToEndSingleStrategy, so the newest loading
     * flag can be replayed to a view that attaches later.
     */
    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A newer ShowLoadingCommand replaces an earlier one in the queue, so only the last show value
     * survives; for example, showLoading(true) then showLoading(false) leaves only false to
     * replay.
     */
    public class ShowLoadingCommand extends ViewCommand<ChatView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * Passes the link string unchanged to every attached view.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the link for replay; with SkipStrategy a view attaching later will not get it.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<ChatView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Parameterless skip command with the same flow as onChatFinished.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries no data.
     */
    public class ShowBlockedDialogCommand extends ViewCommand<ChatView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Same flow as routeByDeepLink, with its own command and tag.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChatView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the link for navigateToMainScreenForDeeplink.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<ChatView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
