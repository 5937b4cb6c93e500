/*
 * Copies the four overall counters of a trainer statistics response into TrainerStatistic under
 * new names, with no defaults or checks.
 */
package ru.ixviza.androidapp.model.mappers.trainer

import javax.inject.Inject

import ru.ixviza.androidapp.model.api.trainer.TrainerStatisticResponse
import ru.ixviza.androidapp.model.domain.learning.trainer.TrainerStatistic
import ru.ixviza.androidapp.model.mappers.EssentialMapper

/**
 * Мапим статистику для тренажёра
 * */
class TrainerStatisticResponseToModelMapper @Inject constructor(): EssentialMapper<TrainerStatisticResponse, TrainerStatistic>() {

    /**
     * мапим статистику
     * @param raw статистика тренажёра
     * */
    override fun transform(raw: TrainerStatisticResponse): TrainerStatistic {
        // result_overall_mistake becomes incorrect and result_overall_not_trained becomes
        // notTrained; every value passes through unchanged.
        return TrainerStatistic(
                count = raw.result_overall_count,
                correct = raw.result_overall_correct,
                incorrect = raw.result_overall_mistake,
                notTrained = raw.result_overall_not_trained
        )

    }
}
