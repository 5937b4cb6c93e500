package app.training

import app.glide.loader.HeadersProvider
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment

class AuthHeadersProvider(
    val fragment: TrainingFragment
) : HeadersProvider {

    /**
     * The headers are fetched on every call, so the current auth state is always used.
     */
    override fun getHeaders(): Map<String, String> = fragment.authInteractor.authHeaders()
}
