package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.banners.PinnedSubjectsConfigRepository
import app.config.Config
import app.learning2.LearningInteractorImpl
import app.repository.SubjectBannerRepositoryImpl
import app.repository.SubscriptionRepositoryImpl
import app.repository.TrainerRepositoryImpl
import app.util2.mapItem
import app.util2.mapList
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import java.util.Objects
import ru.ixviza.androidapp.model.api.banners.PinnedSubjectsConfig
import ru.ixviza.androidapp.model.api.payment.UserSubscriptionLevelsResponse
import ru.ixviza.androidapp.model.api.trainer.TrainerResponseQuestion
import ru.ixviza.androidapp.model.db.VideoSubjectEntity
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerFragment

// Callbacks that pick their behaviour by [kind] and act on the captured [target].

class DelegatingCallback(
    val target: Any,
    val kind: Int
) : io.reactivex.functions.Function<Any, Any>, m6.e_2, OnApplyWindowInsetsListener {

    /** Function dispatch */
    override fun apply(p0: Any): Any? {
        // Each interface has its own kind table. The type of target must match the kind, otherwise
        // the cast throws ClassCastException.
        return when (kind) {
            0 -> {
                val builder = target as n5.k_2<*>
                val t = p0 as Throwable
                // forward the error to the completion source
                if (t is Exception) builder.a(t) else builder.a(RuntimeException(t))
                qa.e_2.a
            }
            1 -> {
                val session = target as c7.c1_2
                val msg = p0 as l8.b_2
                // When E() is true the message passes straight through and no impression lookup is
                // done.
                if (msg.E()) da.k_2.h(msg)
                else {
                    val store = session.g
                    // The lookup key comes from I() when p.b_2.a(F(), 1) holds, otherwise from
                    // D().
                    val text = if (p.b_2.a(msg.F(), 1)) msg.I().C() else msg.D().C()
                    // look the message id up among the stored impressions
                    val impressions = qa.s_2(store.a(), LoggingMappers.BODY_SELECTOR)
                    val items = ra.a_2(impressions)
                    val ids = sa.q_2(items, StreamHandlers.MESSAGE_MAPPER)
                    // A null key fails here with NullPointerException "element is null".
                    Objects.requireNonNull(text, "element is null")
                    val found = sa.b_2(ids, la.a_2.h_2(text))
                    val logged = ta.e_2(found, StreamHandlers.READ_FAILURE_LOGGER)
                    // Read errors are logged by READ_FAILURE_LOGGER. io.reactivex.Single.just(false) is the same
                    // value ERROR_MAPPER returns for a timeout.
                    val recovered = ta.o_2(logged, la.a_2.j(io.reactivex.Single.just(false)))
                    val checked = ta.g_2(recovered, c7.m0_2(msg, 0))
                    val filtered = qa.h_2(checked, androidx.constraintlayout.core.state.a_2.g)
                    qa.s_2(filtered, c7.m0_2(msg, 0))
                }
            }
            2 -> {
                val interactor = target as PinnedSubjectsConfigRepository
                val payload = Config.read(p0 as f8.a_2, "SubjectsParams", interactor.remoteConfigSuffixInteractor)
                // Gson gives null for an empty string, which the non-null cast would reject, so a
                // default config is used instead.
                if (payload.length == 0) PinnedSubjectsConfig()
                else interactor.gson.fromJson(payload, PinnedSubjectsConfig::class.java) as PinnedSubjectsConfig
            }
            3 -> {
                val interactor = target as LearningInteractorImpl
                val subjects = p0 as List<Subject>
                // The list is changed in place and the same instance is returned.
                for (subject in subjects) subject.premiumSubject = interactor.userSubscriptionLevelInteractor.isPremium(subject)
                subjects
            }
            4 -> {
                // Tags every video entity with the captured subject UUID.
                val subjectUuid = target as String
                val playlist = p0 as List<VideoSubjectEntity>
                // copy builds new entities; the input list and its items stay unchanged.
                playlist.map { it.copy(subjectUuid = subjectUuid) }
            }
            5 -> {
                val repo = target as SubjectBannerRepositoryImpl
                val entity = p0 as SubjectBannerEntity
                mapItem(entity, repo.subjectBannerEntityMapper) as SubjectBanner
            }
            6 -> {
                val repo = target as SubscriptionRepositoryImpl
                val response = p0 as UserSubscriptionLevelsResponse
                mapItem(response, repo.userSubscriptionLevelsMapper) as UserSubscriptionLevelsModel
            }
            else -> {
                val repo = target as TrainerRepositoryImpl
                val response = p0 as TrainerResponseQuestion
                mapList(response.tasks, repo.questionMapper)
            }
        }
    }

    /** Component factory */
    override fun a(p0: m6.c_2): Any? {
        return when (kind) {
            // Kind 0 returns the captured target as the component and ignores p0.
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
                    // Bottom padding is rebuilt from fixed values on every pass, so repeated inset
                    // passes never stack. For example, 48 + 16 gives 64.
                    setPadding(paddingLeft, paddingTop, paddingRight, sb.bottom + frag.bottomPadding)
                }
                frag.binding.continueBtn.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The margin is computed from the base margin rather than the current one,
                        // so re-applying insets never adds up.
                        bottomMargin = frag.continueBottomMargin + sb.bottom
                    }
                }
                // The same insets are passed on to the content container, and they are returned
                // unconsumed.
                ViewCompat.dispatchApplyWindowInsets(frag.binding.contentContainer, insets)
                insets
            }
            else -> {
                val container = target as View
                val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Top and bottom padding are replaced by the system bar insets, while left and
                // right padding are kept.
                container.setPadding(container.paddingLeft, sb.top, container.paddingRight, sb.bottom)
                insets
            }
        }
    }
}
