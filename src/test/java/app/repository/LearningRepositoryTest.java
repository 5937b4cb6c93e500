package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;

import api.AuthApi;
import app.api.MaximaApi;
import app.banners.PinnedSubjectsConfigRepository;
import app.config.RemoteConfigSource;
import app.config.RemoteConfigSuffixInteractorImpl;
import app.config.RemoteConfigSuffixList;
import app.network.interceptor.AuthInterceptor;
import app.prefs2.AppPreferences;
import app.prefs2.SharedPreferencesStore;
import app.services.AppConfig;
import io.reactivex.Single;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.ixviza.androidapp.domain.storage.db.MaximaDatabase;
import ru.ixviza.androidapp.model.api.auth.SendSmsRequest;
import ru.ixviza.androidapp.model.api.auth.SignUpRequest;
import ru.ixviza.androidapp.model.domain.Host;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;
import ru.ixviza.androidapp.model.mappers.subject.*;
import ru.ixviza.androidapp.model.mappers.video.*;
import server.StubServer;

/** The learning tab's subjects (loaded from the server once, then read from the database, pinned as the remote config says) the topic search and the subject videos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LearningRepositoryTest {
    private MaximaDatabase database;
    private LearningRepository2 repository;

    @Before
    public void setUp() throws Exception {
        int port = StubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        AppPreferences preferences = new AppPreferences(new SharedPreferencesStore(context, "test", Context.MODE_PRIVATE, gson));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(preferences)).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        AuthApi authApi = retrofit.create(AuthApi.class);
        authApi.sendSms(new SendSmsRequest("9001234567")).blockingGet();
        String code = StubServer.instance().lastSmsCode("9001234567");
        preferences.getToken().setValue(authApi.signUp(new SignUpRequest(code, "9001234567", "")).blockingGet().getCredentials().getAccessToken());

        database = Room.inMemoryDatabaseBuilder(context, MaximaDatabase.class).allowMainThreadQueries().build();
        Host host = new Host(5, "http://127.0.0.1:" + port + "/", false);
        PinnedSubjectsConfigRepository pinned = new PinnedSubjectsConfigRepository(new RemoteConfigSource(() -> host, client), gson,
                new RemoteConfigSuffixInteractorImpl(new AppConfig(gson, context), new RemoteConfigSuffixList()));
        TopicResponseToModelMapper topic = new TopicResponseToModelMapper();
        SectionResponseToModelMapper section = new SectionResponseToModelMapper(topic);
        SubjectResponseToModelMapper subject = new SubjectResponseToModelMapper();
        repository = new LearningRepository2(retrofit.create(MaximaApi.class), database.sectionDao(), database.videoDao(),
                new VideoResponseToModelMapper(topic, section, subject),
                new SubjectStatisticResponseToModelMapper(new DiagnosticShortResponseToModelMapper(), topic, section), topic,
                new OverallStatisticsResponseToModelMapper(topic, subject, section), new SubjectResponseToEntityMapper(),
                new SubjectEntityToModelMapper(), new VideoResponseToSubjectEntityMapper(topic, section, subject),
                new VideoSubjectEntityToModelMapper(), new VideoEntityToModelMapper(), new VideoResponseToEntityMapper(),
                new SectionResponseToEntityMapper(topic), new SectionEntityToModelMapper(),
                () -> Single.error(new IllegalStateException("no class")), pinned);
    }

    @After
    public void tearDown() {
        database.close();
        StubServer.stop();
    }

    @Test
    public void subjectsComeFromTheServerOnceAndArePinnedByTheConfig() {
        String pinnedUuid = "s1000000-0000-4000-8000-000000000001";
        StubServer.instance().setRemoteConfig("SubjectsParams_prod", "{\"subjectsPinList\":[\"" + pinnedUuid + "\"]}");
        List<Subject> fromServer = repository.getSubjects().blockingGet();
        assertTrue(fromServer.size() > 1);
        for (Subject subject : fromServer) assertEquals(pinnedUuid.equals(subject.getUuid()), subject.isPinned());

        StubServer.stop();
        // The server is gone: the subjects come from the database, the pin from the config read before.
        List<Subject> cached = repository.getSubjects().blockingGet();
        assertEquals(new HashSet<>(fromServer), new HashSet<>(cached));
    }

    @Test
    public void topicSearchAsksTheServerForTheSubjectsTopicsByName() {
        List<Topic> found = repository.getTopics("s1000000-0000-4000-8000-000000000001", "дел").blockingGet();
        assertEquals(1, found.size());
        assertEquals("top-m5-2", found.get(0).getUuid());
        assertEquals("Умножение и деление", found.get(0).getName());
    }

    @Test
    public void subjectVideosAreKeptPerSubject() {
        String math = "s1000000-0000-4000-8000-000000000001";
        List<VideoModel> fromServer = repository.getSubjectVideos(math).blockingGet();
        assertEquals(3, fromServer.size());

        StubServer.stop();
        assertEquals(new HashSet<>(fromServer), new HashSet<>(repository.getSubjectVideos(math).blockingGet()));
        // Nothing was kept for another subject, so without the server it fails.
        assertThrows(RuntimeException.class, () -> repository.getSubjectVideos("s1000000-0000-4000-8000-000000000002").blockingGet());
    }
}
