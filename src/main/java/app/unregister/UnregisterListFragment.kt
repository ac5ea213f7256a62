/*
 * Shows a paged list of unregistered entries from a fragment-scoped view model, with a toolbar
 * that can switch into a search bar. setupView wires the toolbar, adapter, error view and a scroll
 * listener, then starts the first load. fetchDoctors and searchDoctors each build a LiveData from
 * the repository for the current page, or a NullLiveData while the view model reports loading.
 * Their observers drive three outcomes: items go to the adapter, the progress card is toggled, or
 * an error message goes to the error view. createBinding builds the view binding by hand and fails
 * on the first missing child view.
 */
package app.unregister

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import tech.gartaro.medinc.util.Transformations
import androidx.recyclerview.widget.RecyclerView
import app.api.UnregisterItemListCall
import app.api.UnregisterItemsByCodeCall
import app.binding.CardPairBinding
import app.binding.ErrorStateBinding
import app.binding.RecyclerWithToolbarBinding
import app.binding.SearchToolbarBinding
import app.bundle.DispatchCallback
import app.bundle.MultiCallback
import app.dispatch.DispatchAdapter
import tech.gartaro.medinc.helper.autoCleared
import app.image.ErrorView as ErrorUi
import app.image.NullLiveData
import app.clicks.FormClickListener
import app.clicks.RegistrationClickListener
import app.resource.Resource
import ui.ToolbarUtils
import app.ui.RecyclerSetup
import extensions.ViewUtils
import androidx.viewbinding.ViewBindings as ViewFinder
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Response
import retrofit2.HttpException
import base.BaseBindingFragment
import com.google.gson.JsonParser
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featincepta.unregister.UnregisterListViewModel

class UnregisterListFragment: BaseBindingFragment<RecyclerWithToolbarBinding>() {


    /**
     * viewModels() scopes the view model to this fragment, so its page and loading state outlive
     * view recreation.
     */
    private val viewModel: UnregisterListViewModel by viewModels()
    var errorUi by autoCleared<ErrorUi>()
    private var adapter by autoCleared<UnregisterListAdapter>()


