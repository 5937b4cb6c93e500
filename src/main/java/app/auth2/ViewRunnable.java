package app.auth2;

import android.view.View;

import app.view.ViewExtensionsKt;

/**
 * Holds the view until run; id is stored, but every value takes the default branch.
 */
public final class ViewRunnable implements Runnable{
	public final int id;
	public final View view;

	public ViewRunnable(View view, int id) {
		this.id = id;
		this.view = view;
	}

	@Override
	public void run() {
		// Every id focuses the view and shows the keyboard.
		switch (id) {
			default:
				ViewExtensionsKt.focusAndShowKeyboard(view);
				return;
		}
	}
}
