/*
 * Combines two unrelated RxJava callbacks in one class. Neither method reads kind, so the behavior
 * depends only on whether a caller subscribes with the instance or uses it as a combiner.
 */
package androidx.constraintlayout.core.state

import app.firebase.TokenFailureListener
import app.firebase.TokenSuccessListener
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity
import ru.ixviza.androidapp.model.domain.learning.UserClass

/**
 * Kind 0 emits the Firebase installation id; kind 1 keeps the subject banners of the user's
 * class (a banner with an empty classId is kept for every class).
 */
class f_2(@JvmField val kind: Int) : SingleOnSubscribe<String>, BiFunction<Any?, Any?, Any> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        // Each subscribe starts a new installation id request.
        FirebaseInstallations.getInstance().id
            .addOnSuccessListener(TokenSuccessListener(emitter))
            .addOnFailureListener(TokenFailureListener(emitter))
    }

    override fun apply(banners: Any, userClass: Any): Any {
        val uuid = (userClass as UserClass).uuid
        // Example: for user class A, banners for A and banners with an empty classId are kept, and
        // one for B is dropped. filter keeps their order and returns a new list.
        return (banners as List<*>).filter {
            val banner = it as SubjectBannerEntity
            banner.classId == uuid || banner.classId.isEmpty()
        }
    }

    companion object {
        @JvmField
        val j = f_2(0)

        @JvmField
        val k = f_2(1)
    }
}
