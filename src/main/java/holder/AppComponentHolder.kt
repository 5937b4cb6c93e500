/*
 * Checking isInitialized first avoids the UninitializedPropertyAccessException a too-early read
 * throws.
 */
package holder

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.injection.AppComponent

/** Holds the one application component that App builds in onCreate. */
object AppComponentHolder {

    /** Set once by App.onCreate; reading it before then throws. */
    lateinit var appComponent: AppComponent

    /** True once App has built and stored the component. */
    val isInitialized: Boolean
        get() = this::appComponent.isInitialized

    /** Fills [fragment]'s arguments bundle through [init] and returns the same fragment. */
    fun <T : Fragment> withArguments(fragment: T, init: Bundle.() -> Unit): T {
        // Existing arguments are reused, so keys set earlier survive; a fragment with none gets a
        // new Bundle.
        val arguments = fragment.arguments ?: Bundle()
        arguments.init()
        // Required when the Bundle is new; Fragment refuses it after its state is saved.
        fragment.arguments = arguments
        return fragment
    }
}
