/*
 * Runs every command on the main thread by posting it to a Handler on the main Looper; even a call
 * made from the main thread is queued, not run inline.
 */
package n5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

/**
 * Executor that runs each command on the main thread, for task listeners that touch the UI or
 * the app's state.
 */
public final class l_2 implements Executor {

    /** Shared instance. */
    public static final l_2 a = new l_2();

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NotNull Runnable command) {
        handler.post(command);
    }
}
