package v7

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.injection.AppComponent
import holder.AppComponentHolder

/** The application component that App built, for the screens that take their classes from it. */
val appComponent: AppComponent
    get() = AppComponentHolder.appComponent

/** Fills this fragment's arguments bundle through [init] and returns the same fragment. */
fun <T : Fragment> T.withArguments(init: Bundle.() -> Unit): T = AppComponentHolder.withArguments(this, init)