    override fun setupView(savedInstanceState: Bundle?) {
        // setupView assumes the binding already exists; the non-null assertion throws otherwise.
        val binding = binding!!
        val doctorTv = binding.topAppBarL.topAppBar
        ToolbarUtils.setTitle(doctorTv, getString(R.string.unregistered))

        binding.topAppBarL.topAppBar.setNavigationOnClickListener(RegistrationClickListener(this, 14))



        binding.topAppBarL.topAppBar.inflateMenu(R.menu.menu_search)
        // The search bar starts hidden, so scroll-paging uses the unfiltered fetch until the
        // search bar is shown.
        ViewUtils.hide(binding.topAppBarL.searchLL)
        binding.topAppBarL.searchIv.setOnClickListener(FormClickListener(this, 12))

        binding.topAppBarL.topAppBar.setOnMenuItemClickListener(DispatchAdapter(this, 10))


        adapter = UnregisterListAdapter()
        // The retry action always calls fetchDoctors, so a retry after a failed search reloads the
        // unfiltered list.
        errorUi = ErrorUi(
            binding.errorUiLL,
            binding.unregisterListRv,
        ) { fetchDoctors() }
        RecyclerSetup.setup(requireActivity(), binding.unregisterListRv, adapter)

        // Load the next page once the list is scrolled to its end
        binding.unregisterListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the sign of the canScrollVertically argument matters, and positive checks
                // downward. It returns false at the bottom, so paging fires on a downward scroll
                // that has reached the end, and only once the adapter holds more than 50 items.
                if (dy > 0 && !recyclerView.canScrollVertically(130) && adapter.itemCount > 50) {
                    // A visible search bar means the list is showing search results, so the next
                    // page is requested with the search term.
                    if (binding.topAppBarL.searchLL.visibility == View.VISIBLE) {
                        searchDoctors()
                    } else {
                        fetchDoctors()
                    }
                }
            }
        })

        fetchDoctors()
    }

    /**
     * Java callers see this getter as requireViewModel.
     */
    @JvmName("requireViewModel")
    fun getViewModel() = viewModel

    override fun createBinding(): RecyclerWithToolbarBinding {
        // Inflated without a parent, so the fragment machinery attaches the root later.
        val root = layoutInflater.inflate(R.layout.unregister_list_fragment, null, false)
        // Id of the view whose lookup failed, reported when binding is incomplete
        var missingId = R.id.errorUiLL
        // Each lookup runs only if the previous one succeeded, and missingId is set before each
        // lookup. For example, if progressBarL is absent, the exception names progressBarL rather
        // than errorUiLL.
        val errorUiView = ViewFinder.findChildViewById<View>(root, R.id.errorUiLL)
        if (errorUiView != null) {
            val errorUiLL = ErrorStateBinding.bind(errorUiView)
            missingId = R.id.progressBarL
            val progressView = ViewFinder.findChildViewById<View>(root, R.id.progressBarL)
            if (progressView != null) {
                val progressCard = progressView as CardView
                // The same CardView is passed as both arguments.
                val progressBarL = CardPairBinding(progressCard, progressCard)
                missingId = R.id.topAppBarL
                val topAppBarView = ViewFinder.findChildViewById<View>(root, R.id.topAppBarL)
                if (topAppBarView != null) {
                    val topAppBarL = SearchToolbarBinding.bind(topAppBarView)
                    missingId = R.id.unregisterListRv
                    val unregisterListRv = ViewFinder.findChildViewById(root, R.id.unregisterListRv) as RecyclerView?
                    if (unregisterListRv != null) {
                        // The root must be a ConstraintLayout; any other type makes this cast
                        // throw ClassCastException.
                        return RecyclerWithToolbarBinding(
                            root as ConstraintLayout,
                            errorUiLL,
                            progressBarL,
                            topAppBarL,
                            unregisterListRv
                        )
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    private fun fetchDoctors() {
        val binding = binding!!
        val model = viewModel
        // While the view model is loading, no new request is started, which keeps scroll events
        // from firing duplicate page requests.
        val data: LiveData<Resource<List<Any>>> = if (model.isLoading) {
            NullLiveData.create()
        } else {
            Transformations.map(
                UnregisterItemListCall(model.inceptaRepository, model.page).liveData,
                DispatchCallback(model, 13)
            )
        }
        // Each call observes a new LiveData with the fragment as lifecycle owner, so updates stop
        // once the fragment is destroyed.
        data.observe(this, Observer {
                when (it) {
                    is Resource.Success -> {
                        // An empty page shows the not-found message instead of touching the
                        // adapter.
                        if (it.data.isEmpty()) {
                            errorUi.showError(getString(R.string.no_reg_doctor_found))
                        } else {
                            // toList hands the adapter a new list rather than the LiveData's own
                            // instance.
                            adapter.setItems(it.data.toList())
                        }
                    }
                    is Resource.Loading -> {
                        setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                    }
                    is Resource.Failure -> {
                        // SocketTimeoutException must be checked before IOException because it is
                        // a subclass. In the reverse order, a timeout would be reported as a
                        // missing connection.
                        val messageStr = when (it.throwable) {
                            is SocketTimeoutException -> "Whoops! connection time out, try again!"
                            is IOException -> "No internet connection, try again!"
                            is HttpException -> try {
                                val error: Response<*>? = (it.throwable as HttpException).response()
                                // This assumes an error body that is a JSON object with a string
                                // "message" field. A null body, non-object JSON or a missing field
                                // throws, and the catch turns that into the generic message.
                                val jsonRst = JsonParser.parseString(error?.errorBody()?.string()).asJsonObject
                                val errorX = jsonRst["message"].asString
                                // An empty "message" string falls back to a generic text, so the
                                // user never sees a blank error.
                                if (errorX.isEmpty()) {
                                    "Whoops! Something went wrong"
                                } else {
                                    errorX
                                }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                            else -> "Unknown error occur, please try again!"
                        }
                        // Every failure path offers retry, unlike the empty-result case, which
                        // uses showError.
                        errorUi.showErrorWithRetry(messageStr)
                    }
                }
            })
    }

    fun searchDoctors() {
        val binding = binding!!
        val model = viewModel
        // The search term is read from the field on every call, so each page request uses the
        // current text.
        val serachValue = ViewUtils.text(binding.topAppBarL.searchEt)
        // Uses the same loading guard as fetchDoctors, so paging during a search cannot overlap
        // requests.
        val data: LiveData<Resource<List<Any>>> = if (model.isLoading) {
            NullLiveData.create()
        } else {
            // Both the search term and the current page go to the by-code call, so search results
            // are paged like the full list.
            Transformations.map(
                UnregisterItemsByCodeCall(model.inceptaRepository, serachValue, model.page).liveData,
                MultiCallback(model, 11)
            )
        }
        data.observe(this, Observer {
                when (it) {
                    is Resource.Success -> {
                        if (it.data.isEmpty()) {
                            errorUi.showError(getString(R.string.no_reg_doctor_found))
                        } else {
                            adapter.setItems(it.data.toList())
                        }
                    }
                    is Resource.Loading -> {
                        setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                    }
                    is Resource.Failure -> {
                        // This failure mapping matches fetchDoctors case for case, so a change to
                        // one should be made in both.
                        val messageStr = when (it.throwable) {
                            is SocketTimeoutException -> "Whoops! connection time out, try again!"
                            is IOException -> "No internet connection, try again!"
                            is HttpException -> try {
                                val error: Response<*>? = (it.throwable as HttpException).response()
                                val jsonRst = JsonParser.parseString(error?.errorBody()?.string()).asJsonObject
                                val errorX = jsonRst["message"].asString
                                if (errorX.isEmpty()) {
                                    "Whoops! Something went wrong"
                                } else {
                                    errorX
                                }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                            else -> "Unknown error occur, please try again!"
                        }
                        errorUi.showErrorWithRetry(messageStr)
                    }
                }
            })
    }

}
