/*
 * Shows a scrolling list of news, loads its pages through NewsListViewModel and routes taps on its
 * items. A tap on an item of type "data" puts the item's id into the activity-scoped
 * ActionViewModel's selectedNewsId; a tap on any other item opens its url. setupView creates the
 * adapter before it attaches the list and makes the first loadNews call, because loadNews's
 * observer submits its results to that adapter. The scroll listener calls loadNews again near the
 * bottom, and isFetching, which each observer writes, keeps a second page request from starting
 * while one is loading.
 */
package newslist

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import tech.gartaro.medinc.util.Transformations
import androidx.recyclerview.widget.RecyclerView

import app.binding.FrameRecyclerBinding
import app.image.NullLiveData
import app.resource.Resource

import tech.gartaro.medinc.helper.autoCleared

import base.BaseBindingFragment

import dagger.hilt.android.AndroidEntryPoint

import gallery2.ActionViewModel

import javax.inject.Inject

import app.bundle.DispatchCallback as ResponseMapper

import retrofit2.HttpException as h_2

import app.api.NewsListCall as NewsPageResource

import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.newslist.NewsApiResponse
import tech.gartaro.medinc.featnews.newslist.NewsListViewModel

import app.util.ContextChecks
import app.ui.RecyclerSetup

import androidx.viewbinding.ViewBindings as ViewFinder

import com.google.gson.JsonParser

import java.io.IOException
import java.net.SocketTimeoutException

@AndroidEntryPoint
class NewsListFragment : BaseBindingFragment<FrameRecyclerBinding>() {

    companion object {
        var instance: NewsListFragment? = null
    }

    private var adapter by autoCleared<NewsListAdapter>()
    private val newsListViewModel by viewModels<NewsListViewModel>()
    private val detailViewModel by activityViewModels<ActionViewModel>()

    @Inject
    lateinit var imageBaseUrl: String

    // True from a page request's start until its result: scrolling meanwhile asks for no page again.
    private var isFetching = false


    override fun setupView(savedInstanceState: Bundle?) {
        adapter = NewsListAdapter(imageBaseUrl) {
            it.takeIf { it.type == "data" }?.let {
                detailViewModel.selectedNewsId.value = it.id
            } ?: ContextChecks.openUrl(requireActivity(), it.url)
        }
        RecyclerSetup.setup(requireActivity(), binding.recyclerView, adapter)

        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //loadNews will be called when scrolling down (dy > 0) reaches the bottom
                if (dy > 0) {
                    // canScrollVertically only checks the sign of its argument, so 130 asks
                    // whether the list can still scroll down. False means the last row has been
                    // reached.
                    if (!recyclerView.canScrollVertically(130)) {
                        // More pages load only once at least 10 items are in the adapter. With 9
                        // rows at the bottom, nothing is requested.
                        if (adapter.itemCount > 9)
                            loadNews()
                    }
                }
            }
        })

        loadNews()

    }

    fun loadNews() {
        val binding = binding!!
        // The view model's isLoading is checked before isFetching. While isLoading is set, a
        // NullLiveData is observed and no page request is built. Otherwise, while isFetching is
        // true, the method returns without observing anything.
        val data: LiveData<Resource<List<NewsApiResponse>>?> = when {
            newsListViewModel.isLoading   -> NullLiveData.create()
            isFetching      -> return
            else            -> Transformations.map(
                NewsPageResource(newsListViewModel.newsRepository, newsListViewModel.page).result,
                ResponseMapper(newsListViewModel, 15)
            )
        }
        data.observe(this, Observer { resource ->
            isFetching = resource is Resource.Loading && resource.loading
            when (resource) {
                is Resource.Loading -> setViewVisibility(
                    visibleOrGone = resource.loading,
                    viewToSet = binding.progressBar
                )

                is Resource.Success -> resource.data.let { response ->
                    adapter.submitList(response.toList())
                }

                is Resource.Failure -> when (val throwable = resource.throwable) {
                    is SocketTimeoutException -> "Whoops! connection time out, try again!"
                    is IOException -> "No internet connection, try again!"
                    is h_2 -> try {
                        // The error body is read as a JSON object. A missing body, JSON that is
                        // not an object or an absent message field each throw here and fall to the
                        // catch, which gives the unknown-error text.
                        val jsonObject = JsonParser.parseString(throwable.response()?.errorBody()?.string()).asJsonObject
                        val message = jsonObject["message"].asString
                        // An empty message from the server is replaced with a fixed text, so this
                        // branch never passes an empty string to showError.
                        if (message.isEmpty()) "Whoops! Something went wrong" else message
                    } catch (e: Exception) {
                        "Unknown error occur, please try again!"
                    }

                    else -> "Unknown error occur, please try again!"
                }.also { showError(it) }

                null -> {}
            }
        })
    }


    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    override fun createBinding(): FrameRecyclerBinding {
        val view = layoutInflater.inflate(R.layout.news_list_fragment, null, false)
        // id of the first required child view that is not found
        var missingId = R.id.newsListRv
        // This is the same check as the adapter's createBinding: newsListRv first, then
        // progressBarL. The exception names the first of them that is missing.
        val recyclerView: RecyclerView? = ViewFinder.findChildViewById(view, R.id.newsListRv)
        if (recyclerView != null) {
            missingId = R.id.progressBarL
            val progressBar: ProgressBar? = ViewFinder.findChildViewById(view, R.id.progressBarL)
            if (progressBar != null) {
                return FrameRecyclerBinding(view as FrameLayout, recyclerView, progressBar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
