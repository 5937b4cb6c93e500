package torrafen

import androidx.fragment.app.Fragment

import app.util2.openUrl

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel

internal class GiftTaskClickHandler(
    private val owner: GiftTaskRouter,
    private val model: GiftScreenTaskItemDataModel,
    private val fragment: Fragment
) : (GiftScreenTaskItemDataModel) -> Unit {
    override fun invoke(clicked: GiftScreenTaskItemDataModel) {
        // The campaign code comes from the clicked model, while the progress id and link come from
        // the model given at construction. Missing values are passed on as "" and 0.
        owner.giftEngine.notifyMessage(
            clicked.taskItem.gift.campaignCode ?: ""
        )
        owner.giftEngine.markGiftTaken(
            this.model.taskProgress?.id ?: 0
        )
        this.model.taskItem.gift.linkAction.apply {
            // A static URL takes priority over targetScreen. With neither set, the click only
            // records the two values above.
            if (!this.staticUrl.isNullOrEmpty()) {
                fragment.requireContext().openUrl(this.staticUrl!!)
            } else {
                if (!this.targetScreen.isNullOrEmpty()) {
                    owner.deepLinkEngine.handleLink(
                        this.targetScreen!!,
                        ReplaceContainerWithFragmentAction(
                            owner,
                            fragment
                        )
                    )
                }
            }
        }
    }

}
