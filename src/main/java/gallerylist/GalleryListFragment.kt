/*
 * Runs a paged gallery screen: it builds the adapter and list, loads the first page or restores
 * the saved list from the fragment-scoped view model, and asks for more pages as the user scrolls
 * to the end. Each page request is a LiveData of Resource states whose result replaces the
 * adapter's whole list. Failures become user-facing messages. A clicked item is handed to an
 * activity-scoped view model so other screens in the same activity can read it. isFetching and the
 * view model's last-page flag together stop duplicate or needless requests.
 */
package gallerylist

import android.os.Bundle
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import tech.gartaro.medinc.util.Transformations
import androidx.recyclerview.widget.RecyclerView
import app.api.GalleryListCall
import base.BaseBindingFragment
import app.binding.ProgressRecyclerBinding
import app.image.NullLiveData
import app.ui.RecyclerSetup.setup
import app.resource.Resource
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import gallery2.GalleryViewModel
import androidx.viewbinding.ViewBindings
import app.bundle.DispatchCallback as ResultMapper
import retrofit2.HttpException as HttpStatusException
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.gallery.GalleryApiResponse
import tech.gartaro.medinc.featgallery.gallerylist.GalleryListViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

@AndroidEntryPoint
class GalleryListFragment : BaseBindingFragment<ProgressRecyclerBinding>(), GalleryAdapter.OnItemClickListener {
    /**
     * Injected by Hilt before setupView runs, which needs it to build the adapter.
     */
    @Inject
    lateinit var imageBaseUrl: String

    private var adapter: GalleryAdapter? = null
    // True from a page request's start until its result: scrolling meanwhile asks for no page again.
    private var isFetching = false
    /**
     * Scoped to the fragment, so the loaded list and page state outlive the view being rebuilt.
     */
    private val viewModel by viewModels<GalleryListViewModel>()
    private val galleryViewModel: GalleryViewModel by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        adapter = GalleryAdapter(imageBaseUrl)
        adapter!!.listener = this
        setup(requireActivity(), (getBinding() as ProgressRecyclerBinding).recyclerView, adapter!!)
        (getBinding() as ProgressRecyclerBinding).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the list is scrolled down to its end
                if (dy > 0) {
                    // Only the sign of the argument counts: positive asks whether the list can
                    // still scroll downward, so false means the bottom has been reached.
                    if (!recyclerView.canScrollVertically(130)) {
                        // A list of nine or fewer items never triggers paging from scrolling.
                        if (adapter!!.itemCount > 9) {
                            loadGalleryList()
                        }
                    }
                }
            }
        })
        // A null or empty saved list starts a fresh load. Otherwise the list kept from before the
        // view was rebuilt is shown again without a request.
        if (viewModel.getSaveGalleryApiResponse.value == null || viewModel.getSaveGalleryApiResponse
                .value!!.isEmpty()
        ) {
            loadGalleryList()
        } else {
            adapter!!.galleryList = viewModel.getSaveGalleryApiResponse.value!!
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun createBinding(): ProgressRecyclerBinding {
        val rootView = layoutInflater.inflate(R.layout.gallery_list_fragment, null, false)
        // The recycler is checked before the progress bar, so if both are absent the exception
        // names the recycler.
        val galleryListRv = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.galleryListRv)
        if (galleryListRv != null) {
            val progressBarL = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBarL)
            if (progressBarL != null) {
                return ProgressRecyclerBinding(rootView as ConstraintLayout, galleryListRv, progressBarL)
            }
            throw rootView.resources
                .getResourceName(R.id.progressBarL).let { name ->
                    NullPointerException("Missing required view with ID: $name")
                }
        }
        throw rootView.resources
            .getResourceName(R.id.galleryListRv).let { name ->
                NullPointerException("Missing required view with ID: $name")
            }
    }

    private fun loadGalleryList() {
        val model = viewModel
        // Set from each emitted state below, so a scroll that arrives while a page is still
        // loading asks for nothing.
        if (isFetching) return
        val data: LiveData<Resource<List<GalleryApiResponse>>>
        if (model.isLastPage) {
            // On the last page, no request is made for this call.
            data = NullLiveData.create()
        } else {
            data = Transformations.map(
                GalleryListCall(model.galleryRepository, model.page).liveData,
                ResultMapper(model, 9)
            )
        }
        data.observe(this) { result ->
            isFetching = result is Resource.Loading && result.loading
            if (result != null) {
                if (result is Resource.Success<List<GalleryApiResponse>>) {
                    // The mapped result is taken as the full list to show, not just the new page,
                    // since it replaces everything.
                    adapter!!.galleryList = result.data!!
                    adapter!!.notifyDataSetChanged()
                } else if (result is Resource.Failure) {
                    val throwable = result.throwable
                    var errorMsg = "Unknown error occur, please try again!"
                    // SocketTimeoutException is a subclass of IOException, so it must be tested
                    // first to get its own message.
                    if (throwable is SocketTimeoutException) {
                        errorMsg = "Whoops! connection time out, try again!"
                    } else if (throwable is IOException) {
                        errorMsg = "No internet connection, try again!"
                    } else if (throwable is HttpStatusException) {
                        try {
                            val response = throwable.response()
                            var errorBodyString: String? = null
                            if (response != null) {
                                val errorBody = response.errorBody()
                                if (errorBody != null) {
                                    errorBodyString = errorBody.string()
                                }
                            }
                            // A missing error body makes parsing throw, and so does a body without
                            // a string message. Both end in the generic message of the catch. A
                            // body of {"message":"Not found"} shows "Not found".
                            val body = JsonParser.parseString(errorBodyString).asJsonObject
                            errorMsg = body["message"].asString
                            // An empty server message falls back to a fixed text rather than
                            // showing a blank error.
                            if (errorMsg.isEmpty()) {
                                errorMsg = "Whoops! Something went wrong"
                            }
                        } catch (e: Exception) {
                            errorMsg = "Unknown error occur, please try again!"
                        }
                    }
                    showError(errorMsg)
                } else if (result is Resource.Loading) {
                    setViewVisibility((result as Resource.Loading).loading, (getBinding() as ProgressRecyclerBinding).progressBar)
                }
            }
        }
    }

    override fun onItemClick(galleryApiResponse: GalleryApiResponse) {
        // Writes to the activity-scoped view model, so any observer in the same activity gets the
        // selected item.
        galleryViewModel.galleryResult.value = galleryApiResponse
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view. setupView makes a new adapter when the view is created again.
        adapter = null
    }
}

// The views of this screen's binding, as the base fragment holds it.
private fun GalleryListFragment.getBinding() = binding
