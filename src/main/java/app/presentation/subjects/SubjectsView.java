/*
 * Subjects selection view contract: callers push the subject list and its count, promo text,
 * loading state, and selections restored from cache or for subjects already bought. The two
 * selection calls take ArrayLists rather than Lists.
 */
package app.presentation.subjects;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel;

import ui.base.BaseScreenView;

public interface SubjectsView extends BaseScreenView {
    void setSubjectsCount(int subjectsCount);

    void setSubjects(@NotNull List<SelectSubjectModel> subjects);

    void showPromoBlock(@NotNull String version);

    void showContentLoadingView(boolean isVisible);

    void restoreSubjectsSelectionFromCache(@NotNull ArrayList<SelectSubjectModel> subjects);

    void selectAlreadyBoughtSubjects(@NotNull ArrayList<SelectSubjectModel> boughtSubjects);
}
