/*
 * Records each view call as a Moxy command and forwards it to every attached view, so a presenter
 * can call this object whether or not a screen is attached. Each method builds a command and
 * passes it to the queue's beforeApply. Only if views are attached does it then call the same
 * method on each one and finish with afterApply. The command's strategy decides what the queue
 * keeps: every command here uses the skip strategy except showLoading, whose strategy leaves only
 * the newest loading state for views that attach later.
 */
package ui;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.base.BaseBindingDialogFragment;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class AppViewState extends MvpViewState<AppView> implements AppView {
	@Override
	public final void close() {
		AppViewState.CloseCommand command = new AppViewState.CloseCommand();
		// beforeApply runs even when no view is attached, so the strategy can record the command
		// for later views; the skip strategy keeps nothing, so a close issued while detached is
		// lost.
		this.viewCommands.beforeApply(command);
		// When no view is attached, both the forwarding loop and afterApply are skipped.
		if (!this.hasNotView()) {
			// The raw iterator is why each element has to be cast back to AppView.
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				AppView view = (AppView)iterator.next();
				view.close();
			}

			// afterApply runs once, after every attached view has received the call.
			this.viewCommands.afterApply(command);
		}
	}

	@Override
	public final void openAuthorizationScreen() {
		// Same before, forward, after sequence as close, with no arguments to capture.
		AppViewState.OpenAuthorizationScreenCommand command = new AppViewState.OpenAuthorizationScreenCommand();
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				AppView view = (AppView)iterator.next();
				view.openAuthorizationScreen();
			}

			this.viewCommands.afterApply(command);
		}
	}

	@Override
	public final void showAppDialog(
			int icon,
			String title,
			String message,
			Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction,
			Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction,
			String positiveText,
			String negativeText,
			Boolean extra,
			String tag,
			boolean cancelable,
			boolean canceledOnTouchOutside,
			boolean fullScreen
	) {
		// All twelve arguments, including both callbacks, are stored in the command so that apply
		// can rebuild the identical dialog call on one view.
		AppViewState.ShowAppDialogCommand command = new AppViewState.ShowAppDialogCommand(icon, title, message, positiveAction, negativeAction, positiveText, negativeText, extra, tag, cancelable, canceledOnTouchOutside, fullScreen);
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				AppView view = (AppView)iterator.next();
				view.showAppDialog(icon, title, message, positiveAction, negativeAction, positiveText, negativeText, extra, tag, cancelable, canceledOnTouchOutside, fullScreen);
			}

			this.viewCommands.afterApply(command);
		}
	}

	/**
	 * Replays close on one view, registered under the tag "close" with the skip strategy.
	 */
	public final class CloseCommand extends ViewCommand<AppView> {
		@Override
		public void apply(AppView view) {
			view.close();
		}

		public CloseCommand() {
			super("close", SkipStrategy.class);
		}
	}

	public final class OpenAuthorizationScreenCommand extends ViewCommand<AppView> {
		@Override
		public void apply(AppView view) {
			view.openAuthorizationScreen();
		}

		public OpenAuthorizationScreenCommand() {
			super("openAuthorizationScreen", SkipStrategy.class);
		}
	}

	/**
	 * Fields mirror the showAppDialog parameters one to one, in the order apply passes them back.
	 */
	public final class ShowAppDialogCommand extends ViewCommand<AppView> {
		public final int icon;

		public final String title;

		public final String message;

		public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;

		public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;

		public final String positiveText;
		public final String negativeText;
		public final Boolean extra;
		public final String tag;

		public final boolean cancelable;
		public final boolean canceledOnTouchOutside;
		public final boolean fullScreen;

		@Override
		public void apply(AppView view) {
			// Several neighbouring parameters share a type (strings and booleans), so swapping two
			// here would still compile; the order must match the showAppDialog signature exactly.
			view.showAppDialog(
					this.icon, this.title, this.message, this.positiveAction, this.negativeAction, this.positiveText, this.negativeText, this.extra, this.tag, this.cancelable, this.canceledOnTouchOutside, this.fullScreen
			);
		}

		public ShowAppDialogCommand(int icon, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveText, String negativeText, Boolean extra, String tag, boolean cancelable, boolean canceledOnTouchOutside, boolean fullScreen) {
			super("showAppDialog", SkipStrategy.class);

			this.icon = icon;
			this.title = title;
			this.message = message;
			this.positiveAction = positiveAction;
			this.negativeAction = negativeAction;
			this.positiveText = positiveText;
			this.negativeText = negativeText;
			this.extra = extra;
			this.tag = tag;
			this.cancelable = cancelable;
			this.canceledOnTouchOutside = canceledOnTouchOutside;
			this.fullScreen = fullScreen;
		}
	}

	@Override
	public final void restartMainScreen() {
		// restartMainScreen uses the skip strategy, so it reaches only the views attached at call
		// time.
		RestartMainScreenCommand command = new RestartMainScreenCommand();
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				AppView view = (AppView)iterator.next();
				view.restartMainScreen();
			}

			this.viewCommands.afterApply(command);
		}
	}

	public final class RestartMainScreenCommand extends ViewCommand<AppView> {
		RestartMainScreenCommand() {
			super("restartMainScreen", SkipStrategy.class);
		}

		@Override
		public final void apply(AppView mvpView) {
			mvpView.restartMainScreen();
		}
	}

	@Override
	public final void showLoading(boolean show) {
		// The flag is stored in the command so the queued copy can restore the loading state on a
		// view that attaches later.
		ShowLoadingCommand command = new ShowLoadingCommand(show);
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				AppView view = (AppView)iterator.next();
				view.showLoading(show);
			}

			this.viewCommands.afterApply(command);
		}
	}

	public final class ShowLoadingCommand extends ViewCommand<AppView> {
		public final boolean show;

		ShowLoadingCommand(boolean show) {
			// This is the only command here not using the skip strategy: only the newest
			// showLoading stays queued, so calling true then false while detached replays just
			// false on attach.
			super("showLoading", AddToEndSingleStrategy.class);
			this.show = show;
		}

		@Override
		public final void apply(AppView mvpView) {
			mvpView.showLoading(this.show);
		}
	}

	@Override
	public final void routeByDeepLink(String link) {
		// The link is stored exactly as received, with no checking, and forwarded unchanged to
		// each view.
		RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				AppView view = (AppView)iterator.next();
				view.routeByDeepLink(link);
			}

			this.viewCommands.afterApply(command);
		}
	}

	public final class RouteByDeepLinkCommand extends ViewCommand<AppView> {
		public final String link;

		RouteByDeepLinkCommand(String link) {
			// With the skip strategy, a deep link that arrives while no view is attached is not
			// delivered later.
			super("routeByDeepLink", SkipStrategy.class);
			this.link = link;
		}

		@Override
		public final void apply(AppView mvpView) {
			mvpView.routeByDeepLink(this.link);
		}
	}

	@Override
	public final void showBlockedDialog() {
		// Takes no arguments; like the other skip commands, it is dropped if no view is attached.
		ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				AppView view = (AppView)iterator.next();
				view.showBlockedDialog();
			}

			this.viewCommands.afterApply(command);
		}
	}

	public final class ShowBlockedDialogCommand extends ViewCommand<AppView> {
		ShowBlockedDialogCommand() {
			super("showBlockedDialog", SkipStrategy.class);
		}

		@Override
		public final void apply(AppView mvpView) {
			mvpView.showBlockedDialog();
		}
	}

	@Override
	public final void navigateToMainScreenForDeeplink(String link) {
		// Forwards the link to each attached view and stores it in the command under the same
		// before and after sequence.
		NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				AppView view = (AppView)iterator.next();
				view.navigateToMainScreenForDeeplink(link);
			}

			this.viewCommands.afterApply(command);
		}
	}

	public final class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<AppView> {
		public final String link;

		NavigateToMainScreenForDeeplinkCommand(String link) {
			// Uses the skip strategy, so this navigation is not replayed to views that attach
			// after the call.
			super("navigateToMainScreenForDeeplink", SkipStrategy.class);
			this.link = link;
		}

		@Override
		public final void apply(AppView mvpView) {
			// Passes the stored link to the one view being replayed.
			mvpView.navigateToMainScreenForDeeplink(this.link);
		}
	}
}
