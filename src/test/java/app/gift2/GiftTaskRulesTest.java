/*
 * Checks the gift engine's completion rules against a remote config that the stub server serves
 * before sign-in. The config holds two tasks: the first completes on a redirect action with no
 * delay, the second on a video action with a 3600-second delay. Both lie within a seven-day gift
 * period. Each scenario saves a progress record through the engine's repository, then resets and
 * reloads the engine with start. It reports actions through tryCompleteTask and reads the statuses
 * back in order. reward asks which completed task has a gift to offer, and markGiftTaken must end
 * that offer.
 */
package app.gift2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType.AVAILABLE;
import static ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType.COMPLETED;
import static ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType.LOCKED;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.utils.DateFormatKt;
import holder.AppComponentHolder;
import kotlin.Unit;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.api.gift.GiftProgressModel;
import ru.ixviza.androidapp.model.api.gift.GiftProgressTaskItemModel;
import ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType;
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType;
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsScreenTest;
import server.StubServer;

/** When the gift engine completes a task and offers its gift: the task's own action, its delay, the gift period. */
@RunWith(RobolectricTestRunner.class)
public class GiftTaskRulesTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * Template for one task item. Its placeholders are the id, orderTitle, orderNumber, action
     * type and delayInSeconds. Single quotes keep the literal readable and are turned into double
     * quotes once the whole config is assembled.
     */
    private static final String TASK = "{'id':%d,'orderTitle':'%d','orderName':'','orderNumber':%d,'title':'Задание','buttonText':'Вперёд',"
            + "'taskCompleteAction':{'type':'%s','staticUrl':'https://example.org'},'gift':{'format':'popup','imageName':'','title':'',"
            + "'text':'','name':'Гайд','description':'','buttonText':'','linkAction':{},'campaignCode':''},'delayInSeconds':%d}";
    private GiftManager engine;

    @Before
    public void setUp() throws Exception {
        // Task 1 completes on a redirect with no delay. Task 2 completes on a video with a
        // one-hour delay, which is why the last video report in the test changes nothing.
        String tasks = String.format(TASK, 1, 1, 1, "redirect", 0) + "," + String.format(TASK, 2, 2, 2, "video", 3600);
        // daysCount 7 sets the gift period, and the first scenario's eight-day-old start runs past
        // it. The quote replacement runs once over the whole document, task items included.
        StubServer.instance().setRemoteConfig("gift_prod", ("{'enabled':true,'giftScreen':{'name':'Подарки','daysCount':7,'giftsCount':2,"
                + "'description':'','selectSubjectButtonTitle':'','tasks':[{'classId':'','isDefault':true,'items':[" + tasks + "]}]},"
                + "'subjectsIgnoreList':[]}").replace('\'', '"'));
        GiftsScreenTest.signInOnCodeScreen("+79990004491", "Гоша");
        engine = (GiftManager) AppComponentHolder.appComponent.getGiftEngine().get();
    }

    /** Saves the progress on the server (beside the params that the sign-in saved) and loads it into the engine afresh, as a new start does. */
    private void start(long startedAt, ProgressTaskItemStatusType... statuses) {
        // Task ids start at 1 to match the ids in the config, and the statuses keep the order they
        // were passed in.
        List<GiftProgressTaskItemModel> tasks = new ArrayList<>();
        for (int i = 0; i < statuses.length; i++) tasks.add(new GiftProgressTaskItemModel(i + 1, statuses[i], "", false, false));
        // The start date saved here is the point the seven-day period is counted from.
        // blockingAwait waits until the server has the record.
        engine.getGiftRepository().updateProgress(new GiftProgressModel(DateFormatKt.formatDate(new Date(startedAt)), "s1", "Математика", "", tasks)).blockingAwait();
        // The engine is reset and then loaded, as on a new start, so each scenario begins from the
        // progress just saved rather than the previous one.
        engine.reset();
        engine.loadGift().blockingGet();
    }

    private List<ProgressTaskItemStatusType> statuses() {
        List<ProgressTaskItemStatusType> list = new ArrayList<>();
        // Tasks are read in the engine's order, so the expected lists compare position by
        // position.
        for (GiftProgressTaskItemModel t : engine.getTasks()) list.add(t.getStatus());
        return list;
    }

    private Integer reward(TaskCompleteActionType type) {
        // A one-element array lets the callback pass the task id out. The value is read right
        // after the call, so it stays null unless the callback ran during reportCompletedTask, and
        // null means no gift was offered.
        Integer[] id = {null};
        engine.reportCompletedTask(type, task -> {
            id[0] = task.getTaskItem().getId();
            return Unit.INSTANCE;
        });
        return id[0];
    }

    @Test
    public void aTaskCompletesOnlyByItsOwnActionAfterItsDelayWithinTheGiftPeriod() {
        // The start was eight days ago, past the seven-day period. The remaining time is 0, and
        // even the matching redirect action leaves the statuses unchanged.
        start(System.currentTimeMillis() - 8 * DAY, AVAILABLE, LOCKED);
        assertEquals(0L, engine.getRemainingTime());
        engine.tryCompleteTask(TaskCompleteActionType.REDIRECT, null);
        assertEquals("the seven days are over", Arrays.asList(AVAILABLE, LOCKED), statuses());

        // Fresh start now. Video is the second task's action, so it completes nothing while task 1
        // is the available one. Redirect then completes task 1 and makes task 2 available.
        start(System.currentTimeMillis(), AVAILABLE, LOCKED);
        engine.tryCompleteTask(TaskCompleteActionType.VIDEO, null);
        assertEquals("another task's action", Arrays.asList(AVAILABLE, LOCKED), statuses());
        engine.tryCompleteTask(TaskCompleteActionType.REDIRECT, null);
        assertEquals(Arrays.asList(COMPLETED, AVAILABLE), statuses());
        // Task 2 is available, but its 3600-second delay has not passed, so the video report is
        // refused.
        engine.tryCompleteTask(TaskCompleteActionType.VIDEO, null);
        assertEquals("the next task waits its hour", Arrays.asList(COMPLETED, AVAILABLE), statuses());

        // The redirect report offers task 1's gift. Once id 1 is marked taken, the same report
        // offers nothing.
        assertEquals("the gift of the completed task", Integer.valueOf(1), reward(TaskCompleteActionType.REDIRECT));
        engine.markGiftTaken(1);
        assertNull("a taken gift is not offered again", reward(TaskCompleteActionType.REDIRECT));
    }
}
