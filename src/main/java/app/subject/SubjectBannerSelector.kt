/*
 * Serves as an RxJava map step: apply runs SubjectStatisticConsumer on each banner for its side
 * effect, then returns the same banner object.
 */
package app.subject

import app.learning.view2.SubjectStatisticConsumer
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic
import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter

/**
 * The step of the subject screen's banner chain that shows the continue block for [statistic]
 * (with [canAccess] as the freemium class's access, see SubjectStatisticConsumer) and hands the
 * banner on unchanged to the consumer that shows it.
 */
class SubjectBannerSelector(
    private val presenter: SubjectPresenter,
    private val canAccess: Boolean,
    private val statistic: SubjectStatistic
) : Function<Any?, Any> {
    override fun apply(banner: Any): Any {
        // A new consumer is made for each banner, so no state carries over between calls.
        SubjectStatisticConsumer(presenter, canAccess, statistic).accept(banner)
        return banner
    }
}
