package app.belvinor

import android.view.View
import app.list.TrainersListAdapter
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorFragment

// kind 0: banner click on the diagnostic complete screen; any other kind: trainer item click
class ViewClickListener(
    private val target: Any,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Both casts throw ClassCastException when target or payload does not match kind,
                // so each kind needs its matching pair of arguments.
                val fragment = target as BelviNorFragment
                val bannerModel = payload as DiagnosticBannerModel
                fragment.presenter.onBannerClick(bannerModel)
            }

            else -> {
                val trainerClickListener = target as TrainersListAdapter
                val trainerModel = payload as Trainer
                // The payload must be the clicked Trainer; a null trainerClickListener makes the click do
                // nothing.
                trainerClickListener.trainerClickListener?.invoke(trainerModel)
            }
        }
    }
}
