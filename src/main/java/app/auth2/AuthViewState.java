/*
 * Records each call made on the auth screen's view as a Moxy command and forwards it to every
 * attached view, so a presenter can call this object whether or not a screen is bound. Each
 * overriding method builds its matching inner command, hands it to viewCommands.beforeApply,
 * returns early when no view is attached, otherwise invokes the same method on each view in views,
 * then calls viewCommands.afterApply. The strategy class passed to each command's constructor
 * decides whether Moxy keeps the command for replay to a later view (AddToEndSingleStrategy) or
 * never stores it (SkipStrategy).
 */
package app.auth2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;

public final class AuthViewState extends MvpViewState<AuthView> implements AuthView {

	@Override
	public void setResendButtonVisible(boolean isVisible) {
		SetResendButtonVisibleCommand command = new SetResendButtonVisibleCommand(isVisible);
		viewCommands.beforeApply(command);
		// Returning here skips both the delivery loop and afterApply, leaving the queue exactly as
		// beforeApply left it.
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.setResendButtonVisible(isVisible);
		}
		// afterApply is reached only after every attached view has handled the call, giving the
		// strategy its post-delivery step.
		viewCommands.afterApply(command);
	}

	@Override
	public void openStartingScreen() {
		// With SkipStrategy nothing is queued, so a call made while no view is attached is lost
		// and a view attaching later never repeats this navigation.
		OpenStartingCommand command = new OpenStartingCommand();
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.openStartingScreen();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showResendTime(long time) {
		// Example: showResendTime(30) and then showResendTime(29) while detached leave only the
		// second command queued, because AddToEndSingleStrategy drops the earlier command of the
		// same kind; on attach the view gets showResendTime(29) alone.
		ShowResendTimeCommand command = new ShowResendTimeCommand(time);
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.showResendTime(time);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void hideWrongCodeLabelIfNeeded() {
		// Although it takes no arguments, this command is queued with AddToEndSingleStrategy, so a
		// view attaching later still receives the call once.
		HideWrongCodeLabelCommand command = new HideWrongCodeLabelCommand();
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.hideWrongCodeLabelIfNeeded();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showPhoneNumber(String phoneNumberText) {
		// The command keeps the phoneNumberText reference it was given and replays that same value
		// on attach.
		ShowPhoneNumberCommand command = new ShowPhoneNumberCommand(phoneNumberText);
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.showPhoneNumber(phoneNumberText);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void openInputUserDataScreen() {
		OpenInputUserDataCommand command = new OpenInputUserDataCommand();
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.openInputUserDataScreen();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void setResendButtonEnabled(boolean isEnabled) {
		// Enabled and visible states use separate command classes, so a replay restores the latest
		// enabled value and the latest visibility value independently of each other.
		SetResendButtonEnabledCommand command = new SetResendButtonEnabledCommand(isEnabled);
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.setResendButtonEnabled(isEnabled);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showError(String error) {
		// Unlike showAppDialog, an error is kept for replay; a later showError replaces the queued
		// one, so a newly attached view sees only the most recent message.
		ShowErrorCommand command = new ShowErrorCommand(error);
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.showError(error);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void openUserClassesScreen() {
		// Like the other open calls, this navigation is dropped when no view is attached.
		OpenUserClassesCommand command = new OpenUserClassesCommand();
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.openUserClassesScreen();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void openAuthorizationScreen() {
		// openAuthorizationScreen is not declared in AuthView itself, so this overrides a method
		// that AuthView gets through BaseScreenView.
		OpenAuthorizationCommand command = new OpenAuthorizationCommand();
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.openAuthorizationScreen();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showAppDialog(int code, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveButtonText, String negativeButtonText, Boolean cancelable, String tag, boolean isCancelableByOutsideTouch, boolean hasCloseButton, boolean fullscreen) {
		// All twelve arguments, including both callbacks, are stored in the command; with
		// SkipStrategy a dialog requested while no view is attached is never shown later.
		ShowAppDialogCommand command = new ShowAppDialogCommand(code, title, message, positiveAction, negativeAction, positiveButtonText, negativeButtonText, cancelable, tag, isCancelableByOutsideTouch, hasCloseButton, fullscreen);
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.showAppDialog(code, title, message, positiveAction, negativeAction, positiveButtonText, negativeButtonText, cancelable, tag, isCancelableByOutsideTouch, hasCloseButton, fullscreen);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showLoading(boolean isLoading) {
		// Queued with AddToEndSingleStrategy, so a view attaching later receives only the last
		// isLoading value passed here.
		ShowLoadingCommand command = new ShowLoadingCommand(isLoading);
		viewCommands.beforeApply(command);
		if(hasNotView()) return;
		for (AuthView view : views) {
			view.showLoading(isLoading);
		}
		viewCommands.afterApply(command);
	}
	/**
	 * Holds the visibility flag for replay; the string passed to super is the command's tag and
	 * matches the method it replays.
	 */
	public final class SetResendButtonVisibleCommand extends ViewCommand<AuthView> {
		public final boolean isVisible;

		public SetResendButtonVisibleCommand(boolean isVisible) {
			super("setResendButtonVisible", AddToEndSingleStrategy.class);
			this.isVisible = isVisible;
		}

		/**
		 * Moxy invokes apply when replaying a queued command to a view, repeating the original
		 * call with the stored argument.
		 */
		@Override
		public void apply(AuthView view) {
			view.setResendButtonVisible(isVisible);
		}
	}
	/**
	 * Carries no data; it exists only so the navigation call can pass through viewCommands like
	 * every other call.
	 */
	public final class OpenStartingCommand extends ViewCommand<AuthView> {
		public OpenStartingCommand() {
			super("openStartingScreen", SkipStrategy.class);

		}

		@Override
		public void apply(AuthView view) {
			view.openStartingScreen();
		}
	}
	/**
	 * The stored time is the exact long passed to showResendTime; no conversion happens before
	 * replay.
	 */
	public final class ShowResendTimeCommand extends ViewCommand<AuthView> {
		public final long time;

		public ShowResendTimeCommand(long time) {
			super("showResendTime", AddToEndSingleStrategy.class);
			this.time = time;
		}

		@Override
		public void apply(AuthView view) {
			view.showResendTime(time);
		}
	}
	public final class HideWrongCodeLabelCommand extends ViewCommand<AuthView> {
		public HideWrongCodeLabelCommand() {
			super("hideWrongCodeLabelIfNeeded", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(AuthView view) {
			view.hideWrongCodeLabelIfNeeded();
		}
	}
	public final class ShowPhoneNumberCommand extends ViewCommand<AuthView> {
		public final String phoneNumberText;

		public ShowPhoneNumberCommand(String phoneNumberText) {
			super("showPhoneNumber", AddToEndSingleStrategy.class);
			this.phoneNumberText = phoneNumberText;
		}

		@Override
		public void apply(AuthView view) {
			view.showPhoneNumber(phoneNumberText);
		}
	}
	public final class OpenInputUserDataCommand extends ViewCommand<AuthView> {
		public OpenInputUserDataCommand() {
			super("openInputUserDataScreen", SkipStrategy.class);

		}

		@Override
		public void apply(AuthView view) {
			view.openInputUserDataScreen();
		}
	}
	public final class SetResendButtonEnabledCommand extends ViewCommand<AuthView> {
		public final boolean isEnabled;

		public SetResendButtonEnabledCommand(boolean isEnabled) {
			super("setResendButtonEnabled", AddToEndSingleStrategy.class);
			this.isEnabled = isEnabled;
		}

		@Override
		public void apply(AuthView view) {
			view.setResendButtonEnabled(isEnabled);
		}
	}
	/**
	 * The stored error string is what a newly attached view receives from apply.
	 */
	public final class ShowErrorCommand extends ViewCommand<AuthView> {
		public final String error;

		public ShowErrorCommand(String error) {
			super("showError", AddToEndSingleStrategy.class);
			this.error = error;
		}

		@Override
		public void apply(AuthView view) {
			view.showError(error);
		}
	}
	public final class OpenUserClassesCommand extends ViewCommand<AuthView> {
		public OpenUserClassesCommand() {
			super("openUserClassesScreen", SkipStrategy.class);

		}

		@Override
		public void apply(AuthView view) {
			view.openUserClassesScreen();
		}
	}
	public final class OpenAuthorizationCommand extends ViewCommand<AuthView> {
		public OpenAuthorizationCommand() {
			super("openAuthorizationScreen", SkipStrategy.class);

		}

		@Override
		public void apply(AuthView view) {
			view.openAuthorizationScreen();
		}
	}
	/**
	 * Stores every showAppDialog argument in the same order so apply can repeat the exact call
	 * with identical values.
	 */
	public final class ShowAppDialogCommand extends ViewCommand<AuthView> {
		public final int code;
		public final String title;
		public final String message;
		public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
		public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
		public final String positiveButtonText;
		public final String negativeButtonText;
		/**
		 * cancelable is a boxed Boolean, so unlike the primitive flags that follow it can hold
		 * null and is passed on as such.
		 */
		public final Boolean cancelable;
		public final String tag;
		public final boolean isCancelableByOutsideTouch;
		public final boolean hasCloseButton;
		public final boolean fullscreen;

		public ShowAppDialogCommand(int code, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveButtonText, String negativeButtonText, Boolean cancelable, String tag, boolean isCancelableByOutsideTouch, boolean hasCloseButton, boolean fullscreen) {
			super("showAppDialog", SkipStrategy.class);
			this.code = code;
			this.title = title;
			this.message = message;
			this.positiveAction = positiveAction;
			this.negativeAction = negativeAction;
			this.positiveButtonText = positiveButtonText;
			this.negativeButtonText = negativeButtonText;
			this.cancelable = cancelable;
			this.tag = tag;
			this.isCancelableByOutsideTouch = isCancelableByOutsideTouch;
			this.hasCloseButton = hasCloseButton;
			this.fullscreen = fullscreen;
		}

		@Override
		public void apply(AuthView view) {
			view.showAppDialog(code, title, message, positiveAction, negativeAction, positiveButtonText, negativeButtonText, cancelable, tag, isCancelableByOutsideTouch, hasCloseButton, fullscreen);
		}
	}
	/**
	 * Only the last loading flag survives in the queue, as each new ShowLoadingCommand replaces
	 * the previous one.
	 */
	public final class ShowLoadingCommand extends ViewCommand<AuthView> {
		public final boolean isLoading;

		public ShowLoadingCommand(boolean isLoading) {
			super("showLoading", AddToEndSingleStrategy.class);
			this.isLoading = isLoading;
		}

		@Override
		public void apply(AuthView view) {
			view.showLoading(isLoading);
		}
	}

    /**
     * restartMainScreen follows the same order as the methods above: queue through beforeApply,
     * check for views, deliver, then afterApply.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The constructor is package-private, so only code in app.auth2 can create this command.
     */
    public class RestartMainScreenCommand extends ViewCommand<AuthView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * The link string is forwarded unchanged to each attached view; with SkipStrategy a link
     * arriving while no view is attached is never routed later.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the link so apply can pass the same string to the view.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<AuthView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * With SkipStrategy, a blocked-dialog request made while no view is attached is not shown when
     * a view attaches later.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<AuthView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Like routeByDeepLink, the link passes through unchanged and is lost if no view is attached.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the link for apply; its package-private constructor limits creation to app.auth2.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<AuthView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
