/*
 * Walks the subject screens of one unpaid user on a controller-built MainActivity backed by the
 * stub server. openTopics signs in, opens the first subject from the learning tab and then its
 * first section, and returns the topic list once its adapter has items. openTopic goes on to tap
 * that list's row at position 1. The tests act on the list, the topic search, the topic pager's
 * theory and video pages, its help button and its test button. manager, fragment and find all read
 * the controller field, so they need openTopics to have run. fragment looks a fragment up by its
 * class-name tag, while find scans all fragments by type.
 */
package ru.ixviza.androidapp.presentation.screens.subject;

import static ru.ixviza.androidapp.application.AppTestSupport.holder;
import static ru.ixviza.androidapp.application.AppTestSupport.resumed;
import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.HelpDialog;
import binding.ConstraintTextImageBinding;
import popup.BlockedContentPopup;
import popup.GenericPopup;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoFragment;
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListFragment;
import server.StubServer;
import topics_and_trainers.TopicsAndTrainersFragment;

/** A subject opened from the learning tab: its sections and topics, the topic search, a topic's theory and videos, the ask-teacher dialog. */
@RunWith(RobolectricTestRunner.class)
public class SubjectScreensTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    private static final String PHONE = "+79990004402";
    /**
     * Set by openTopics; every lookup helper reads the activity through it.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void aSubjectShowsItsSectionsAndASectionItsTopics() throws Exception {
        TopicListFragment topics = openTopics();
        assertEquals("every section's topics, the chosen section first", List.of("Сложение и вычитание", "Умножение и деление", "Обыкновенные дроби"), topicNames(topics.topicsAdapter.getItems()));
        // find returns null when no fragment of the type is present, so this shows that no error
        // popup was added while the screens loaded.
        assertNull("no error dialog over the subject screens", find(popup.BasePopup.class));
    }

    @Test
    public void aPremiumTopicIsListedLockedForAnUnpaidUser() throws Exception {
        TopicListFragment topics = openTopics();
        // indexOf over the full item list gives the adapter position, which also counts any rows
        // that are not topics, so it can be passed to holder directly.
        int premium = topics.topicsAdapter.getItems().indexOf(topicNamed(topics.topicsAdapter.getItems(), "Обыкновенные дроби"));
        holder(topics.getBinding().topicsRv, premium).itemView.performClick();
        assertNotNull("the premium topic's row shows the blocked dialog", await(() -> find(BlockedContentPopup.class)));
        // The locked row shows the blocked popup instead of adding a topic pager.
        assertNull("and opens no topic", fragment(TopicPagerFragment.class));
    }

    @Test
    public void theTopicSearchFindsTheSubjectsTopicsByName() throws Exception {
        openTopics();
        ((TopicsAndTrainersFragment) fragment(TopicsAndTrainersFragment.class)).getBinding().searchButton.performClick();
        TopicsSearchFragment search = await(() -> resumed(fragment(TopicsSearchFragment.class)));
        Thread.sleep(600);
        search.getBinding().topicsSearchEt.setText("умнож");
        // Typing starts the search; the wait ends once the search adapter has any result.
        await(() -> search.topicsAdapter.getItemCount() > 0 ? search : null);
        assertEquals(List.of("Умножение и деление"), topicNames(search.topicsAdapter.getItems()));
        // The counter text reflects the single match found for the query.
        assertEquals("1 тема", search.getBinding().topicsSearchCountTv.getText().toString());
    }

    @Test
    public void aTopicOpensItsTheoryPage() throws Exception {
        TopicPagerFragment pager = openTopic();
        // The pager's pages are video first and theory second, so page 1 is the theory.
        assertEquals(List.of("Видео", "Теория"), pager.getTitles());
        pager.getBinding().viewPager.setCurrentItem(1);
        // The pager's fragment list follows page order, so index 1 is the theory fragment selected
        // above.
        TopicTheoryFragment theory = (TopicTheoryFragment) pager.getFragments().get(1);
        // The URL is read only after the theory fragment resumes; the WebView shadow reports the
        // last URL loaded into it.
        String url = await(() -> theory.isResumed() ? shadowOf(theory.getBinding().theoryWebView).getLastLoadedUrl() : null);
        // The theory URL is built from the stub server's port and the uuid of the topic that
        // openTopic opened.
        assertEquals("http://127.0.0.1:" + StubServer.instance().port() + "/v1/learning/topic/top-m5-1/theory", url);
    }

    @Test
    public void aFreeTopicsTheoryPageKeepsTheHelpButton() throws Exception {
        TopicPagerFragment pager = openTopic();
        pager.getBinding().viewPager.setCurrentItem(1);
        // The help button stays visible while the theory page of a free topic is selected.
        assertEquals("the open theory page offers help", View.VISIBLE, pager.getBinding().reportProblemBtn.getVisibility());
    }

    @Test
    public void theTopicsVideoOpensTheVideoScreen() throws Exception {
        TopicPagerFragment pager = openTopic();
        TopicVideoListFragment videos = (TopicVideoListFragment) pager.getFragments().get(0);
        // The video list fills in after the pager opens, so the test waits for at least one item
        // before reading it.
        await(() -> videos.getVideoAdapter().getItemCount() > 0 ? videos : null);
        List<?> items = videos.getVideoAdapter().getItems();
        assertEquals(1, items.size());
        assertEquals("Сложение столбиком", ((VideoModel) items.get(0)).getName());
        holder(videos.getBinding().recyclerView, 0).itemView.performClick();
        VideoFragment video = await(() -> resumed(fragment(VideoFragment.class)));
        assertNotNull("a video opens the video screen", video);
        // The video screen receives its model as a parcelable under VIDEO_MODEL, so its uuid
        // identifies the video that was tapped.
        assertEquals("vid-m5-1", ((VideoModel) video.requireArguments().getParcelable("VIDEO_MODEL")).getUuid());
    }

    @Test
    public void theTopicsHelpButtonOffersToAskATeacher() throws Exception {
        TopicPagerFragment pager = openTopic();
        pager.getBinding().reportProblemBtn.performClick();
        HelpDialog help = await(() -> find(HelpDialog.class));
        assertNotNull("the topic's help sheet shows", help);
        ((binding.ThreeCardBinding) help.getBinding()).buttonAskTeacher.performClick();
        GenericPopup<?> askTeacher = await(() -> find(GenericPopup.class));
        assertNotNull("asking a teacher shows the support dialog", askTeacher);
        // The binding type tells the ask-teacher popup apart from other GenericPopup dialogs.
        assertTrue(askTeacher.getBinding() instanceof ConstraintTextImageBinding);
    }

    @Test
    public void aTopicsTestListsItsTasksAndATaskOpens() throws Exception {
        TopicPagerFragment pager = openTopic();
        // isShown also requires every parent view to be visible, so this checks that the button
        // really appears.
        assertTrue("the free topic's test button shows", pager.getBinding().goToTestBtn.isShown());
        pager.getBinding().goToTestBtn.performClick();
        ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListFragment list =
                await(() -> resumed(fragment(ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListFragment.class)));
        assertNotNull("the test button opens the topic's task list", list);
        // The task list is filled from the server; the wait ends only at exactly two items.
        assertNotNull("the list shows the test's two tasks from the server", await(() -> list.getTaskListAdapter().getItemCount() == 2 ? list : null));
        holder(list.getBinding().tasksRv, 0).itemView.performClick();
        assertNotNull("a task opens the test's task screen", await(() -> resumed(fragment(app.test.tasks.TestContainerFragment.class))));
    }

    private TopicListFragment openTopics() throws Exception {
        AppTestSupport.signIn(PHONE, "Оля");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        LearningFragment learning = await(() -> resumed(fragment(LearningFragment.class)));
        await(() -> learning.subjectsAdapter.getItemCount() > 0 ? learning : null);
        // The subject list's holder at position 0 opens the first subject.
        holder(learning.getBinding().recyclerSubjects.subjectsList, 0).itemView.performClick();
        SubjectContainerFragment container = await(() -> resumed(fragment(SubjectContainerFragment.class)));
        // The subject screen is a child of the container, so it is found in the container's child
        // fragment manager.
        SubjectFragment subject = await(() -> resumed((SubjectFragment) container.getChildFragmentManager()
                .findFragmentByTag(SubjectFragment.class.getName())));
        await(() -> subject.sectionsAdapter.getItemCount() > 0 ? subject : null);
        holder(subject.getBinding().recyclerSections.sectionsList, 0).itemView.performClick();
        TopicsAndTrainersFragment tabs = await(() -> resumed(fragment(TopicsAndTrainersFragment.class)));
        // The first child fragment of the tabs screen is cast as the topics tab; its adapter is
        // then awaited until it has items.
        TopicListFragment topics = (TopicListFragment) tabs.getChildFragmentManager().getFragments().get(0);
        await(() -> topics.topicsAdapter.getItemCount() > 0 ? topics : null);
        return topics;
    }

    private TopicPagerFragment openTopic() throws Exception {
        TopicListFragment topics = openTopics();
        // Position 1 is tapped; the tests expect this row to open topic top-m5-1, whose video is
        // vid-m5-1.
        holder(topics.getBinding().topicsRv, 1).itemView.performClick();
        return await(() -> resumed(fragment(TopicPagerFragment.class)));
    }

    private static Topic topicNamed(List<?> items, String name) {
        // The method throws instead of returning null, so a missing topic fails with the full item
        // list in the message rather than as a -1 index.
        for (Object item : items) if (item instanceof Topic && ((Topic) item).getName().equals(name)) return (Topic) item;
        throw new AssertionError("no topic " + name + " in " + items);
    }

    private static List<String> topicNames(List<?> items) {
        List<String> names = new ArrayList<>();
        // Items that are not topics are skipped, so the names can be compared with a plain list.
        for (Object item : items) if (item instanceof Topic) names.add(((Topic) item).getName());
        return names;
    }

    private FragmentManager manager() {
        return controller.get().getSupportFragmentManager();
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        return manager().findFragmentByTag(type.getName());
    }

    private <T> T find(Class<T> type) {
        // Returns the first fragment of the type in the activity's fragment manager, whatever tag
        // it was added with, or null.
        for (Fragment fragment : manager().getFragments()) if (type.isInstance(fragment)) return type.cast(fragment);
        return null;
    }
}
