package app.subscription

import com.selnodex.errors.SelnodexError
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType

class UpdateProfileErrorHandler(
    val emitter: da.b_2,
    val profileRepository: RemoteProfileRepository,
) : (SelnodexError?) -> Unit {
    override fun invoke(selnodexError: SelnodexError?) {
        // A null error calls emitter.a. Otherwise UPDATE_PROFILE_FAILURE is reported before
        // emitter.b.
        selnodexError?.let { error ->
            profileRepository.errorEngine.onError(ErrorType.UPDATE_PROFILE_FAILURE)
            emitter.b(Exception(error.message))
        } ?: emitter.a()
    }
}
