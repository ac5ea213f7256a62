/*
 * Shows a paged list of events and requests the next page when the list is scrolled to its end.
 * loadEvents asks for the view model's current page. A success moves page on, or sets isLastPage
 * when the page is empty, and its events are appended to the adapter. Loading states toggle the
 * progress bar, and failures become a message for showError. The observer sets and clears
 * isFetching, and loadEvents reads it, so a second request cannot start while one is loading.
 */
package events

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import tech.gartaro.medinc.util.Transformations
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventListFragmentBinding
import com.google.gson.JsonParser
import gallery2.ActionViewModel
import app.image.NullLiveData
import retrofit2.HttpException as h_2
import base.BaseBindingFragment
import app.ui.RecyclerSetup.setup
import app.api.EventListCall
import app.resource.Resource
import tech.gartaro.medinc.api.apiresponse.event.EventApiResponse
import tech.gartaro.medinc.featnews.eventlist.EventListViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

class EventListFragment : BaseBindingFragment<EventListFragmentBinding>(), EventListAdapter.OnEventClickListener {
    private val eventViewModel by viewModels<EventListViewModel>()

    /**
     * Scoped to the activity, so the id set in onEventClick outlives this fragment and can be read
     * by anything else using the same activity's ActionViewModel.
     */
    private val actionViewModel by activityViewModels<ActionViewModel>()

    @Inject
    lateinit var adapter: EventListAdapter

    // True from a page request's start until its result: scrolling meanwhile asks for no page again.
    private var isFetching = false

    override fun createBinding(): EventListFragmentBinding =
            EventListFragmentBinding.inflate(layoutInflater)

    override fun setupView(savedInstanceState: Bundle?) {
        adapter.listener = this
        setup(requireActivity(), binding.eventListRv, adapter)
        // Loads the next page once the list is scrolled down to its end
        binding.eventListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that has reached the bottom counts, since a positive
                // direction to canScrollVertically asks about scrolling down. The itemCount > 9
                // check means a list of fewer than ten events never asks for more.
                if (dy > 0) {
                    if (!recyclerView.canScrollVertically(130) &&
                            adapter.itemCount > 9)
                        loadEvents()
                }
            }
        })
        // The adapter comes new with this fragment, so a recreated screen loads from the first page again.
        if (adapter.events.isEmpty()) {
            eventViewModel.page = 1
            eventViewModel.isLastPage = false
        }
        loadEvents()
    }

    private fun loadEvents(){
        val binding = binding!!
        val viewModel = eventViewModel
        if (isFetching) return
        // After an empty page no request is made. For example, if pages 1 and 2 held events and
        // page 3 came back empty, isLastPage is set and later scrolls get NullLiveData instead.
        val data: LiveData<Resource<*>?> = if (viewModel.isLastPage) {
            NullLiveData.create()
        } else {
            Transformations.map(EventListCall(viewModel.newsRepository, viewModel.page).liveData) {
                if (it is Resource.Success<*>) {
                    if ((it.data as List<*>).isEmpty()) viewModel.isLastPage = true
                    else viewModel.page++
                }
                it
            }
        }
        data
                .observe(this, Observer<Resource<*>?>{
                    if (it != null) {
                        // Only a Loading with loading true keeps the flag set. Success, Failure
                        // and Loading(false) all clear it, so the next scroll to the end may fetch
                        // again.
                        isFetching = it is Resource.Loading<*> && it.loading
                        if (it is Resource.Success<*>) {
                            val eventList = it.data as List<EventApiResponse>
                            adapter.events.addAll(eventList)
                            adapter.notifyDataSetChanged()
                        } else if (it is Resource.Failure<*>) {
                            val error = it.throwable
                            var message = "Unknown error occur, please try again!"

                            // SocketTimeoutException is a subclass of IOException, so it is tested
                            // first to get its own message.
                            when (error) {
                                is SocketTimeoutException -> {
                                    message = "Whoops! connection time out, try again!"
                                }
                                is IOException -> message = "No internet connection, try again!"
                                is h_2 -> {
                                    try {

                                        val err =
                                                error.response()?.errorBody()?.string()
                                        // Takes the message field of the JSON error body. A null
                                        // body, non-JSON text or a missing field throws, and the
                                        // catch leaves the default message in place.
                                        message = JsonParser.parseString(err)
                                                .asJsonObject["message"]
                                                .asString
                                        if (message.isEmpty())
                                            message = "Whoops! Something went wrong"

                                    } catch (ex: Exception) { }
                                }
                            }

                            showError(message)
                        } else if (it is Resource.Loading<*>) {
                            val isLoading = it.loading
                            setViewVisibility(isLoading, binding.progressBarL)
                        }
                    }
                })
    }

    override fun onEventClick(data: EventApiResponse) {
        actionViewModel.selectedEventId.value = data.id
    }

    override fun onDestroyView() {
        instance = null
        super.onDestroyView()
    }

    companion object {
        var instance: EventListFragment? = null
    }
}
