package app.payment.subjects;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseScreenView;
import ui.payment.PaymentConfigurationUpdateType;
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel;
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel;
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel;
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel;

/**
 * Screen contract for choosing subjects, a subject package and a period before payment. Calls
 * arrive through SubjectsPaymentViewState, which queues most of them and replays them to each view
 * that attaches. Implementations must therefore accept the same call again after recreation.
 * Visibility methods take a flag rather than separate show and hide methods, so a replay restores
 * the last state either way. The plan is a string in openSubjectsPaymentScreen2 but a
 * PaymentConfigurationUpdateType in updateSubjectsPlan.
 */
public interface SubjectsPaymentView extends BaseScreenView {

    /**
     * Устанавливает изображение.
     * @param url - Ссылка на изображение.
     */
    void setImage(@NotNull String url);

    /**
     * Устанавливает текст кнопки действия.
     * @param text - Текст кнопки действия.
     */
    void updateActionButtonText(@NotNull String text);

    /**
     * Удаляет выбранный предмет.
     * @param subject - Предмет.
     */
    void removeSelectedSubject(@NotNull SelectSubjectModel subject);

    /**
     * Отображает выбранные предметы.
     * @param isVisible - Видимо или нет.
     */
    void showSelectedSubjects(boolean isVisible);

    /**
     * Отображает выбранный период.
     * @param isVisible - Видимо или нет.
     */
    void showSelectedPeriod(boolean isVisible);

    /**
     * Добавляет выбранный предмет.
     * @param subject - Предмет.
     */
    void addSelectedSubject(@NotNull SelectSubjectModel subject);

    /**
     * Отображает выбранный период.
     * @param period - Период.
     */
    void updateSelectedPeriod(@NotNull SelectPeriodModel period, boolean isRegular);

    /**
     * Открывает экран оплаты предметов.
     * @param model - Модель конфигурации предметов.
     * @param subjectPlan - Тип плана.
     */
    void openSubjectsPaymentScreen2(@NotNull SubjectsConfigurationModel model, @NotNull String subjectPlan);

    /**
     * Отображает диалог.
     */
    void showLetsTalkDialog();

    /**
     * Устанавливает заголовок.
     * @param title - Заголовок.
     */
    void setTitle(@NotNull String title);

    /**
     * Сбрасывает выбранные предметы.
     */
    void resetSelectedSubjects();

    /**
     * Отображает контент загрузки.
     * @param isVisible - Видимо или нет.
     */
    void showContentLoading(boolean isVisible);

    /**
     * Обновляет кнопку навигации.
     * @param isNavigationBack - Это направление назад.
     */
    void updateNavigationButton(boolean isNavigationBack);

    /**
     * Показывает следующую страницу.
     */
    void showNextPage();

    /**
     * Устанавливает кнопку действия.
     * @param isEnabled - Включено или нет.
     */
    void setActionButtonEnabled(boolean isEnabled);

    /**
     * Отображает выбранный пакет предметов.
     * @param isEnabled - Включено или нет.
     */
    void showSelectedSubjectPackage(boolean isEnabled);

    /**
     * Показывает предыдущую страницу.
     */
    void showPreviousPage();

    /**
     * Обновляет план предметов.
     * @param subjectPlan - Тип плана.
     * @param subjectsConfiguration - Конфигурация предметов.
     */
    void updateSubjectsPlan(@NotNull PaymentConfigurationUpdateType subjectPlan, @NotNull SubjectsConfigurationModel subjectsConfiguration);


    /**
     * Обновляет пакет выбранных предметов.
     * @param subjectPackage - Пакет предметов.
     */
    void updateSelectedSubjectPackage(@NotNull SelectSubjectPackageModel subjectPackage);
}
