/*
 * Decides what a banner tap on the learning screen does and reports whether the tapped button
 * should switch to its secondary look. Gift banners and FirstChoice links go to the presenter's
 * banner-click handling and return NOCHANGE. SecondChoice loads a CRM banner by the link's
 * campaign code and returns CHANGE. ThirdChoice shows an error popup through the presenter.
 */
package app.learning.ui

import app.config.ConfigIoException
import app.inject.Choice
import ru.ixviza.androidapp.model.domain.banner.BannerType
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment

class BannerActionHandler(
    private val fragment: LearningFragment
) : (LearningBannerModel) -> ChangeState {

    override fun invoke(item: LearningBannerModel): ChangeState {
        with(fragment) {
            return if (item.type == BannerType.GIFT) {
                presenter.handleBannerClick(item)
                ChangeState.NOCHANGE
            } else {
                when (item.linkAction.type) {
                    Choice.FirstChoice -> {
                        presenter.handleBannerClick(item)
                        ChangeState.NOCHANGE
                    }

                    Choice.SecondChoice -> {
                        presenter.loadCrmBanner(item.linkAction.campaignCode)
                        // CHANGE is the only result that makes ClickDispatcher restyle and disable
                        // the button.
                        ChangeState.CHANGE
                    }

                    Choice.ThirdChoice -> {
                        presenter.handleError(
                            Throwable(ConfigIoException()),
                            LinkActionPopupInflater(presenter)
                        )
                        ChangeState.NOCHANGE
                    }
                }
            }
        }
    }
}
