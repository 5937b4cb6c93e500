/*
 * Robolectric creates App from the manifest before the test runs, and the test checks what its
 * onCreate left behind: the singleton instance, the filled component holder and one entry in
 * h_2.a. Calling onCreate a second time must throw. tearDown resets the statics so the next test's
 * App can build them again.
 */
package ru.ixviza.androidapp.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.h_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import holder.AppComponentHolder;

/** The start: Robolectric creates App from the manifest, and its onCreate builds the graph once and sets up what the app runs on. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void onCreateBuildsTheGraphOnceAndSetsUpAnalytics() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.Companion.getInstance());
        assertTrue(AppComponentHolder.INSTANCE.isInitialized());
        // After one onCreate, h_2.a holds exactly one entry; reset sets it back to null between
        // tests.
        assertEquals(1, h_2.a.size());
        // A second start would replace the shared graph: it is refused.
        assertThrows(IllegalStateException.class, app::onCreate);
    }
}
