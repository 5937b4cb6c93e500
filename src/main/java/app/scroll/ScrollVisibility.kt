/*
 * update passes each vertical scroll position, along with this object, to Visibility.Toggler,
 * which decides what is shown.
 */
package app.scroll

import ru.ixviza.androidapp.presentation.common.uicomponents.view.ObservableWebView

/**
 * A web view scroll listener that hides its views once the page is scrolled past the threshold and
 * shows them again when it comes back, as NestedScrollOffsetListener does for a NestedScrollView.
 */
abstract class ScrollVisibility : Visibility, ObservableWebView.ScrollChangeListener {

    fun update(scrollY: Int) {
        Visibility.Toggler.update(this, scrollY)
    }
}
