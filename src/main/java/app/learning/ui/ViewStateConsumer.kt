/*
 * Pushes loaded learning content to the presenter's view state. Kind 0 takes a list of videos; any
 * other kind takes a pair of subjects and a freemium flag. Each branch turns off its shimmer and
 * shows its container before setting the data.
 */
package app.learning.ui

import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter

class ViewStateConsumer(
    private val presenter: LearningPresenter,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(response: Any) {
        when (kind) {
            0 -> {
                response as List<VideoModel>
                with(presenter) {
                    viewState.showVideosShimmer(false)
                    viewState.showVideosContainer(true)
                    viewState.showVideoList(response)
                }
            }

            else -> {
                val videoResponse = response as Pair<List<Subject>, Boolean>

                with(presenter) {
                    viewState.showSubjectsShimmer(false)
                    viewState.showSubjectsContainer(true)
                    // The pair's second value is the freemium flag and its first is the subject
                    // list.
                    viewState.setIsFreemiumClass(videoResponse.second)
                    viewState.showSubjectList(videoResponse.first)
                }
            }
        }
    }
}
