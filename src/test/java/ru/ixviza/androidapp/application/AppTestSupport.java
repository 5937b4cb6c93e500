/*
 * Shared helpers for tests in which Robolectric creates App. A rule starts a stub server on a free
 * port and points the stored host at it before each test, then clears the statics after it.
 * Sign-in is offered two ways: straight through AuthInteractor, or through the real screens. await
 * drives the main looper while polling a supplier, and the other helpers build on it. Everything
 * here reads AppComponentHolder.appComponent, so App.onCreate must already have run in the current
 * test.
 */
package ru.ixviza.androidapp.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.h_2;
import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import app.cache.HostCache;
import app.cache.UserClassStore;
import app.injection.AppComponent;
import app.repository.UserClassRepository;
import auth.AuthInteractor;
import holder.AppComponentHolder;
import io.reactivex.plugins.RxJavaPlugins;
import javax.inject.Inject;
import ru.ixviza.androidapp.model.domain.learning.UserClass;
import ru.ixviza.androidapp.model.domain.Host;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodeFragment;
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment;
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment;
import server.StubServer;

/** What the tests that let Robolectric create App share: the host setting and the reset of the statics App.onCreate fills once. */
public final class AppTestSupport {
    /**
     * The class holds only static helpers and is never instantiated.
     */
    private AppTestSupport() {
    }

    /** Points the app's host setting at the stub server, as a user's host choice does. */
    public static void pointAt(Context context, int port) {
        new HostCache(new Gson(), context).update(new Host(5, "http://127.0.0.1:" + port + "/", false), true);
    }

    /**
     * A saved sign-in, made as the sign-in screens make it: the app's AuthInteractor asks the stub server for a code,
     * sends back the code that the server printed, a new user gives a first name and, as the class screen does, takes
     * the first class the server lists; the onboarding counts as seen.
     */
    public static void signIn(String phone, String firstName) {
        AppComponent component = AppComponentHolder.appComponent;
        // The provider named getBannerUseCaseProvider is the one that yields the AuthInteractor
        // here.
        AuthInteractor auth = component.getBannerUseCaseProvider().get();
        auth.requestCode(phone).blockingGet();
        // The code comes from the stub server's record for this phone; getFirst() of the reply
        // says whether the account is new.
        boolean newUser = auth.verifyCode(StubServer.instance().lastSmsCode(phone), "").blockingGet().getFirst();
        // Only a new account is registered, so an existing user keeps the name it already has.
        if (newUser) auth.register(firstName).blockingGet();
        ClassChoice choice = new ClassChoice();
        component.inject(choice);
        UserClass userClass = choice.repository.getUserClasses().blockingGet().get(0);
        choice.repository.selectUserClass(userClass).blockingAwait();
        // The choice goes both to the repository and to the local class store.
        choice.cache.update(userClass, true);
        // toggle flips the flag, so it is called only while the onboarding is unseen; calling
        // signIn twice leaves it seen.
        if (!component.onboardingShownInteractor().get().get()) component.onboardingShownInteractor().get().toggle();
    }

