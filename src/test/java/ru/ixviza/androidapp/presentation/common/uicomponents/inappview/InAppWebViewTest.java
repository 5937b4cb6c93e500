/*
 * Checks how the theory page's WebView client handles links, load errors, the toolbar and image
 * taps, running under Robolectric with AppScreens' helpers. Each test signs in with its own phone
 * through openTheory, which walks the UI from the learning tab to the theory tab and returns that
 * tab's WebView. Robolectric's shadow WebView only records the address it was asked to load, so
 * the tests call the client's callbacks (shouldOverrideUrlLoading, onReceivedError,
 * onPageFinished) directly and then check the fragments, intents and popups that follow.
 * openTheory sets the activity field that resumed, popupWith and the assertions read, so it must
 * run first in every test.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.inappview;

import static ru.ixviza.androidapp.application.AppTestSupport.holder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.ixviza.androidapp.application.AppTestSupport.await;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment;
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListFragment;
import topics_and_trainers.TopicsAndTrainersFragment;

/**
 * The theory page's web view: a link on it (served by the stub server), followed as the web view hands it to the app's
 * client, opens the in-app web view; a tap on an image opens it zoomed.
 */
public class InAppWebViewTest extends AppScreens {
    /**
     * Set by openTheory and null before it, so every helper that reads it depends on openTheory
     * having run.
     */
    private MainActivity activity;

    @Test
    public void aTheoryLinkOpensTheInAppWebViewWithItsAddress() throws Exception {
        WebView theory = openTheory("+79990008101");
        // The address the theory fragment loaded; later links are resolved against it, so they
        // share its scheme, host and port.
        String page = shadowOf(theory).getLastLoadedUrl();
        String link = firstLink(page);
        // The page's first href is expected to be a root-relative path, resolved here to an
        // absolute address on the same host as the page.
        assertEquals(URI.create(page).resolve("/v1/learning/topic/top-m5-2/theory").toString(), link);
        // True means the client took over the navigation, so the theory WebView does not load the
        // link itself; the assertion on the theory page's address below depends on this.
        assertTrue(theory.getWebViewClient().shouldOverrideUrlLoading(theory, link));
        // await keeps polling until the lambda returns non-null, so it waits until the fragment is
        // added and resumed.
        InAppWebViewFragment web = await(() -> resumed(InAppWebViewFragment.class));
        assertNotNull("the link opens the in-app web view", web);
        // The link reaches the fragment as the "url" argument, and its own WebView is expected to
        // load exactly that address.
        assertEquals(link, web.requireArguments().getString("url"));
        assertEquals("its web view loads the link", link, shadowOf(web.getBinding().inAppWebView).getLastLoadedUrl());
        assertEquals("the theory page stays where it was", page, shadowOf(theory).getLastLoadedUrl());
        // Back goes through the activity's dispatcher, as a system back press would, and pops the
        // web view screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // await only stops on a non-null value, so the fragment's absence is turned into the
        // string "closed".
        assertNotNull("back closes the web view", await(() -> fragment(activity, InAppWebViewFragment.class) == null ? "closed" : null));
        assertNotNull("and the topic is there again", resumed(TopicPagerFragment.class));
    }

    @Test
    public void vkLinksOpenOutsideLinksInTheWebViewStayInItAndAFailedLoadShowsTheError() throws Exception {
        WebView theory = openTheory("+79990008102");
        // Only the side effect is checked here: vk.com addresses leave the app through an
        // ACTION_VIEW intent instead of opening the in-app screen.
        theory.getWebViewClient().shouldOverrideUrlLoading(theory, "https://vk.com/club1");
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://vk.com/club1", outside.getDataString());
        // Draining the main looper first lets any pending fragment transaction commit, so the null
        // check below cannot pass just because a transaction is still queued.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull("no in-app web view for vk.com", fragment(activity, InAppWebViewFragment.class));

        String link = firstLink(shadowOf(theory).getLastLoadedUrl());
        theory.getWebViewClient().shouldOverrideUrlLoading(theory, link);
        InAppWebViewFragment web = await(() -> resumed(InAppWebViewFragment.class));
        WebView inApp = web.getBinding().inAppWebView;
        // A second theory address on the same host, used as a link clicked inside the in-app view.
        String next = URI.create(link).resolve("/v1/learning/topic/top-m5-1/theory").toString();
        assertTrue(inApp.getWebViewClient().shouldOverrideUrlLoading(inApp, next));
        assertEquals("a link inside the web view loads there", next, shadowOf(inApp).getLastLoadedUrl());
        // Counts only top-level fragments of the activity; exactly one means the inner link reused
        // the open screen.
        long webViews = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InAppWebViewFragment).count();
        assertEquals("and opens no second web view screen", 1, webViews);

