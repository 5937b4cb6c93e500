/*
 * Shows diagnostics as cards, picking per item a full card or a locked card by whether the
 * subscription interactor reports the diagnostic as available. getItemViewType makes the choice,
 * onCreateViewHolder inflates the matching binding, and each holder's bind fills the card and
 * subscribes to throttled clicks on its root. Every item is cast to Diagnostic, so the list may
 * hold nothing else.
 */
package app.diagnostic.callbacks

import ui.recycler.BaseListAdapter.BaseViewHolder
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.auth2.PresenterErrorConsumer
import app.inject.parseColorResource
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.throttleFirstWithDefaults
import app.view.setCornerGradientBackground
import binding.ItemDiagnosticBinding
import binding.ItemDiagnosticBlockedBinding
import holder.AppComponentHolder
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ui.recycler.BaseListAdapter
import com.jakewharton.rxbinding3.view.clicks

class DiagnosticListAdapter : BaseListAdapter<Any, BaseViewHolder<Any>>() {

    var onItemClick: ((Diagnostic) -> Unit)? = null
    var onBlockedClick: ((Diagnostic) -> Unit)? = null
    /**
     * Assigned in init from the app component's provider, so it is set before getItemViewType
     * first runs.
     */
    @Inject lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    init {
        userSubscriptionLevelInteractor =
            AppComponentHolder.appComponent.userSubscriptionLevelInteractorProvider.get()
    }

    // Available diagnostics use the regular card, the rest the blocked one
    override fun getItemViewType(position: Int): Int {
        val diagnostic = items[position] as Diagnostic
        // For example, an unavailable diagnostic gives 1 and ends up with a BlockedViewHolder.
        return when (userSubscriptionLevelInteractor.isDiagnosticAvailable(diagnostic)) {
            true -> VIEW_TYPE_FLAG
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        // Any type other than VIEW_TYPE_FLAG falls through to the locked card, not only 1.
        return when (viewType) {
            VIEW_TYPE_FLAG -> DiagnosticViewHolder(
                ItemDiagnosticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> {
                BlockedViewHolder(
                    ItemDiagnosticBlockedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    inner class DiagnosticViewHolder(
        val binding: ItemDiagnosticBinding
    ) : BaseViewHolder<Any>(binding) {

        override fun bind(model: Any) {
            val diagnostic = model as Diagnostic

            with(binding) {
                itemDiagnosticCardBg.setCornerGradientBackground(
                    startColor = parseColorResource(diagnostic.subject.bgColorTop, R.color.colorPrimary, itemView.resources),
                    endColor = parseColorResource(diagnostic.subject.bgColorBottom, R.color.colorPrimary, itemView.resources)
                )
                itemDiagnosticCardTitle.text = diagnostic.name
                // String templates turn the numbers into text for the CharSequence property.
                itemDiagnosticTaskCount.text = "${diagnostic.taskCount}"
                itemDiagnosticDuration.text = "${diagnostic.durationMin}"
                itemDiagnosticResult.text = root.resources.getString(R.string.format_percent, diagnostic.resultPercent)

                // Each click that passes throttleFirstWithDefaults reaches DispatchingConsumer
                // with flag 0, which calls onItemClick with this model if it is set. A new
                // subscription is made on every bind, and its dispose is wrapped in
                // Disposable.fromAction and handed to addDisposables.
                addDisposables(Disposable.fromAction(root.clicks().throttleFirstWithDefaults().subscribe(DispatchingConsumer(this@DiagnosticListAdapter, model, 0))::dispose))
            }
        }
    }

    inner class BlockedViewHolder(val binding: ItemDiagnosticBlockedBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(model: Any) {
            val diagnostic = model as Diagnostic

            with(binding) {
                itemDiagnosticCardTitle.text = diagnostic.name

                // SRC_IN keeps the lock icon's shape and paints it in the subject's top colour,
                // the same colour as the gradient start.
                ivLock.drawable.setColorFilter(PorterDuffColorFilter(parseColorResource(diagnostic.subject.bgColorTop, R.color.colorPrimary, itemView.resources), PorterDuff.Mode.SRC_IN))
                itemDiagnosticCardBg.setCornerGradientBackground(
                    startColor = parseColorResource(diagnostic.subject.bgColorTop, R.color.colorPrimary, itemView.resources),
                    endColor = parseColorResource(diagnostic.subject.bgColorBottom, R.color.colorPrimary, itemView.resources)
                )
                // Locked cards send throttled clicks to a PresenterErrorConsumer built with the
                // adapter, this model and 2.
                addDisposables(Disposable.fromAction(root.clicks().throttleFirstWithDefaults().subscribe(PresenterErrorConsumer(this@DiagnosticListAdapter, model, 2))::dispose))
            }
        }
    }

    companion object {
        const val VIEW_TYPE_FLAG = 0
    }
}
