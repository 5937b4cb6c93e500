/*
 * Screen view contract adding to BaseScreenView one method that takes a non-null list of Subject
 * items.
 */
package talverix;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.learning.Subject;

import ui.base.BaseScreenView;

public interface SubjectsView extends BaseScreenView {
    void setSubjects(@NotNull List<Subject> data);
}
