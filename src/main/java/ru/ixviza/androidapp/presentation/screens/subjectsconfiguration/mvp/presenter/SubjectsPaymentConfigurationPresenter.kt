/*
 * Drives the buttons of a three-step subject payment setup (period, subject package, subject
 * types) shown through SubjectsPaymentView. proceed picks the buy screen params for the user's
 * class and shows their title and image. It then re-applies the current step, so the step buttons
 * get their texts only after proceed has run. selectStep stores the step, sets the navigation
 * button and sets the action button's text from those params. It also enables the action button
 * according to what subjectsConfiguration already holds.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.presenter

import app.payment.config.BuyScreenConfigSource
import holder.AppComponentHolder
import javax.inject.Inject
import app.pricing.SubjectsConfigurationStore
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectClassParam
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.payment.subjects.SubjectsPaymentView
import app.cache.UserClassStore

/**
 * Step indexes compared by selectStep and updateNextButton; any other value matches no branch in
 * selectStep, which then only stores it and updates the navigation button.
 */
private const val FIRST_STEP = 0
private const val SECOND_STEP = 1
private const val THIRD_STEP = 2

class SubjectsPaymentConfigurationPresenter : BaseMvpPresenter<SubjectsPaymentView>() {
    var subjectsConfiguration = SubjectsConfigurationModel()
        private set
    /**
     * Set only through selectStep; proceed passes it back to selectStep so that new params reach
     * the step the user is already on.
     */
    var currentStep: Int = 0
        private set
    var firstStep: Boolean = true
    /**
     * Null until proceed finds params, and null again when proceed finds neither a class match nor
     * a default entry; the step buttons then get empty texts.
     */
    var subjectClassParam: BuyScreenSubjectClassParam? = null

    @Inject
    lateinit var buyScreenSubjectParamsConfigInteractor: BuyScreenConfigSource

    @Inject
    lateinit var userClassCache: UserClassStore

    @Inject
    lateinit var subscriptionInteractor: SubjectsConfigurationStore

    // True only when a specific package is chosen and exactly its number of subjects is selected
    val isSubjectPackageComplete: Boolean
        get() {
            val selectedSubjectPackage = subjectsConfiguration.subjectPackage
            if (selectedSubjectPackage == null || selectedSubjectPackage.id == SubjectPackageIdType.ALL_SUBJECTS) {
                return false
            }
            val countSelectedSubjects = subjectsConfiguration.subjects.size
            val recommendedNumberOfSubject = selectedSubjectPackage.subjectCount
            // For example, a package with subjectCount 3 is complete with 3 selected subjects but
            // not with 2 or 4, and a package whose subjectCount is null is never complete.
            return (recommendedNumberOfSubject != null && countSelectedSubjects == recommendedNumberOfSubject)
        }

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Takes the buy screen params of the user's class, or the default ones, shows their title and
     * image, and refreshes the current step, whose button texts come from them.
     */
    fun proceed(configuration: BuyScreenSubjectParamsConfig, userClass: UserClass) {
        subjectClassParam = configuration.paywalls.find { it.classId == userClass.uuid }
            ?: configuration.paywalls.find { it.isDefault == true }
        subjectClassParam?.let {
            viewState.setTitle(it.title)
            viewState.setImage(it.titleImageName)
        }
        selectStep(currentStep)
    }

    /**
     * Decides by its parameter, not by the stored currentStep: on the first step it opens the
     * dialog, on any later step it goes back a page.
     */
    fun updateNextButton(currentStep: Int) {
        if (currentStep == FIRST_STEP) {
            viewState.showLetsTalkDialog()
        } else {
            viewState.showPreviousPage()
        }
    }

    fun selectStep(currentStep: Int) {
        this.currentStep = currentStep
        // The flag is true only on the first step.
        viewState.updateNavigationButton(currentStep == FIRST_STEP)
        when (currentStep) {
            FIRST_STEP -> {
                viewState.updateActionButtonText(subjectClassParam?.periodsButtonText ?: "")
                viewState.setActionButtonEnabled(subjectsConfiguration.period != null)
            }

            SECOND_STEP -> {
                val selectedSubjectPackage = subjectsConfiguration.subjectPackage
                // The selected package is shown only when one exists; nothing here hides it when
                // it is missing.
                if (selectedSubjectPackage != null) {
                    viewState.showSelectedSubjectPackage(true)
                    viewState.updateSelectedSubjectPackage(selectedSubjectPackage)
                }
                viewState.updateActionButtonText(subjectClassParam?.subjectPackagesButtonText ?: "")
                viewState.setActionButtonEnabled(subjectsConfiguration.subjectPackage != null)
            }

            THIRD_STEP -> {
                viewState.showSelectedSubjects(true)
                viewState.updateActionButtonText(subjectClassParam?.subjectTypesButtonText ?: "")
                // On the last step the button unlocks only when the package is complete, for
                // example 3 of 3 subjects.
                viewState.setActionButtonEnabled(isSubjectPackageComplete)
            }
        }
    }

}