        // A main-frame error (second argument true) with ERROR_CONNECT stands for the whole page
        // failing to load.
        inApp.getWebViewClient().onReceivedError(inApp, request(next, true), new android.webkit.WebResourceError() {
            @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
        // On a main-frame failure the WebView is hidden, the failed-to-load text is shown and a
        // dialog with the no-connection title opens.
        assertEquals("the failed page is hidden", View.GONE, inApp.getVisibility());
        assertEquals(View.VISIBLE, web.getBinding().failedToLoadTv.getVisibility());
        assertNotNull("the no-connection dialog", await(() -> popupWith(activity.getString(R.string.error_no_internet_connection_dialog_title))));
    }

    @Test
    public void aFailedImageLeavesTheLoadedTheoryPageShown() throws Exception {
        WebView theory = openTheory("+79990008105");
        // An image address on the page's host; it is reported as a resource (mainFrame false), not
        // as the page.
        String image = URI.create(shadowOf(theory).getLastLoadedUrl()).resolve("/media/missing.png").toString();
        theory.getWebViewClient().onReceivedError(theory, request(image, false), new android.webkit.WebResourceError() {
            @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND; }
            @Override public CharSequence getDescription() { return "net::ERR_FILE_NOT_FOUND"; }
        });
        // onPageFinished follows the resource error, so the test shows that finishing after a
        // resource failure still leaves the page visible.
        theory.getWebViewClient().onPageFinished(theory, shadowOf(theory).getLastLoadedUrl());
        assertEquals("the page stays shown", View.VISIBLE, theory.getVisibility());
    }

    @Test
    public void theToolbarShowsSharesOrOpensThePageInTheBrowser() throws Exception {
        WebView theory = openTheory("+79990008103");
        String link = firstLink(shadowOf(theory).getLastLoadedUrl());
        theory.getWebViewClient().shouldOverrideUrlLoading(theory, link);
        InAppWebViewFragment web = await(() -> resumed(InAppWebViewFragment.class));
        // The toolbar text is updated from onPageFinished, so the callback is called by hand
        // before the address is read.
        web.getBinding().inAppWebView.getWebViewClient().onPageFinished(web.getBinding().inAppWebView, link);
        assertEquals("the loaded page's address in the toolbar", link, web.getBinding().webTobBar.tvLink.getText().toString());
        web.getBinding().webTobBar.btShare.performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent carrying the link as EXTRA_TEXT.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
        web.getBinding().webTobBar.menuButton.performClick();
        // The menu popup is shown through the main looper, so it is drained before the latest
        // popup window is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotNull("the menu shows", window);
        // The popup's list sits somewhere in its content view; listIn returns the first ListView
        // found depth-first.
        android.widget.ListView items = listIn(window.getContentView());
        assertEquals(activity.getString(R.string.webview_open_in_browser), ((android.view.MenuItem) items.getAdapter().getItem(0)).getTitle().toString());
        // Clicking position 0 with no view and id 0 selects the open-in-browser entry, which
        // starts ACTION_VIEW with the link.
        items.performItemClick(null, 0, 0);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
    }

    @Test
    public void aTapOnAnImageOfTheLoadedTheoryOpensItZoomedAndADragDoesNot() throws Exception {
        WebView theory = openTheory("+79990008104");
        String image = URI.create(shadowOf(theory).getLastLoadedUrl()).resolve("/media/scheme.png").toString();
        // onPageFinished comes first, so the touches below act on a page that counts as loaded.
        theory.getWebViewClient().onPageFinished(theory, shadowOf(theory).getLastLoadedUrl());
        // Every hit test on this WebView now reports an image at the image address, as if the
        // finger were on it.
        shadowOf(theory).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // A drag: the finger moves about 290 px in each direction within 100 ms.
        touch(theory, 10, 10, 300, 300, 100);
        // A long press: the finger moves only 2 px but is held for 600 ms.
        touch(theory, 10, 10, 12, 12, 600);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull("a drag or a long press opens nothing", fragment(activity, image.zoom.ZoomImageFragment.class));
        // A short tap, moving 2 px within 100 ms, is the only gesture of the three that opens the
        // zoom screen.
        touch(theory, 10, 10, 12, 12, 100);
        image.zoom.ZoomImageFragment zoom = await(() -> resumed(image.zoom.ZoomImageFragment.class));
        assertNotNull("a short tap on the image opens it zoomed", zoom);
        // The zoom fragment receives the image address as its "IMAGE" argument.
        assertEquals(image, zoom.requireArguments().getString("IMAGE"));
    }

