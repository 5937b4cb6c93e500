package app.payment.subjects;

import org.jetbrains.annotations.NotNull;

import ui.payment.PaymentConfigurationUpdateType;
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel;

/**
 * Receives the loaded subjects configuration together with the plan type it was loaded for.
 */
public interface SubjectsConfigurationListener {

    /**
     * Вызывается при загрузке конфигурации.
     * @param subjectPlan - Тип плана.
     * @param model - Модель конфигурации.
     */
    void onConfigurationLoaded(@NotNull PaymentConfigurationUpdateType subjectPlan, @NotNull SubjectsConfigurationModel model);
}
