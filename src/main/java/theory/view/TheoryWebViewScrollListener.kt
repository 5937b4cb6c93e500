/*
 * Watches scrolling of the theory web view. Each offset goes to the ScrollVisibility base class,
 * whose hide and show overrides here fade the topic-list image. Reading progress is kept as the
 * largest fraction of the page scrolled so far.
 */
package theory.view

import android.webkit.WebView
import app.scroll.ScrollVisibility
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment

class TheoryWebViewScrollListener(
    private val fragment: TopicTheoryFragment,
) : ScrollVisibility() {

    override fun onScrolled(v: WebView, scrollY: Int) {
        update(scrollY)
        val viewHeight = v.height
        val scaleY = fragment.binding.theoryWebView.contentHeight * fragment.binding.theoryWebView.scaleY
        val webViewContentHeightInPx = scaleY * fragment.resources.displayMetrics.density
        // Example: contentHeight 1000, scaleY 1, density 2 and height 800 give a max scroll of
        // 2000 - 800 - 2 = 1198.
        val maxScrollForWebView = (webViewContentHeightInPx - viewHeight - fragment.resources.displayMetrics.density)
        // A max scroll of zero or less gives 0, and the result is capped at 1.
        val visibleWebViewPercentage = if (maxScrollForWebView > 0) {
            scrollY / maxScrollForWebView.toFloat()
        } else {
            0F
        }.coerceAtMost(1F)

        // Progress only grows, so scrolling back up keeps the furthest point reached.
        if (visibleWebViewPercentage > fragment.presenter.readingProgress) {
            fragment.presenter.readingProgress = visibleWebViewPercentage
        }
    }

    override fun hide() {
        fragment.binding.topicListOuterIv.animate().alpha(0F)
    }

    override fun show() {
        fragment.binding.topicListOuterIv.animate().alpha(1F)
    }
}
