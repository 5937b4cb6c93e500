/*
 * Builds a RateInteractionStateStore from a Gson and a Context, each fetched from its provider at
 * the moment get is called.
 */
package di.factory

import android.content.Context
import app.jaldavex.RateInteractionStateStore
import com.bumptech.glide.h_2
import com.google.gson.Gson
import javax.inject.Provider

/** Provides [RateInteractionStateStore]. */
class GsonContextFactory(
    val module: h_2,
    val gsonProvider: Provider<Gson>,
    val contextProvider: Provider<Context>,
) : Provider<RateInteractionStateStore> {

    /**
     * Each call constructs a separate store.
     */
    override fun get(): RateInteractionStateStore =
        RateInteractionStateStore(gsonProvider.get(), contextProvider.get())
}
