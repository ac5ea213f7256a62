/*
 * Shows the registered intern list, fetching pages through the view model's repository and page
 * value and feeding them to RegInternListAdapter. loadDoctors fetches the plain list and
 * searchDoctors fetches results for the search box text. Both observe the request's LiveData and
 * route Success, Loading and Failure to the adapter, the progress bar and the error view. A scroll
 * listener calls one of the two when the list reaches its bottom, choosing by whether the search
 * bar is open. getErrorMessage turns failures into user text.
 */
package app.intern.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import tech.gartaro.medinc.util.Transformations
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.api.InternRegisterListCall
import app.api.InternRegisterByCodeCall as InternRegisterSearchCall
import app.binding.ListScreenBinding
import tech.gartaro.medinc.helper.autoCleared
import app.resource.Resource
import ui.setToolbarTitle as setupTitle
import extensions.hide
import app.ui.setupRecyclerView
import extensions.inputText as textValue
import com.google.gson.JsonParser
import retrofit2.HttpException as h_2
import base.BaseBindingFragment as BaseInternFragment
import app.bundle.DispatchCallback
import app.bundle.MultiCallback
import app.clicks.FormClickListener
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterInternItemApiResponse
import tech.gartaro.medinc.featincepta.regintern.RegInternListViewModel
import app.image.ErrorView as ErrorUi
import tech.gartaro.medinc.util.emptyLiveData
import java.io.IOException
import java.net.SocketTimeoutException

class RegInternListFragment : BaseInternFragment<ListScreenBinding>() {
    val viewModel: RegInternListViewModel by viewModels()
    var errorUi by autoCleared<ErrorUi>()
    private var adapter by autoCleared<RegInternListAdapter>()

    override fun createBinding() = ListScreenBinding.inflate(layoutInflater, null, false)

    override fun setupView(savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.topAppBarL.topAppBar.setupTitle(getString(R.string.intern))
        binding.topAppBarL.topAppBar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.topAppBarL.topAppBar.inflateMenu(R.menu.menu_search)
        binding.topAppBarL.searchLL.hide()

        binding.topAppBarL.searchIv.setOnClickListener {
            // The first tap only opens the search bar. Later taps search, but text that is blank
            // after trimming (for example "   ") does nothing.
            if(binding.topAppBarL.searchLL.visibility == View.GONE) {
                binding.topAppBarL.searchLL.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if(binding.topAppBarL.searchEt.text!!.trim().isEmpty()){
                return@setOnClickListener
            }
            // A new search starts over from its first page (page, stop flag and rows reset)
            FormClickListener(this, 11).onClick(it)
        }

        //search menu click event
        binding.topAppBarL.topAppBar.setOnMenuItemClickListener {
            // True is returned for every item id, so all menu clicks count as handled, and only
            // searchMenu opens the bar.
            if(it.itemId == R.id.searchMenu) {
                //search item clicked
                binding.topAppBarL.searchLL.visibility = View.VISIBLE
            }
            return@setOnMenuItemClickListener true
        }
        adapter = RegInternListAdapter()
        // Retry from the error view always reloads the plain list through loadDoctors, even while
        // search results are shown.
        errorUi = ErrorUi(binding.errorUiLL, binding.regInternListRv) {
            loadDoctors()
        }

        //    rv setup
        requireActivity().setupRecyclerView(binding.regInternListRv, adapter)
        binding.regInternListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if(dy > 0) {
                    // A positive direction asks whether the list can scroll further down, and
                    // false means the bottom has been reached.
                    val isLast = !recyclerView.canScrollVertically(130)
                    if(isLast) {
                        // Paging starts only once more than 15 rows are loaded, so with exactly 15
                        // rows reaching the bottom loads nothing.
                        if(adapter.itemCount > 15) {
                            // an open search bar pages through the search results
                            if (binding.topAppBarL.searchLL.visibility == View.VISIBLE) {
                                searchDoctors()
                            }else loadDoctors()
                        }
                    }
                }
            }
        })

        //    default call on entry to fetch data
        loadDoctors()
    }

    fun loadDoctors() {
        val binding = binding!!
        viewModel.run {
            (if(isLoading) {
                emptyLiveData<Resource<List<RegisterInternItemApiResponse>>>()
            } else Transformations.map(InternRegisterListCall(inceptaRepository, page).liveData) {
                DispatchCallback(this, 12).apply(it)
            }).observe(this@RegInternListFragment) {
                if(it is Resource.Success) {
                    // A successful but empty response shows the no-doctor message and leaves the
                    // adapter's rows untouched.
                    if(it.data.isEmpty()) {
                        errorUi.showError(getString(R.string.no_reg_doctor_found))
                    }else {
                        // toList() gives submitList a fresh copy rather than the response's own
                        // list.
                        adapter.submitList(it.data.toList())
                    }
                }else if(it is Resource.Loading) {
                    setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                }else if(it is Resource.Failure) {
                    errorUi.showErrorWithRetry(getErrorMessage(it.throwable))
                }
            }
        }
    }

    fun searchDoctors() {
        val binding = binding!!
        viewModel.run {
            // The search text is read on each call, so paging uses whatever the box holds at
            // scroll time.
            val searchValue = binding.topAppBarL.searchEt.textValue()
            (if(isLoading) {
                emptyLiveData<Resource<List<RegisterInternItemApiResponse>>>()
            } else Transformations.map(InternRegisterSearchCall(inceptaRepository, searchValue, page).liveData) {
                MultiCallback(this, 10).apply(it)
            }).observe(this@RegInternListFragment) {
                if(it is Resource.Success) {
                    if(it.data.isEmpty()) {
                        errorUi.showError(getString(R.string.no_reg_doctor_found))
                    }else {
                        adapter.submitList(it.data.toList())
                    }
                }else if(it is Resource.Loading) {
                    setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                }else if(it is Resource.Failure) {
                    errorUi.showErrorWithRetry(getErrorMessage(it.throwable))
                }
            }
        }
    }

    // maps a failure to a user message, reading "message" from an HTTP error body
    private fun getErrorMessage(throwable: Throwable): String {
        // SocketTimeoutException is a subclass of IOException, so it must be matched first or
        // timeouts would get the no-connection text.
        return when (throwable) {
            is SocketTimeoutException -> "Whoops! connection time out, try again!"
            is IOException -> "No internet connection, try again!"
            is h_2 -> try {
                // A null or non-object body, or one without a message field, throws here and ends
                // in the generic unknown-error text.
                val errorMessage: String = JsonParser.parseString(throwable.response()?.errorBody()?.string())
                    .asJsonObject.get("message").asString
                // A message that is present but empty still falls back to a generic text.
                if (errorMessage.isEmpty()) "Whoops! Something went wrong" else errorMessage
            } catch (e: Exception) {
                "Unknown error occur, please try again!"
            }
            else -> "Unknown error occur, please try again!"
        }
    }
}
