/*
 * Gives Glide request headers by asking the training fragment's account interactor each time, so
 * every image load uses the account's current headers.
 */
package app.training

import com.bumptech.glide.load.model.Headers as HeadersProvider
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment

class AuthHeadersProvider(
    val fragment: TrainingFragment
) : HeadersProvider {

    override fun getHeaders(): Map<String, String> = fragment.accountInteractor.getHeaders()
}
