/*
 * Routes RxJava Function calls, m6.e_2 component calls and window-insets callbacks through one
 * class, choosing each branch from the kind given at construction. Every branch casts the captured
 * target and the incoming value to the types it expects, so each kind must be paired with a
 * matching target. The apply branches forward errors to a TaskCompletionSource, filter messages by
 * stored impressions, parse the pinned-subjects config, flag premium subjects and map entities or
 * responses into models. The insets branches turn system bar insets into padding or margins.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.banners.PinnedSubjectsConfigRepository
import app.config.ChatConfigReader
import app.learning2.LearningInteractorImpl
import app.repository.SubjectBannerRepositoryImpl
import app.repository.SubscriptionRepositoryImpl
import app.repository.TrainerRepository2 as TrainerRepositoryImpl
import app.util2.mapItem
import app.util2.mapList
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.android.gms.tasks.TaskCompletionSource
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Objects
import ru.ixviza.androidapp.model.api.banners.PinnedSubjectsConfig
import ru.ixviza.androidapp.model.api.payment.UserSubscriptionLevelsResponse
import ru.ixviza.androidapp.model.api.trainer.TrainerResponseQuestion
import ru.ixviza.androidapp.model.db.VideoSubjectEntity
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerFragment

// Callbacks that pick their behaviour by [kind] and act on the captured [target].

class DelegatingCallback(
    val target: Any,
    val kind: Int
) : io.reactivex.functions.Function<Any, Any>, m6.e_2, OnApplyWindowInsetsListener {

    /** Function dispatch */
    override fun apply(p0: Any): Any? {
        // Casts are unchecked, so a target or p0 of the wrong type for its kind throws
        // ClassCastException; any kind outside 0 to 6 reaches the trainer branch.
        return when (kind) {
            0 -> {
                val builder = target as TaskCompletionSource<*>
                // setException accepts only an Exception, so an Error or other Throwable is
                // wrapped in RuntimeException below.
                val t = p0 as Throwable
                // forward the error to the completion source
                if (t is Exception) builder.setException(t) else builder.setException(RuntimeException(t))
                // The stream completes empty after the failure has been handed to the completion
                // source.
                Maybe.empty<Any>()
            }
            1 -> {
                val session = target as c7.c1_2
                val msg = p0 as l8.b_2
                // When E() is true the message is emitted as it is and the impression lookup is
                // skipped.
                if (msg.E()) Maybe.just(msg)
                else {
                    val store = session.g
                    val text = if (p.b_2.a(msg.F(), 1)) msg.I().C() else msg.D().C()
                    // look the message id up among the stored impressions
                    val impressions = store.a().map(LoggingMappers.BODY_SELECTOR)
                    val items = impressions.flattenAsObservable { it as List<Any> }
                    val ids = items.map(StreamHandlers.MESSAGE_MAPPER)
                    // This check runs while the chain is being built, so a null id throws here
                    // rather than reaching onErrorResumeNext.
                    Objects.requireNonNull(text, "element is null")
                    // any emits true at the first matching id and false if the stored ids run out
                    // without a match.
                    val found = ids.any { it == text }
                    val logged = found.doOnError(StreamHandlers.READ_FAILURE_LOGGER)
                    // Read errors are logged by READ_FAILURE_LOGGER and count as not impressed.
                    val recovered = logged.onErrorResumeNext(Single.just(false))
                    val checked = recovered.doOnSuccess(RxActionHandler(msg, 0))
                    // filter turns the Single into a Maybe, so only results the filter keeps reach
                    // the map and the others end empty.
                    val filtered = checked.filter(androidx.constraintlayout.core.state.a_2.g)
                    filtered.map(RxActionHandler(msg, 0))
                }
            }
            2 -> {
                val interactor = target as PinnedSubjectsConfigRepository
                val payload = ChatConfigReader.readConfigJson(p0 as f8.a_2, "SubjectsParams", interactor.remoteConfigSuffixInteractor)
                // An empty payload gives a default config, so Gson is never asked to parse an
                // empty string.
                if (payload.length == 0) PinnedSubjectsConfig()
                else interactor.gson.fromJson(payload, PinnedSubjectsConfig::class.java) as PinnedSubjectsConfig
            }
            3 -> {
                val interactor = target as LearningInteractorImpl
                val subjects = p0 as List<Subject>
                // Each Subject is changed in place and the same list is returned, so holders of
                // that list see the new flags.
                for (subject in subjects) subject.isPremiumSubject = interactor.userSubscriptionLevelInteractor.isSubjectAvailable(subject)
                subjects
            }
            4 -> {
                // Tags every video entity with the captured subject UUID.
                val subjectUuid = target as String
                val playlist = p0 as List<VideoSubjectEntity>
                // copy builds new entities and leaves the input list untouched; an empty playlist
                // gives an empty list.
                playlist.map { it.copy(subjectUuid = subjectUuid) }
            }
            5 -> {
                val repo = target as SubjectBannerRepositoryImpl
                val entity = p0 as SubjectBannerEntity
                entity.mapItem(repo.subjectBannerEntityMapper)
            }
            6 -> {
                val repo = target as SubscriptionRepositoryImpl
                val response = p0 as UserSubscriptionLevelsResponse
                response.mapItem(repo.userSubscriptionLevelsResponseToModelMapper)
            }
            else -> {
                val repo = target as TrainerRepositoryImpl
                val response = p0 as TrainerResponseQuestion
                // Only the response's tasks are mapped, each through the repository's question
                // mapper.
                response.tasks.mapList(repo.questionMapper)
            }
        }
    }

    /** Component factory */
    override fun a(p0: m6.c_2): Any? {
        return when (kind) {
            // Kind 0 ignores p0 and returns the captured target itself.
            0 -> target
            else -> FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, p0)
        }
    }

    /** OnApplyWindowInsetsListener */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            0 -> {
                val frag = target as TrainerFragment
                val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                frag.binding.viewConstraintLayout.apply {
                    // Bottom padding is the bar inset plus bottomPadding, e.g. a 48 px bar and 16
                    // px base give 64; other sides stay unchanged.
                    setPadding(paddingLeft, paddingTop, paddingRight, sb.bottom + frag.bottomPadding)
                }
                frag.binding.continueBtn.apply {
                    // Reassigning layoutParams makes the button request a new layout with the
                    // updated margin.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = frag.continueBottomMargin + sb.bottom
                    }
                }
                // The same insets are passed on to contentContainer so listeners on it can apply
                // them as well.
                ViewCompat.dispatchApplyWindowInsets(frag.binding.contentContainer, insets)
                insets
            }
            else -> {
                val container = target as View
                val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Top and bottom padding are replaced by the inset values rather than added to
                // them, so repeated inset passes don't pile up.
                container.setPadding(container.paddingLeft, sb.top, container.paddingRight, sb.bottom)
                insets
            }
        }
    }
}
