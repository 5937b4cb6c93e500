/*
 * Receives loaded learning data for the presenter and pushes it to the view. Kind 0 means a banner
 * list; any other kind means a category list.
 */
package app.learning.ui

import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter

class BannersLoadedConsumer(
    private val presenter: LearningPresenter,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(response: Any) {
        when (kind) {
            0 -> {
                response as List<LearningBannerModel>
                var listSize = response.size
                var currentIndex = presenter.learningBannerInteractor.lastBannerIndex()

                with(presenter) {
                    // Start over from the first banner when the saved index is the last one
                    if (currentIndex + 1 > listSize - 1) {
                        currentIndex = 0
                    } else {
                        currentIndex++
                    }

                    // No banners hides the whole container; a single banner hides the dot
                    // indicator because there is nothing to page through.
                    when (response.size) {
                        0 -> {
                            viewState.showBannersContainer(false)
                        }
                        1 -> {
                            viewState.showBannersDotsIndicator(false)
                            viewState.showBannersList(response, currentIndex)
                        }
                        else -> {
                            viewState.showBannersList(response, currentIndex)
                        }
                    }
                }
            }

            else -> {
                response as List<*>

                with(presenter) {
                    // Categories are configured from the user's subscription type, and the flag
                    // tells whether any categories came back.
                    viewState.configureCategories(userSubscriptionLevelInteractor.getSubscriptionType(), response.isNotEmpty())
                    viewState.showCategoriesShimmer(false)
                    viewState.showCategoriesContainer(true)
                }
            }
        }
    }
}
