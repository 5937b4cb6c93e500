/*
 * Tests the learning repository against the stub server and then without it, to tell what was
 * fetched from what was stored. Setup signs in and injects the repository into a small holder
 * through the app component. Most tests call a repository method once with the server up, stop the
 * server, and expect the same result from the database. Each Single is run on the io scheduler
 * through get, because the database refuses the test thread.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import holder.AppComponentHolder;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.api.learning.SubjectResponse;
import ru.ixviza.androidapp.model.db.SubjectEntity;
import ru.ixviza.androidapp.model.domain.learning.Section;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;
import ru.ixviza.androidapp.model.mappers.subject.SubjectEntityToModelMapper;
import ru.ixviza.androidapp.model.mappers.subject.SubjectResponseToEntityMapper;
import server.StubServer;

/** The learning tab's subjects (loaded from the server once, then read from the database, pinned as the remote config says) the topic search and the subject videos. */
@RunWith(RobolectricTestRunner.class)
public class LearningRepositoryTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    private static final String MATH = "s1000000-0000-4000-8000-000000000001";

    /**
     * Public, with a public injected field, so the app component's inject method can fill it.
     */
    public static class Graph {
        @Inject public LearningRepository repository;
    }

    private LearningRepository repository;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn("+79990005701", "Лена");
        Graph graph = new Graph();
        AppComponentHolder.appComponent.inject(graph);
        repository = graph.repository;
    }

    @After
    public void tearDown() throws Exception {
        // Stops the server after every test, including the tests that never stop it themselves.
        StubServer.stop();
    }

    @Test
    public void subjectsComeFromTheServerOnceAndArePinnedByTheConfig() {
        // The remote config pins only the math subject, so the pin flag shows the config was
        // applied.
        StubServer.instance().setRemoteConfig("SubjectsParams_prod", "{\"subjectsPinList\":[\"" + MATH + "\"]}");
        List<Subject> fromServer = get(repository.getSubjects());
        assertTrue(fromServer.size() > 1);
        // Each subject must be pinned exactly when its uuid is the one in the pin list.
        for (Subject subject : fromServer) assertEquals(MATH.equals(subject.getUuid()), subject.isPinned());

        // With the server gone, the next call can succeed only from stored data.
        StubServer.stop();
        // The server is gone: the subjects come from the database, the pin from the config read before.
        assertEquals(new HashSet<>(fromServer), new HashSet<>(get(repository.getSubjects())));
    }

    @Test
    public void topicSearchAsksTheServerForTheSubjectsTopicsByName() {
        // The search term is sent to the server, which answers with the one matching topic of that
        // subject.
        List<Topic> found = get(repository.getTopics(MATH, "дел"));
        assertEquals(1, found.size());
        assertEquals("top-m5-2", found.get(0).getUuid());
        assertEquals("Умножение и деление", found.get(0).getName());
    }

    @Test
    public void subjectVideosAreKeptPerSubject() {
        List<VideoModel> fromServer = get(repository.getSubjectVideos(MATH));
        // The stub server has three videos for this subject.
        assertEquals(3, fromServer.size());

        StubServer.stop();
        // Compared as sets, so the stored order does not matter.
        assertEquals(new HashSet<>(fromServer), new HashSet<>(get(repository.getSubjectVideos(MATH))));
        // Nothing was kept for another subject, so without the server it fails.
        assertThrows(RuntimeException.class, () -> get(repository.getSubjectVideos("s1000000-0000-4000-8000-000000000002")));
    }

    @Test
    public void aSubjectsSectionsAreKeptUnderItAndReplacedOnARefresh() {
        // The first call fetches and stores; the second forces a refresh, which must give back the
        // same list in the same order.
        List<Section> fromServer = get(repository.getSections(MATH, false));
        assertTrue(fromServer.size() > 1);
        assertEquals(fromServer, get(repository.getSections(MATH, true)));

        StubServer.stop();
        // If the refresh had added rows instead of replacing them, this offline read would show
        // duplicates.
        assertEquals("read back under the subject, each once", fromServer, get(repository.getSections(MATH, false)));
    }

    @Test
    public void aSubjectWithoutColoursIsStoredAndReadBack() {
        // Every colour field is null; the mapping to an entity and back must still keep the name.
        SubjectResponse response = new SubjectResponse(MATH, 1, "icon", "Математика", null, null, null, null, 0, 1, "math");
        SubjectEntity stored = new SubjectResponseToEntityMapper().transformValue(response);
        assertEquals("Математика", new SubjectEntityToModelMapper().transformValue(stored).getName());
    }

    /** The app's database refuses the main thread, as the app's own calls run on io. */
    private static <T> T get(Single<T> single) {
        // subscribeOn moves the subscription off the test thread, and blockingGet waits for the io
        // thread's result.
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }
}
