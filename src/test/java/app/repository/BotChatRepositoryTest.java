package app.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.RemoteConfigSource;
import app.config.RemoteConfigSuffixInteractorImpl;
import app.config.RemoteConfigSuffixList;
import app.onboarding.OnboardingChatConfigProvider2;
import app.onboarding.OnboardingChatFlow;
import app.services.AppConfig;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import ru.ixviza.androidapp.model.domain.Host;
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel;
import ru.ixviza.androidapp.model.framework.chatkit.message.BotChatTextMessageModel;
import ru.ixviza.androidapp.model.mappers.chat.BotChatImageMessageMapper;
import ru.ixviza.androidapp.model.mappers.chat.BotChatTextMessageMapper;
import server.StubServer;

/** The onboarding chat: the bot's messages come from the remote config, up to each question, and the answer picks what follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BotChatRepositoryTest {
    private BotChatRepository repository;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        int port = StubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        Host host = new Host(5, "http://127.0.0.1:" + port + "/", false);
        OnboardingChatConfigProvider2 config = new OnboardingChatConfigProvider2(gson, new RemoteConfigSource(() -> host, new OkHttpClient()),
                new RemoteConfigSuffixInteractorImpl(new AppConfig(gson, context), new RemoteConfigSuffixList()));
        repository = new BotChatRepository(new OnboardingChatFlow(config), config, new BotChatTextMessageMapper(),
                new BotChatImageMessageMapper((section, type) -> { throw new AssertionError("no images in this chat"); }));
    }

    @After
    public void tearDown() {
        StubServer.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theBotTalksUpToEachQuestionAndTheAnswerChoosesTheReply() {
        repository.setDialog(null);
        assertEquals(Arrays.asList("Привет! Я помогу начать занятия.", "Кто ты?"), texts());
        assertEquals("Знакомство", repository.observeTitle().blockingFirst());

        repository.setDialog(new DialogItemModel("parent", "2", "Я родитель"));
        assertEquals(Arrays.asList("Здесь вы сможете следить за успехами ребёнка.", "Выбери класс и начинай учиться.", "Готов?"), texts());
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Object message : repository.observeMessages().blockingFirst()) texts.add(((BotChatTextMessageModel) message).getText());
        return texts;
    }
}
