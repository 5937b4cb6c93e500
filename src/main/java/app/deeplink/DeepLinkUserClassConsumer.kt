package app.deeplink

import app.callbacks.ActionDispatcher
import app.util2.asyncCompletable
import reactive.Consumer
import ru.ixviza.androidapp.model.domain.learning.UserClass

class DeepLinkUserClassConsumer(
        val onClassUpdatedListener: (Boolean) -> Unit,
        val targetUserClassUuid: String?,
        val presenter: DeepLinkPresenter
) : Consumer<Any> {
    override fun accept(o: Any?) {
        // No matching class reports false without updating anything.
        val userClass: UserClass? = (o as List<UserClass>).firstOrNull { it.uuid == targetUserClassUuid }
        if (userClass == null) {
            onClassUpdatedListener(false)
        } else {
            // The class is updated and subjects and videos cached first; only then does
            // UpdateClassRunnable store it locally.
            asyncCompletable(
                    presenter.updateUserClass.update(userClass)
                            .andThen(presenter.learningRepository.subjectsAndVideosCache())
            )
                    .subscribe(UpdateClassRunnable(presenter, userClass, onClassUpdatedListener), ActionDispatcher(onClassUpdatedListener, 2))
        }
    }

}
