package ui;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.base.BaseBindingDialogFragment;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Forwards each AppView call to every attached view. SkipStrategy queues no command, so a view
 * attached later never receives an earlier call.
 */
public final class AppViewState extends MvpViewState<AppView> implements AppView {
	@Override
	public final void close() {
		AppViewState.CloseCommand command = new AppViewState.CloseCommand();
		// Lets the strategy record the command first. SkipStrategy keeps nothing, so a call made
		// while no view is attached is dropped.
		this.viewCommands.beforeApply(command);
		if (!this.hasNotView()) {
			Iterator iterator = this.views.iterator();

			while(iterator.hasNext()) {
				AppView view = (AppView)iterator.next();
				view.close();
			}

			// Reached only when at least one view received the call.
			this.viewCommands.afterApply(command);
		}
	}

	@Override
	public final void openAuthorizationScreen() {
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
		// Captures every argument so apply can repeat the exact same call on one view.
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

	public final class CloseCommand extends ViewCommand<AppView> {
		@Override
		public void apply(AppView view) {
			view.close();
		}

		public CloseCommand() {
			// The tag names the command in the view-command queue and matches the AppView method
			// it invokes.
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
	 * Immutable snapshot of one showAppDialog call. apply passes the fields back in parameter
	 * order, so that order must match the AppView signature.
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
}
