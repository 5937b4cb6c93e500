/*
 * Checks the popular videos block on the learning tab, the popular-videos list screen it and a
 * subject screen open, and the video player reached from them, under Robolectric against the
 * server rule's data. openLearningTab signs in with one fixed phone, builds MainActivity and waits
 * for the learning tab; openPopularVideos and the subject test then press a "show all" and hand
 * the resulting screen to listOf, which waits for a non-empty list. Tests read the list's
 * VideoAdapter items by name, tap cards and check the arguments of the screen that opens. opened
 * scans only the activity's top-level fragments, so child fragments are looked up through their
 * parent's child manager.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo;

import static ru.ixviza.androidapp.application.AppTestSupport.holder;
import static ru.ixviza.androidapp.application.AppTestSupport.resumed;
import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.video.list.VideoAdapter;
import popup.BlockedContentPopup;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoFragment;
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment;
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment;

/** The popular videos block of the learning tab, and the popular-videos screen, opened by its "show all" and by that of a subject. */
@RunWith(RobolectricTestRunner.class)
public class PopularVideosTest {
    /**
     * Starts the server for each test; the video names, order and ids asserted below are what it
     * serves.
     */
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    private static final String PHONE = "+79990004460";
    /**
     * Set by openLearningTab, and read by opened.
     */
    private MainActivity activity;

    @Test
    public void thePopularVideosListTheServersVideosAndAVideoOpens() throws Exception {
        RecyclerView list = openPopularVideos();
        // The expected list is compared in order, so it also checks that the server's ordering is
        // kept.
        assertEquals("the videos of the user's class, in the server's order",
                List.of("Сложение столбиком", "Таблица умножения", "Что такое дробь", "Проверочное слово"), names(list));
        holder(list, 1).itemView.performClick();
        VideoFragment video = await(() -> resumed(opened(VideoFragment.class)));
        assertNotNull("a video opens the video screen", video);
        // The video screen receives the tapped item as a parcelable VideoModel under
        // "VIDEO_MODEL"; position 1 maps to id vid-m5-2.
        assertEquals("vid-m5-2", ((VideoModel) video.requireArguments().getParcelable("VIDEO_MODEL")).getUuid());
    }

    @Test
    public void aFreeVideoOfTheLearningTabsBlockOpensOnATapOnItsCard() throws Exception {
        LearningFragment learning = openLearningTab();
        RecyclerView block = learning.getBinding().recyclerPopularVideos.listRecyclerView;
        // The block fills asynchronously; the card is read only once an adapter is attached and
        // has items.
        assertNotNull(await(() -> block.getAdapter() != null && block.getAdapter().getItemCount() > 0 ? block : null));
        View card = holder(block, 0).itemView;
        assertEquals("Сложение столбиком", ((TextView) card.findViewById(R.id.descriptionTv)).getText().toString());
        card.performClick();
        VideoFragment video = await(() -> resumed(opened(VideoFragment.class)));
        assertNotNull("the card opens the video screen", video);
        assertEquals("vid-m5-1", ((VideoModel) video.requireArguments().getParcelable("VIDEO_MODEL")).getUuid());

        Player player = video.getBinding().videoView.getPlayer();
        // The settings button opens a popup window holding the playback speed list.
        video.requireView().findViewById(R.id.exoSettings).performClick();
        PopupWindow menu = await(() -> shadowOf(activity.getApplication()).getLatestPopupWindow());
        RecyclerView speeds = menu.getContentView().findViewById(R.id.recyclerViewPlaybackSpeeds);
        assertNotNull("the speed button offers the speeds", await(() -> speeds.getAdapter().getItemCount() == 6 ? speeds : null));
        // The entry at position 4 of the six is expected to be 1.5x, which is applied to the
        // player and closes the popup.
        holder(speeds, 4).itemView.performClick();
        // A delta of 0 means the speed must be exactly 1.5.
        assertEquals("a chosen speed plays", 1.5f, player.getPlaybackParameters().speed, 0f);
        assertFalse("and closes the menu", menu.isShowing());

        // The volume before muting is kept so the second click can be checked to restore it
        // exactly.
        float volume = player.getVolume();
        video.requireView().findViewById(R.id.exoMute).performClick();
        assertEquals("the sound button mutes", 0f, player.getVolume(), 0f);
        video.requireView().findViewById(R.id.exoMute).performClick();
        assertEquals("and brings the sound back", volume, player.getVolume(), 0f);
    }

