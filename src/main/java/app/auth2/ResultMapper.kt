package app.auth2

import app.logging.AppLog
import app.userclass.InitializeUserClassCache
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Maps errors of the user class check and text input values.
 */
class ResultMapper(private val type: Int) : Function<Any?, Any?> {

    /** Picks the mapping depending on [type]. */
    override fun apply(arg1: Any): Any? {
        // Type 0 handles errors of the user class check; any other type converts a CharSequence to
        // a String.
        return when (type) {
            0 -> {
                val error = arg1 as Throwable
                AppLog.rootTree.debug("checkIfClassIsSet error: $error")
                // The error is logged to the root tree and again to every tree in treesArray.
                AppLog.treesArray.forEach { it.debug(error) }
                // A missing user class means the class is not set yet.
                if (error is InitializeUserClassCache.UserClassNotSetException) Single.just(false) else Single.error<Boolean>(error)
            }
            else -> {
                val newName = arg1 as CharSequence
                newName.toString()
            }
        }
    }

    /**
     * Shared instances that hold only their type.
     */
    companion object {
        val errorHandler = ResultMapper(0)
        val stringMapper = ResultMapper(1)
    }
}