    /** A finger down at one point and up at another after so many milliseconds. */
    private static void touch(WebView view, float x1, float y1, float x2, float y2, long millis) {
        // Both events share the down time; the up event's time is down plus millis, which sets how
        // long the touch lasts, and meta state 0 means no modifier keys.
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + millis, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Signs in and opens the first free topic's theory page the way a pupil does: subject, section, topic, theory tab. */
    private WebView openTheory(String phone) {
        // openMain signs in with the given phone and a user name; each test passes its own phone.
        activity = openMain(phone, "Лиза");
        LearningFragment learning = await(() -> resumed(LearningFragment.class));
        // The subject list fills asynchronously, so clicks wait until the adapter has items.
        await(() -> learning.subjectsAdapter.getItemCount() > 0 ? learning : null);
        holder(learning.getBinding().recyclerSubjects.subjectsList, 0).itemView.performClick();
        SubjectContainerFragment container = await(() -> resumed(SubjectContainerFragment.class));
        // SubjectFragment is a child of the container, found by its class-name tag, and counts as
        // ready only once it is resumed and its sections have loaded.
        SubjectFragment subject = await(() -> {
            Fragment f = container.getChildFragmentManager().findFragmentByTag(SubjectFragment.class.getName());
            return f != null && f.isResumed() && ((SubjectFragment) f).sectionsAdapter.getItemCount() > 0 ? (SubjectFragment) f : null;
        });
        holder(subject.getBinding().recyclerSections.sectionsList, 0).itemView.performClick();
        TopicsAndTrainersFragment tabs = await(() -> resumed(TopicsAndTrainersFragment.class));
        // The topic list is taken to be the first child fragment of the tabs screen.
        TopicListFragment topics = (TopicListFragment) tabs.getChildFragmentManager().getFragments().get(0);
        await(() -> topics.topicsAdapter.getItemCount() > 0 ? topics : null);
        // Opens the row at adapter position 1 of the topic list.
        holder(topics.getBinding().topicsRv, 1).itemView.performClick();
        TopicPagerFragment pager = await(() -> resumed(TopicPagerFragment.class));
        // Page 1 of the pager is the theory tab, and pager.getFragments() is read at the same
        // index.
        pager.getBinding().viewPager.setCurrentItem(1);
        TopicTheoryFragment theory = (TopicTheoryFragment) pager.getFragments().get(1);
        // Waits until the theory fragment is resumed and its WebView has been asked to load an
        // address.
        assertNotNull("the theory page loads", await(() -> theory.isResumed() ? shadowOf(theory.getBinding().theoryWebView).getLastLoadedUrl() : null));
        return theory.getBinding().theoryWebView;
    }

    /** The first link of the page the server serves at this address, resolved as a web view resolves it. */
    private static String firstLink(String page) throws Exception {
        // Fetches the page over a real connection, because the shadow WebView records the address
        // but never downloads the HTML.
        try (InputStream in = new URL(page).openStream()) {
            // Matches the first a tag whose first attribute is a double-quoted href; a link
            // written any other way is not found and the assertion fails.
            Matcher href = Pattern.compile("<a href=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue("the theory page has a link", href.find());
            // Resolves the href as the WebView would, e.g. an href of
            // /v1/learning/topic/top-m5-2/theory on the page's host becomes a full address.
            return URI.create(page).resolve(href.group(1)).toString();
        }
    }

    /** The request, of the page itself or of a resource on it, that a web view reports with a load error. */
    private static android.webkit.WebResourceRequest request(String url, boolean mainFrame) {
        // Only the address and the main-frame flag vary; the other fields are fixed as a plain GET
        // made with a user gesture and no headers.
        return new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        };
    }

    /**
     * Returns the first top-level DialogFragment whose showing dialog contains a TextView with
     * exactly this text, or null so that await keeps polling.
     */
    private Object popupWith(String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && hasText(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text)) return f;
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares characters, so styled text matches as long as its characters are
        // the same.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Depth-first search returning the first ListView, or null if the tree has none.
     */
    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView list = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /**
     * Null unless the fragment exists in the activity and is resumed, which is the condition every
     * await here waits on.
     */
    private <T extends Fragment> T resumed(Class<T> type) {
        T f = fragment(activity, type);
        return f != null && f.isResumed() ? f : null;
    }
}
