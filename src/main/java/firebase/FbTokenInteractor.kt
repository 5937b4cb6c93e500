package firebase

import app.firebase.PairProvider
import io.reactivex.Single

/**
 * The Firebase identifiers the about screen can copy: the installation id and the messaging
 * (push) token, both read anew from [tokens] (app.firebase.TokenSources) on each call.
 */
class FbTokenInteractor(private val tokens: PairProvider) {

    /**
     * The installation id is the pair's second member.
     */
    fun getFbId(): Single<String> = tokens.second

    /**
     * The push token is the pair's first member, the reverse of the getters' order.
     */
    fun getFbToken(): Single<String> = tokens.first
}
