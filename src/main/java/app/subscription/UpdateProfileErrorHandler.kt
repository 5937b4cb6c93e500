package app.subscription

import com.selnodex.errors.SelnodexError
import io.reactivex.CompletableEmitter
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType

class UpdateProfileErrorHandler(
    val emitter: CompletableEmitter,
    val profileRepository: RemoteProfileRepository,
) : (SelnodexError?) -> Unit {
    override fun invoke(selnodexError: SelnodexError?) {
        // A null error completes the emitter. Otherwise UPDATE_PROFILE_FAILURE is reported before
        // the emitter fails.
        selnodexError?.let { error ->
            profileRepository.errorEngine.onError(ErrorType.UPDATE_PROFILE_FAILURE)
            emitter.onError(Exception(error.message))
        } ?: emitter.onComplete()
    }
}
