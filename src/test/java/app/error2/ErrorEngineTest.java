/*
 * Runs the error engine end to end under Robolectric. The test signs in against the stub server
 * and takes the engine from the app component. It then reports the same error type three times,
 * and after each report it polls the stored errors of that type through the engine's own DAO. The
 * first two reports must leave one row and then two; the third must leave none. Reports finish
 * asynchronously, so every check goes through await instead of a single read.
 */
package app.error2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.db.dao.ErrorDao;
import io.reactivex.schedulers.Schedulers;
import holder.AppComponentHolder;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.db.ErrorEntity;
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType;

/** The error engine: each error the app meets is stored in the database; enough of one type within its period sends the log file and clears them. */
@RunWith(RobolectricTestRunner.class)
public class ErrorEngineTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    private ErrorHandler engine;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn("+79990005501", "Оля");
        // The cast gives access to getErrorDao, which await uses to read what the engine stored.
        engine = (ErrorHandler) AppComponentHolder.appComponent.getErrorEngineProvider().get();
    }

    @Test
    public void anErrorIsStoredAndThreeWithinTheHourAreReportedAndCleared() throws Exception {
        engine.onError(ErrorType.AUTH_FAILURE);
        assertEquals(1, await(ErrorType.AUTH_FAILURE, 1).size());
        engine.onError(ErrorType.AUTH_FAILURE);
        assertEquals(2, await(ErrorType.AUTH_FAILURE, 2).size());
        engine.onError(ErrorType.AUTH_FAILURE);
        // The helper polls for zero here, because the expected state after the third report is the
        // cleared table, not three rows.
        assertTrue("the third within the hour sends the log and the sent errors are deleted", await(ErrorType.AUTH_FAILURE, 0).isEmpty());
    }

    /** The stored errors of a type, once there are [count] (or after about 5 s). */
    private List<ErrorEntity> await(ErrorType type, int count) throws InterruptedException {
        ErrorDao dao = engine.getErrorDao();
        // A lower bound of 0 reads every stored error of the type. The query runs on the io
        // scheduler and blockingGet waits for its result.
        List<ErrorEntity> stored = dao.getByTypeAfter(type, 0).subscribeOn(Schedulers.io()).blockingGet();
        // The loop runs at most 100 rounds of 50 ms, about 5 s, and stops as soon as the size
        // matches. On timeout it returns the last list, so the caller's assertion reports the
        // actual count.
        for (int i = 0; i < 100 && stored.size() != count; i++) {
            // Running the main looper's pending tasks lets work the engine posted to the main
            // thread finish before the next read.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            stored = dao.getByTypeAfter(type, 0).subscribeOn(Schedulers.io()).blockingGet();
        }
        return stored;
    }
}