    @Test
    public void aPremiumVideoStaysLockedForAnUnpaidUser() throws Exception {
        RecyclerView list = openPopularVideos();
        // The card at position 2 is a premium video, which for this unpaid user opens
        // BlockedContentPopup instead of the video screen.
        holder(list, 2).itemView.performClick();
        assertNotNull("the premium video's card shows the blocked dialog", await(() -> opened(BlockedContentPopup.class)));
        // Checked straight away without polling, right after the popup was found.
        assertNull("and opens no video", opened(VideoFragment.class));
    }

    @Test
    public void aSubjectsShowAllListsThatSubjectsVideosOnly() throws Exception {
        LearningFragment learning = openLearningTab();
        await(() -> learning.subjectsAdapter.getItemCount() > 0 ? learning : null);
        holder(learning.getBinding().recyclerSubjects.subjectsList, 0).itemView.performClick();
        SubjectContainerFragment container = await(() -> resumed(opened(SubjectContainerFragment.class)));
        // SubjectFragment is a child of the container, so it is looked up in the container's child
        // manager rather than with opened.
        SubjectFragment subject = await(() -> resumed(container.getChildFragmentManager().findFragmentByTag(SubjectFragment.class.getName())));
        // isShown is also false while any parent is hidden, so this waits until the link is
        // actually on screen.
        View showAll = await(() -> subject.getBinding().popularVideosContainer.tvShowAllVideo.isShown() ? subject.getBinding().popularVideosContainer.tvShowAllVideo : null);
        assertNotNull("the subject's popular videos block offers all its videos", showAll);
        showAll.performClick();
        RecyclerView list = listOf(await(() -> resumed(opened(PopularVideoListFragment.class))));
        // Only three of the four videos from the learning tab's list appear, which is how the
        // filter by subject is checked.
        assertEquals("the videos of Математика", List.of("Сложение столбиком", "Таблица умножения", "Что такое дробь"), names(list));
    }

    private LearningFragment openLearningTab() {
        AppTestSupport.signIn(PHONE, "Петя");
        // setup takes the activity through create, start and resume before the wait for the
        // learning tab.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return await(() -> resumed(opened(LearningFragment.class)));
    }

    private static RecyclerView listOf(PopularVideoListFragment screen) {
        assertNotNull("show all opens the popular videos screen", screen);
        RecyclerView list = screen.getBinding().popularVideosRv;
        // Waits until the list's adapter has items, so callers always read a filled list.
        assertNotNull(await(() -> list.getAdapter().getItemCount() > 0 ? list : null));
        return list;
    }

    private RecyclerView openPopularVideos() {
        LearningFragment learning = openLearningTab();
        View showAll = await(() -> learning.getBinding().recyclerPopularVideos.showAllTextView.isShown()
                ? learning.getBinding().recyclerPopularVideos.showAllTextView : null);
        assertNotNull("the learning tab's popular videos block offers all videos", showAll);
        showAll.performClick();
        return listOf(await(() -> resumed(opened(PopularVideoListFragment.class))));
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's model items rather than the bound views, so rows that are off screen
        // are counted too.
        for (VideoModel video : ((VideoAdapter) list.getAdapter()).getItems()) names.add(video.getName());
        return names;
    }

    private Fragment opened(Class<? extends Fragment> type) {
        // Returns the first top-level fragment of the type whether or not it is resumed; callers
        // wrap it in resumed when they need that.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }
}
