/*
 * Exposes the fragment's showBlockedDialog as a no-argument function by delegating to that bound
 * method.
 */
package app.subject.functions

import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment

class BlockedDialogFunction(private val receiver: SubjectContainerFragment) :
    Function0<Unit> by receiver::showBlockedDialog
