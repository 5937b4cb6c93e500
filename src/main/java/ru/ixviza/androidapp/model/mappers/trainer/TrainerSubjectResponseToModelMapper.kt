package ru.ixviza.androidapp.model.mappers.trainer

import javax.inject.Inject

import ru.ixviza.androidapp.model.api.trainer.TrainerSubjectResponse
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.mappers.EssentialMapper

/**
 * Мапим ответ предмет из ответа на запрос в тренажёр для последующего сохранения в БД
 * */
class TrainerSubjectResponseToModelMapper @Inject constructor() : EssentialMapper<TrainerSubjectResponse, Subject>() {
    /**
     * мапим предмет для последующего сохранения в БД
     * @param raw предмет тренажёра
     * */
    override fun transform(raw: TrainerSubjectResponse): Subject {
        // Missing strings become empty, and a missing number or access becomes -1, so -1 marks an
        // absent value. trainersCount is passed as is, with no default.
        return Subject(
                uuid = raw.uuid ?: "",
                name = raw.name ?: "",
                number = raw.number ?: -1,
                bgColorTop = raw.bg_color_top ?: "",
                bgColorBottom = raw.bg_color_bottom ?: "",
                bgFigureColor = raw.bg_figure_color ?: "",
                mainColor = raw.main_color ?: "",
                icon = raw.icon ?: "",
                trainersCount = raw.trainers_count,
                access = raw.access ?: -1,
                code = raw.code ?: ""
        )
    }
}
