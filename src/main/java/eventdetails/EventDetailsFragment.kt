/*
 * Shows an event's HTML page in a WebView. setupView fetches the event whose id is in
 * pendingEventId and passes each result to EventDetailsResultObserver. That id must be set before
 * the view is set up.
 */
package eventdetails

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.WebViewFragmentBinding
import base.BaseBindingFragment
import app.api.EventByPageCall
import extensions.ViewUtils
import tech.gartaro.medinc.featnews.eventdetails.EventDetailsViewModel

class EventDetailsFragment : BaseBindingFragment<WebViewFragmentBinding>() {

    private val viewModel: EventDetailsViewModel by viewModels()

    companion object {
        // Stays -1 until a caller sets an event id.
        var pendingEventId = -1
        var instance: EventDetailsFragment? = null
    }

    override fun setupView(savedInstanceState: Bundle?) {
        ViewUtils.initToolbar(binding.topAppBarL.topAppBar)

        // Observes with the fragment itself as the lifecycle owner.
        EventByPageCall(viewModel.repository, pendingEventId).liveData
            .observe(this, EventDetailsResultObserver(this))

    }

    override fun createBinding() = WebViewFragmentBinding.inflate(layoutInflater)

    override fun onDestroy() {
        // Clears the shared reference so it no longer points at a destroyed fragment.
        instance = null
        super.onDestroy()
    }

}
