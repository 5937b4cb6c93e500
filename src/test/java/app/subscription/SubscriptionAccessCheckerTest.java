/*
 * Builds a real UserSubscriptionLevelsCache on Robolectric's application and a
 * SubscriptionAccessChecker over it, with a test-content flag that the lambda reads on every
 * check. Each test fills the cache with levels and asks checkAccess about a subject and a content
 * level. The plain Application in @Config keeps App's own startup out of these tests.
 */
package app.subscription;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.cache.UserSubscriptionLevelsCache;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelModel;
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelPurchaseType;
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelType;
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel;

/** Which content a user's subscription levels open: premium content stays locked for an unpaid user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionAccessCheckerTest {
    /**
     * These are the content levels passed to checkAccess; 99 matches none of the named levels and
     * is denied to an unpaid user.
     */
    private static final int PREMIUM = 4, FREE = 2, TEST = 3;
    private UserSubscriptionLevelsCache cache;
    /**
     * Because the checker reads this through the lambda on each call, flipping it in the middle of
     * a test changes later answers without rebuilding the checker.
     */
    private boolean testContentAllowed;
    private SubscriptionAccessChecker checker;
    private final Subject math = subject("math");
    private final Subject physics = subject("physics");

    @Before
    public void setUp() {
        // @Before gives every test a new cache and a new checker, and Robolectric gives each test
        // a fresh application.
        cache = new UserSubscriptionLevelsCache(new Gson(), RuntimeEnvironment.getApplication());
        checker = new SubscriptionAccessChecker(cache, () -> testContentAllowed);
    }

    @Test
    public void unpaidUserGetsFreeContentOnly() {
        assertTrue(checker.checkAccess(math, FREE));
        assertFalse(checker.checkAccess(math, PREMIUM));
        assertFalse(checker.checkAccess(math, 99));
        // TEST content stays locked until the flag is set on the next line, even though no cache
        // level has changed.
        assertFalse(checker.checkAccess(math, TEST));
        testContentAllowed = true;
        assertTrue(checker.checkAccess(math, TEST));
    }

    @Test
    public void premiumOpensOnlyTheSubjectsItCovers() {
        // One active PREMIUM level covers only math, so physics at the same content level stays
        // locked.
        cache.update(new UserSubscriptionLevelsModel(Collections.singletonList(level(UserSubscriptionLevelType.PREMIUM, true, "math"))), true);

        assertTrue(checker.checkAccess(math, PREMIUM));
        assertFalse(checker.checkAccess(physics, PREMIUM));
    }

    @Test
    public void activeTrialOpensEverySubjectAndAnExpiredOneNone() {
        // An inactive trial opens nothing, not even the subject it lists.
        cache.update(new UserSubscriptionLevelsModel(Arrays.asList(level(UserSubscriptionLevelType.TRIAL, false, "math"))), true);
        assertFalse(checker.checkAccess(math, PREMIUM));

        cache.update(new UserSubscriptionLevelsModel(Arrays.asList(level(UserSubscriptionLevelType.TRIAL, true, "math"))), true);
        // The active trial lists only math, yet it opens physics as well.
        assertTrue(checker.checkAccess(physics, PREMIUM));
    }

    private static Subject subject(String code) {
        Subject subject = new Subject();
        subject.setCode(code);
        return subject;
    }

    /**
     * The active argument feeds two constructor flags at once, so a level is built either fully
     * active or fully inactive; every other field is fixed.
     */
    private static UserSubscriptionLevelModel level(UserSubscriptionLevelType type, boolean active, String subject) {
        return new UserSubscriptionLevelModel(1, "user", type, null, null, UserSubscriptionLevelPurchaseType.SUBSCRIPTION,
                "2030-01-01", "store", active, active, "original", Collections.singletonList(subject), "product");
    }
}
