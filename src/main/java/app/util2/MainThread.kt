/*
 * Offers Gson serialization of any object, a shared main-thread Handler and a main-thread check.
 */
package app.util2

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson

fun Any.toJson(): String = Gson().toJson(this)

val mainHandler: Handler = Handler(Looper.getMainLooper())
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
