/*
 * Opens the screen named by a `Screen` value. `navigate` builds the fragment from typed values
 * read out of the extras `Bundle`, then commits it to `fragmentManager` in the given container.
 * Each commit goes on the back stack under the fragment's class name. `context` and
 * `fragmentManager` are set from outside and must be set before `navigate` is called. The trainer
 * list and profile screens create no fragment and instead ask the `MainActivity` router to open a
 * section. If a required extra is missing, navigation is dropped without any signal.
 */
package app.deeplink

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.deeplink2.Screen
import navigation.Navigator
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListFragment
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListFragment
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsFragment
import ru.ixviza.androidapp.presentation.screens.main.MainActivity
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerFragment
import topics_and_trainers.TopicsAndTrainersFragment
import ui.base.BaseBindingFragment

/**
 * Класс, отвечающий за непосредственное открытие фрагментов
 */
class FragmentNavigator {
    /**
     * Only read when it is a `MainActivity`. Any other value, or null, turns the trainer list and
     * profile screens into no-ops.
     */
    var context: Context? = null
    /**
     * While this is null, screens that create a fragment do nothing, even after their extras pass
     * the checks.
     */
    var fragmentManager: FragmentManager? = null

    /**
     * Because extras default to an empty `Bundle`, every screen that requires a parcelable returns
     * early when none is passed.
     */
    fun navigate(containerId: Int = 0, screen: Screen?, extras: Bundle = Bundle()) {
        var fragmentId: String? = null
        var fragment: BaseBindingFragment<*>? = null
        // True replaces the container's content. Screens that set it to false add their fragment
        // on top, leaving the previous fragment in place beneath.
        var hasReplace = true

        when (screen) {
            Screen.SUBJECT_SCREEN -> {
                // A missing `SUBJECT` parcelable aborts navigation before any transaction starts.
                val subject = extras.getParcelable<Subject>("SUBJECT") ?: return
                fragmentId = SubjectContainerFragment::class.java.name
                fragment = SubjectContainerFragment.newInstance(subject)
            }
            Screen.TOPIC_LIST_SCREEN -> {
                val subject = extras.getParcelable<Subject>("SUBJECT") ?: return
                // A missing section id becomes an empty string, and a missing `SECTION_ACCESS`
                // reads as 0 by the `Bundle` default.
                val sectionUuid = extras.getString("SECTION_UUID") ?: ""
                val sectionAccess = extras.getInt("SECTION_ACCESS")
                fragmentId = TopicsAndTrainersFragment::class.java.name
                // This screen and `SUBJECT_TRAINER_LIST_SCREEN` build the same fragment class.
                // They differ only in the last argument, 0 here and 1 there.
                fragment = TopicsAndTrainersFragment.newInstance(
                    subject,
                    sectionUuid,
                    sectionAccess,
                    0
                )
            }
            Screen.SUBJECT_TRAINER_LIST_SCREEN -> {
                val subject = extras.getParcelable<Subject>("SUBJECT") ?: return
                val sectionUuid = extras.getString("SECTION_UUID") ?: ""
                val sectionAccess = extras.getInt("SECTION_ACCESS")
                fragmentId = TopicsAndTrainersFragment::class.java.name
                fragment = TopicsAndTrainersFragment.newInstance(
                    subject,
                    sectionUuid,
                    sectionAccess,
                    1
                )
            }
            Screen.TOPIC_SCREEN -> {
                // Both `SUBJECT` and `TOPIC` are required; either one missing drops the
                // navigation.
                val subject = extras.getParcelable<Subject>("SUBJECT") ?: return
                val topic = extras.getParcelable<Topic>("TOPIC") ?: return
                fragmentId = TopicPagerFragment::class.java.name
                fragment = TopicPagerFragment.newInstance(subject, topic)
                hasReplace = false
            }
            Screen.DIAGNOSTIC_LIST_SCREEN -> {
                fragmentId = DiagnosticListFragment::class.java.name
                // This is the only fragment screen that reads nothing from the extras.
                fragment = DiagnosticListFragment()
                hasReplace = false
            }
            Screen.DIAGNOSTIC_SCREEN -> {
                val diagnostic = extras.getParcelable<Diagnostic>("DIAGNOSTIC") ?: return
                fragmentId = DiagnosticTaskListFragment::class.java.name
                // Only the diagnostic's uuid and subject are passed on, not the parcelable itself.
                fragment = DiagnosticTaskListFragment.newInstance(diagnostic.uuid, diagnostic.subject)
                hasReplace = false
            }
            // `fragment` stays null here, so the check after the `when` returns before any
            // transaction.
            Screen.TRAINER_LIST_SCREEN -> {
                (context as? MainActivity)?.router?.openSection(Navigator.Section2.TRAINERS)
            }
            Screen.TRAINER_SCREEN -> {
                val trainer = extras.getParcelable<Trainer>("TRAINER") ?: return
                fragmentId = TrainerFragment::class.java.name
                fragment = TrainerFragment.newInstance(trainer)
                hasReplace = false
            }
            Screen.VIDEO_LIST_SCREEN -> {
                // Unlike the other subject screens, a missing subject is passed on as null instead
                // of aborting. A missing flag reads as false.
                val subject = extras.getParcelable<Subject>("SUBJECT")
                val isTrainersEnabled = extras.getBoolean("IS_TRAINERS_ENABLED")
                fragmentId = PopularVideoListFragment::class.java.name
                fragment = PopularVideoListFragment.create(subject, isTrainersEnabled)
            }
            Screen.VIDEO_SCREEN -> {
                val extra = extras.getParcelable<VideoModel>("VIDEO_MODEL") ?: return
                fragment = VideoFragment.create(extra)
                fragmentId = VideoFragment::class.java.name
                hasReplace = false
            }
            Screen.PAYMENT_SCREEN -> {
                fragmentId = SubjectsPaymentConfigurationFragment::class.java.name
                fragment = SubjectsPaymentConfigurationFragment.createFragment()
                hasReplace = false
            }
            Screen.PROFILE_SCREEN -> {
                (context as? MainActivity)?.router?.openSection(Navigator.Section2.PROFILE)
            }
            Screen.GIFT_SCREEN -> {
                fragmentId = GiftsFragment::class.java.name
                fragment = GiftsFragment.newInstance()
                hasReplace = false
            }
            else -> return
        }

        // экраны, открываемые через роутер, фрагмент не создают
        if (fragmentId == null || fragment == null) return

        // The earlier null check guarantees `fragment` is set before the `!!`. `fragmentId` serves
        // both as the fragment tag and as the back stack entry name.
        fragmentManager?.beginTransaction()
            ?.apply { if (hasReplace) replace(containerId, fragment!!, fragmentId) else add(containerId, fragment!!, fragmentId) }
            ?.addToBackStack(fragmentId)
            ?.commit()
    }
}