    /**
     * Sign-in as a new user goes through the screens once the onboarding was seen: the phone (+7 and ten digits), the
     * code that the server printed on the code screen, the first name, the first class; the activity on its main screen.
     */
    public static ActivityController<MainActivity> signInOnScreens(String phone, String firstName) {
        // Here toggle runs unconditionally, so the onboarding must still be unseen (for example,
        // not after signIn) or the flag would flip back.
        AppComponentHolder.appComponent.onboardingShownInteractor().get().toggle();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Fragments are found by their class name as tag and used only once resumed;
        // phone.substring(2) drops the "+7" and leaves the ten digits the field takes.
        Fragment phoneScreen = await(() -> resumed(activity.getSupportFragmentManager().findFragmentByTag(InputPhoneFragment.class.getName())));
        ((EditText) phoneScreen.requireView().findViewById(R.id.phoneNumberEt)).setText(phone.substring(2));
        tap(phoneScreen.requireView().findViewById(R.id.submitBtn));
        Fragment codeScreen = await(() -> resumed(activity.getSupportFragmentManager().findFragmentByTag(InputCodeFragment.class.getName())));
        ((EditText) codeScreen.requireView().findViewById(R.id.codeEt)).setText(StubServer.instance().lastSmsCode(phone));
        // No tap follows entering the code; this await waits for the name screen to replace the
        // code screen.
        InputUserDataFragment nameScreen = await(() -> resumed(activity.getSupportFragmentManager().findFragmentByTag(InputUserDataFragment.class.getName())));
        nameScreen.getBinding().inputEditText.setText(firstName);
        tap(nameScreen.getBinding().submitButton);
        Fragment classScreen = await(() -> resumed(activity.getSupportFragmentManager().findFragmentByTag(UserClassesFragment.class.getName())));
        RecyclerView classes = classScreen.requireView().findViewById(R.id.classesRv);
        // The first class's row is clicked once its holder exists, and then the submit button is
        // tapped.
        await(() -> classes.findViewHolderForAdapterPosition(0)).itemView.performClick();
        tap(classScreen.requireView().findViewById(R.id.submitBtn));
        // Sign-in counts as finished when the bottom navigation fragment is present.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(ui.navigation.BottomNavigationFragment.class.getName()));
        return controller;
    }

    /** Taps the view once it is enabled. */
    private static void tap(View view) {
        // If the view never becomes enabled, await returns null and performClick throws.
        await(() -> view.isEnabled() ? view : null).performClick();
    }

    /** What the class screen's presenter is given to choose a class with. */
    static final class ClassChoice {
        /**
         * Dagger fills these non-private fields through AppComponent.inject(choice).
         */
        @Inject UserClassRepository repository;
        @Inject UserClassStore cache;
    }

    /** Runs the main looper until the value is there (about 5 s at most); null if it never comes. */
    public static <T> T await(Supplier<T> value) {
        // There are up to 100 rounds, each idling the main looper before reading so that posted
        // work can produce the value, with 50 ms sleeps between them. A supplier cannot signal a
        // real null, because null means "not yet".
        T result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
            if (result == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return result;
    }

    /** The rule of the tests that let Robolectric create App: the app pointed at a fresh stub server, and reset after. */
    public static TestRule withStubServer() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                // Port 0 is passed to start, and the value it returns is used as the port the app
                // points at.
                pointAt(RuntimeEnvironment.getApplication(), StubServer.start(0));
            }

            @Override
            protected void after() {
                try {
                    // after() cannot throw checked exceptions, so a failure during reset is
                    // rethrown as an AssertionError.
                    reset();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
    }

    /** Each test's App builds its graph again: the component holder and the analytics list are cleared after a test. */
    public static void reset() throws Exception {
        // The component field is cleared through reflection. As AppTest shows, a second onCreate
        // throws while the graph is already set, so the next test's App could not start without
        // this.
        Field component = AppComponentHolder.class.getDeclaredField("appComponent");
        component.setAccessible(true);
        component.set(null, null);
        h_2.a = null;
        // This clears any scheduler or error hooks installed in RxJavaPlugins during the test.
        RxJavaPlugins.reset();
    }

    /** The fragment if it is resumed, else null (for await). */
    @SuppressWarnings("unchecked")
    public static <T> T resumed(Object fragment) {
        // The cast is unchecked; a caller that asks for the wrong fragment type gets a
        // ClassCastException at the point of use.
        return fragment instanceof Fragment && ((Fragment) fragment).isResumed() ? (T) fragment : null;
    }

    /**
     * The list's holder at a position once the list, and the screen around it, have scrolled to it as a user scrolls
     * and the app's own layout pass has put it on the screen.
     */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Scrolling first asks the list to lay the position out, and then the loop waits for the
        // holder to exist.
        list.scrollToPosition(position);
        return await(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) return null;
            // The request is immediate, so scrolling parents around the list move it onto the
            // screen without animation; the holder counts only once some part of it is visible.
            holder.itemView.requestRectangleOnScreen(new Rect(0, 0, holder.itemView.getWidth(), holder.itemView.getHeight()), true);
            return holder.itemView.getGlobalVisibleRect(new Rect()) ? holder : null;
        });
    }
}
