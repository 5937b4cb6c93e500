/*
 * Routes a task's success result by taskId: 0 hands it, as a Boolean, to RemoteConfigManager.a
 * with utils; any other id casts utils to an Emitter and emits the TokenResult's a() string.
 */
package app.listeners

import com.google.firebase.perf.config.RemoteConfigManager
import io.reactivex.Emitter
import app.logging.AppLog
import messaging.TokenResult
import com.google.android.gms.tasks.OnSuccessListener

class TaskSuccessListener(
    private val utils: Any, private val taskId: Int,
) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        when (taskId) {
            0 -> RemoteConfigManager.a(utils as RemoteConfigManager, result as Boolean?)
            else -> {
                val emitter = utils as Emitter<String>
                val idResult = result as TokenResult
                AppLog.rootTree.debug("Firebase Token received")
                emitter.onNext(idResult.a())
            }
        }
    }
}
