/*
 * Builds an AppUpdateChecker for each case over a config source that emits one fixed optional/must
 * pair, and reads the update type the checker reports through its callback. The check helper wires
 * the source, the shared preferences and the host interactor, then polls the main looper until the
 * callback fills a one-slot array. Every case uses the same AppPreferences object, so the
 * last-show time written between checks carries into the later checks and the order of the asserts
 * matters.
 */
package app.rx;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.prefs2.AppPreferences;
import holder.AppComponentHolder;
import io.reactivex.Single;
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig;
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfigData;
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfigObject;
import ru.ixviza.androidapp.model.api.appupdate.Condition;
import ru.ixviza.androidapp.model.api.appupdate.Operator;
import ru.ixviza.androidapp.model.api.appupdate.UpdateType;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;

/** Which update the checker offers for version 1.8.1: required before optional, conditions by operator, an optional "once" popup once. */
public class AppUpdateCheckerTest extends AppScreens {
    @Test
    public void theOfferFollowsTheConditionsAndThePeriod() {
        AppPreferences prefs = AppComponentHolder.appComponent.getUserPreferencesProvider().get();
        // For version 1.8.1, "lower than 1.9.0" holds, while neither "lower than 1.8.1" nor
        // "greater than 1.8.1" does, so the newer list matches however its two conditions are
        // combined.
        List<Condition> older = Collections.singletonList(new Condition(Operator.LOWER, "1.9.0"));
        List<Condition> newer = Arrays.asList(new Condition(Operator.LOWER, "1.8.1"), new Condition(Operator.GREATER, "1.8.1"));

        // Both popups are enabled and both match, and the required type is reported rather than
        // the optional one.
        assertEquals(UpdateType.REQUIRED, check(prefs, popup(true, null, older), popup(true, null, older)));
        // The optional popup is off, and the enabled must popup has no condition that holds, so
        // nothing is offered.
        assertEquals(UpdateType.NONE, check(prefs, popup(false, null, older), popup(true, null, newer)));
        assertEquals(UpdateType.OPTIONAL, check(prefs, popup(true, "once", older), popup(false, null, older)));
        // Stamping the last-show time as now makes the "once" popup count as already shown to the
        // next check.
        prefs.getLastShowAppUpdate().setValue(System.currentTimeMillis());
        assertEquals("a once popup already shown", UpdateType.NONE, check(prefs, popup(true, "once", older), popup(false, null, older)));
        // The stamped time stays in place; only the optional popup's conditions differ, and that
        // alone brings the offer back.
        assertEquals("changed conditions offer it again", UpdateType.OPTIONAL,
                check(prefs, popup(true, "once", Collections.singletonList(new Condition(Operator.LOWER_OR_EQUALS, "1.8.1"))), popup(false, null, older)));
    }

    private static AppUpdateConfig popup(boolean enabled, String period, List<Condition> conditions) {
        // The checks read only the enabled flag, the period and the conditions; the three short
        // strings fill the text fields the constructor requires.
        return new AppUpdateConfig(enabled, period, conditions, "t", "x", "b");
    }

    /**
     * The optional config comes first and the must config second, in the same order they are
     * passed to AppUpdateConfigData.
     */
    private static UpdateType check(AppPreferences prefs, AppUpdateConfig optional, AppUpdateConfig must) {
        AppUpdateConfigSource source = () -> Single.just(new AppUpdateConfigObject(new AppUpdateConfigData(optional, must)));
        AppUpdateChecker checker = new AppUpdateChecker(source, prefs, AppComponentHolder.appComponent.getHostInteractorProvider().get());
        // A one-slot array lets the lambda write a result; if the callback never fires, await
        // returns null after its time limit and the caller's assertEquals fails.
        UpdateType[] offered = new UpdateType[1];
        checker.setUpdateCallback((config, type) -> {
            offered[0] = type;
            return kotlin.Unit.INSTANCE;
        });
        return await(() -> offered[0]);
    }
}
