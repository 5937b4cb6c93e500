/*
 * Checks the report-problem flow end to end. The rate interaction shows the need-help sheet for a
 * task over a signed-in user's main screen, and the content-problem card opens the report screen.
 * The text typed there is posted to the stub server. The first recorded report is checked field by
 * field, and the test then waits for the success header.
 */
package ru.ixviza.androidapp.presentation.screens.reportproblem;

import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;

import app.binding.GiftDialogState;
import app.dialogs.HelpDialog;
import binding.HeaderFooterBinding;
import binding.ThreeCardBinding;
import holder.AppComponentHolder;
import ru.ixviza.androidapp.model.domain.learning.reportproblem.ReportType;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import server.StubServer;

/** The need-help sheet of a task opens the report screen, whose send posts the report to the server. */
public class ReportProblemTest extends AppScreens {
    @Test
    public void aReportIsPostedToTheServer() {
        MainActivity activity = openMain("+79990002002", "Петя");
        // The need-help state names the task the report is about; its uuid is what the server is
        // later expected to receive.
        AppComponentHolder.appComponent.getRateInteractionProvider().get()
                .showPopup(activity, new GiftDialogState.NeedHelp("task-1", ReportType.TASK, null, null));
        HelpDialog help = await(() -> fragment(activity, HelpDialog.class));
        // The sheet's binding is awaited separately, because it may not exist yet when the
        // fragment is first found.
        await(() -> help.getBinding());
        ((ThreeCardBinding) help.getBinding()).buttonContentProblem.performClick();
        ReportProblemFragment report = await(() -> fragment(activity, ReportProblemFragment.class));
        HeaderFooterBinding binding = await(() -> report.getView() != null ? report.getBinding() : null);
        // The surrounding spaces check that the sent text is trimmed, as the later assertion
        // expects the inner text only.
        binding.inputField.setText(" Ответ не тот ");
        binding.actionButton.performClick();
        JsonObject sent = await(() -> StubServer.instance().reports().isEmpty() ? null : StubServer.instance().reports().get(0));
        assertEquals("Ответ не тот", sent.get("user_manual_input").getAsString());
        assertEquals("task-1", sent.get("uuid").getAsString());
        assertEquals("1.8.1", sent.get("app_version").getAsString());
        // The included header becomes shown after a successful send, so the test waits for it
        // before ending.
        await(() -> binding.includedHeader.getRoot().isShown() ? "success" : null);
    }
}
