/*
 * Screen view contract that adds showing a subject list and a premium-status flag to the base
 * screen view.
 */
package app.subject.functions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.learning.Subject;
import ui.base.BaseScreenView;

public interface SubjectListView extends BaseScreenView {
   void showSubjectList(@NotNull List<Subject> subjects);

   void setSubjectPremiumStatus(boolean premiumStatus);
}
