/*
 * Supplies one shared ActionRunnable whose run does nothing, for use wherever a no-op action is
 * required.
 */
package app.belvinor;

import io.reactivex.functions.Action;
import functions.ActionRunnable;

public final class EmptyAction implements ActionRunnable {

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {

    }

}
