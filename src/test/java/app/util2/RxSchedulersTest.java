/*
 * Runs a Single through RxSchedulersKt.asyncSingle and records which thread does the work and
 * which thread receives the result. Robolectric's main looper holds posted tasks until it is
 * idled, so the test can show that nothing arrives before the main thread runs and that the value
 * arrives on it afterwards.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;

/** The screens' Rx helper: work runs on an io thread, its result comes back on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxSchedulersTest {
    @Test
    public void asyncSingleWorksOffTheMainThreadAndDeliversOnIt() throws Exception {
        Thread main = Looper.getMainLooper().getThread();
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> receiver = new AtomicReference<>();

        // fromCallable defers the work until subscription, so the recorded thread is the one the
        // scheduler chose.
        RxSchedulersKt.asyncSingle(Single.fromCallable(() -> {
            worker.set(Thread.currentThread());
            return 1;
        })).subscribe(value -> receiver.set(Thread.currentThread()));

        // The test polls for up to about 1 s for the worker to start.
        for (int i = 0; i < 100 && worker.get() == null; i++) Thread.sleep(10);
        assertTrue("the work ran on another thread", worker.get() != null && worker.get() != main);
        // The 50 ms pause gives a delivery the chance to happen if it were not queued on the main
        // looper.
        Thread.sleep(50);
        assertNull("nothing is delivered until the main thread runs", receiver.get());
        // Idling runs the queued delivery on the thread the test runs on, which is the main
        // looper's thread here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main, receiver.get());
    }
}
