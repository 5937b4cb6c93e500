/*
 * Shows a web page inside the app. The URL comes from the fragment arguments and loads into a
 * WebView whose client reports loading state, page title, link and errors. Those reports pass
 * through the Moxy presenter's viewState, which calls back into this fragment's ShareView methods
 * to update the toolbar and loading overlay. Errors go to the presenter instead. onViewCreated
 * also wires the toolbar's back, share and menu buttons, and sharing sends the current page URL
 * through a system chooser.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.inappview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.dialogs.OnClickDispatcher
import app.share.ShareView
import app.webview2.CustomWebViewClient
import holder.AppComponentHolder
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentInappWebviewBinding
import ui.base.BaseBindingFragment

class InAppWebViewFragment: BaseBindingFragment<FragmentInappWebviewBinding>(), ShareView {

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInappWebviewBinding get() = FragmentInappWebviewBinding::inflate

  @InjectPresenter lateinit var presenter: InAppWebViewPresenter

  init {
    // Fills the dependencies declared by the base fragment
    AppComponentHolder.appComponent.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val url = arguments?.getString(URL_KEY)
    binding.inAppWebView.apply {
      // Callbacks go through presenter.viewState rather than straight to this fragment, so Moxy
      // delivers them to whichever view is attached.
      webViewClient = CustomWebViewClient(
        context = requireContext(),
        progressView = binding.failedToLoadTv,
        loadingListener = { presenter.viewState.showContentLoading(it) },
        showWebTitle = { presenter.viewState.showWebTitle(it) },
        showWebLink = { presenter.viewState.showWebLink(it) },
        loadInWebView = true,
        errorListener = { presenter.handleWebViewError(it) }
      )
      settings.javaScriptEnabled = true
    }
    // Without a URL argument the WebView stays empty.
    url?.let { binding.inAppWebView.loadUrl(it) }
    binding.webTobBar.apply {
      webToolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
      // WebView reports a null url until a page has loaded, and tapping share then does nothing.
      btShare.setOnClickListener { binding.inAppWebView.url?.let { presenter.viewState.openShareScreen(it) } }
      menuButton.setOnClickListener(OnClickDispatcher(this@InAppWebViewFragment, 2))
    }
  }

  override fun showWebTitle(title: String) {
    binding.webTobBar.tvTitle.text = title
  }

  override fun showWebLink(url: String) {
    binding.webTobBar.tvLink.text = url
  }

  override fun openShareScreen(url: String) {

    val sendIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, url)
      type = "text/plain"
    }

    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share))
    startActivity(shareIntent)
  }

  override fun showContentLoading(isLoading: Boolean) {
    binding.contentLoadingTheoryView.root.isVisible = isLoading
  }

  companion object {
    /**
     * onViewCreated reads this argument key, so callers must store the page URL under it.
     */
    private const val URL_KEY = "url"
  }
}
