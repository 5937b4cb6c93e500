package app.payment.subjects;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel;
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel;
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel;

/**
 * Слушатель для выбора данных оплаты.
 */
public interface SubjectSelectionListener {

    /**
     * Вызывается при выборе предмета.
     * @param subject - Предмет.
     */
    void onSubjectSelected(@NotNull SelectSubjectModel subject);

    /**
     * Вызывается при выборе пакета предметов.
     * @param subjects - Пакет предметов.
     */
    void onSubjectPackageSelected(@NotNull SelectSubjectPackageModel subjects);

    /**
     * Вызывается при выборе периода.
     * @param period - Период.
     */
    void onPeriodSelected(@NotNull SelectPeriodModel period);

    /**
     * Вызывается при выборе множества предметов.
     * @param subjects - Предметы.
     */
    void onSubjectsSelected(@NotNull List<SelectSubjectModel> subjects);
}
