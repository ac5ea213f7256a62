/*
 * Shows one news item's detail page: setupView requests the item whose id is in the companion's
 * newsId and passes each update to a NewsDetailsObserver, while createBinding builds the view
 * binding by hand from fragment_news_details.
 */
package newsdetail

import android.os.Bundle
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import androidx.viewbinding.ViewBindings
import app.binding.WebViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.api.NewsByPageCall
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featnews.newsdetails.NewsDetailsViewModel

@AndroidEntryPoint
class NewsDetailsFragment: BaseBindingFragment<WebViewBinding>() {

    private val viewModel : NewsDetailsViewModel by viewModels()

    override fun setupView(savedInstanceState: Bundle?) {

        // newsId is read only here, so it must be set before the view is set up; observing with
        // the fragment as owner ties updates to its lifecycle.
        NewsByPageCall(viewModel.newsRepository, newsId).liveData.observe(
            this,
            NewsDetailsObserver(this)
        )


    }

    override fun createBinding(): WebViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_news_details, null, false)
        // id tracks which view is being looked up, so the exception below names the first required
        // view that is missing.
        var id = R.id.progressBarL
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarL)
        if (progressBar != null) {
            id = R.id.webView
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            if (webView != null) {
                // The root is cast to ConstraintLayout, so a layout with another root type fails
                // here with ClassCastException.
                return WebViewBinding(view as ConstraintLayout, progressBar, webView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    companion object{
        var instance : NewsDetailsFragment? = null
        var newsId = -1
    }
}
