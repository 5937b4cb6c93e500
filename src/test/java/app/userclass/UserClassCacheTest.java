/*
 * Injects the class initializer, the cached-class reader, the class repository and LogoutAction
 * from AppComponent. Both reads must report a missing class before sign-in; a selected class must
 * then be what the cache returns; and after a logout both must report missing again. The logout
 * completes on the main thread, so the test drives the main looper until its callback fires.
 */
package app.userclass;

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

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import app.repository.UserClassRepository;
import app.subscription.LogoutAction;
import holder.AppComponentHolder;
import kotlin.Unit;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.domain.learning.UserClass;

/** The user's class (school year) as the app keeps it: missing until chosen, read from the cache, gone after a logout. */
@RunWith(RobolectricTestRunner.class)
public class UserClassCacheTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    public static class Graph {
        @Inject public InitializeUserClassCache initialize;
        @Inject public UserClassFromCacheInteractor current;
        @Inject public UserClassRepository classes;
        @Inject public LogoutAction logout;
    }

    private final Graph graph = new Graph();

    @Before
    public void setUp() throws Exception {
        AppComponentHolder.appComponent.inject(graph);
    }

    @Test
    public void theChosenClassIsKeptUntilTheUserLogsOut() throws Exception {
        // Before any sign-in, no class is set.
        assertClassMissing();
        AppTestSupport.signIn("+79990005001", "Ира");

        // signIn already chose the first listed class (index 0), so choosing index 1 shows that a
        // new choice replaces the old one.
        UserClass sixth = graph.classes.getUserClasses().blockingGet().get(1);
        graph.classes.selectUserClass(sixth).blockingAwait();
        // Initialization runs after the selection so that the cache read on the next line reflects
        // it.
        graph.initialize.execute().blockingAwait();
        assertEquals(sixth.getUuid(), graph.current.getCurrentUserClass().blockingGet().getUuid());

        AtomicBoolean loggedOut = new AtomicBoolean();
        graph.logout.logout(() -> {
            loggedOut.set(true);
            return Unit.INSTANCE;
        });
        // Up to 200 rounds of idling plus 20 ms sleeps, about 4 s, wait for the logout callback.
        for (int i = 0; i < 200 && !loggedOut.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!loggedOut.get()) Thread.sleep(20);
        }
        assertTrue(loggedOut.get());
        assertClassMissing();
    }

    /**
     * The two reads report a missing class differently: initialize emits UserClassNotSetException
     * as its value, while getCurrentUserClass fails with CacheMissException. If the read does not
     * fail, errors().get(0) throws.
     */
    private void assertClassMissing() {
        assertTrue(graph.initialize.execute().blockingGet() instanceof InitializeUserClassCache.UserClassNotSetException);
        assertTrue(graph.current.getCurrentUserClass().test().errors().get(0) instanceof UserClassFromCacheInteractor.CacheMissException);
    }
}
