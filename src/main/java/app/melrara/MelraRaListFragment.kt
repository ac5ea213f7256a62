/*
 * Shows a paged list of registered doctors, with an optional search mode in the toolbar. setupView
 * wires up the toolbar, adapter, error view and a scroll listener, then fetches the first page.
 * Later pages come from the scroll listener, which calls searchRegDoctors while the search row is
 * visible and loadRegDoctors otherwise. Both fetches read page and hasLoaded from the shared view
 * model, pass each emitted Resource to a callback object built on that view model, and render
 * success, loading and failure the same way.
 */
package app.melrara

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import tech.gartaro.medinc.util.Transformations
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException
import app.bundle.DispatchCallback
import app.bundle.MultiCallback
import app.clicks.FormClickListener
import app.api.RegisterDoctorPageCall
import app.api.DoctorRegisterBySearchCall
import app.binding.MelraRaListFragmentBinding
import extensions.hide
import app.ui.setupRecyclerView as setup
import extensions.inputText as textValue
import tech.gartaro.medinc.helper.autoCleared
import ui.ToolbarUtils.setTitle as setToolbarTitle
import app.image.ErrorView as ErrorUi
import base.BaseBindingFragment
import app.image.NullLiveData
import app.resource.Resource
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse
import tech.gartaro.medinc.featincepta.melrara.MelraRaListViewModel

class MelraRaListFragment : BaseBindingFragment<MelraRaListFragmentBinding>() {

    private val viewModel by viewModels<MelraRaListViewModel>()

    /**
     * Built in setupView. Its retry action always reloads the plain list, even in search mode.
     */
    var errorUi: ErrorUi by autoCleared()

    private var adapter: MelraRaListAdapter by autoCleared()

    override fun createBinding() =
        MelraRaListFragmentBinding.inflate(layoutInflater)


    override fun setupView(savedInstanceState: Bundle?) {
        // Assumes the view binding exists, so this may only run while the view is created. The
        // load and search methods make the same assumption.
        val binding = binding!!
        setToolbarTitle(binding.topAppBarL.topAppBar, getString(R.string.doctor))
        binding.topAppBarL.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.topAppBarL.topAppBar.inflateMenu(R.menu.menu_search)
        // The search row starts hidden. Its visibility later decides whether scroll paging fetches
        // search results or the full list.
        binding.topAppBarL.searchLL.hide()


        binding.topAppBarL.searchIv.setOnClickListener {
            // Tapping search with an empty field does nothing.
            // A new search starts over from its first page (page, stop flag and rows reset)
            if (binding.topAppBarL.searchEt.text?.isNotEmpty() == true)
                FormClickListener(this, 9).onClick(it)
        }

        binding.topAppBarL.topAppBar.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.searchMenu -> {
                    // Returning true marks the menu item as handled; any other item returns false.
                    binding.topAppBarL.searchLL.visibility = View.VISIBLE
                    true
                }

                else -> false
            }
        }

        // requireArguments throws if the fragment was given no arguments. A missing rewardsPoint
        // key reads as 0.
        binding.rewardsPointTv.text = requireArguments().getInt("rewardsPoint").toString()
        adapter = MelraRaListAdapter()
        errorUi = ErrorUi(binding.errorUiLL, binding.mainView) { loadRegDoctors() }
        requireActivity().setup(binding.weldeTorListRv, adapter)

        // Load the next page once the list can no longer scroll down (130 = View.FOCUS_DOWN)
        binding.weldeTorListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count, and only once more than 15 rows are shown. A short
                // first page, say 10 rows, never triggers another fetch.
                if (dy > 0) {
                    if (!recyclerView.canScrollVertically(130)) {
                        if (adapter.itemCount > 15) {
                            if (binding.topAppBarL.searchLL.visibility == View.VISIBLE) {
                                searchRegDoctors()
                            } else {
                                loadRegDoctors()
                            }
                        }
                    }
                }
            }
        })

        loadRegDoctors()
    }

    /**
     * Java callers see this getter as requireViewModel().
     */
    @JvmName("requireViewModel")
    fun getViewModel() = viewModel


    fun loadRegDoctors() {
        val binding = binding!!
        // When the view model reports data as already loaded, a NullLiveData placeholder is
        // observed instead of the network call. Otherwise the page call's LiveData is mapped so
        // each Resource is first handed to DispatchCallback with the view model, then passed on
        // unchanged.
        val data: LiveData<Resource<List<RegisterDoctorItemApiResponse>>> =
            if (viewModel.hasLoaded) NullLiveData.create() else Transformations.map(
                RegisterDoctorPageCall(
                    viewModel.inceptaRepository,
                    viewModel.page
                ).liveData
            ) {
                DispatchCallback(viewModel, 10).apply(it)
                it
            }
        // The observer is tied to the view lifecycle and ignores null values.
        data.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                is Resource.Success -> {
                    // An empty successful result shows the no-doctors message and leaves the list
                    // as it is.
                    if (it.data.isEmpty()) {
                        errorUi.showError(getString(R.string.no_reg_doctor_found))
                    } else {
                        // toList() passes a fresh copy rather than the response's own list.
                        adapter.submitList(it.data.toList())
                    }
                }

                is Resource.Loading -> setViewVisibility(it.loading, binding.progressBarL.progressBarL)

                is Resource.Failure -> errorUi.showErrorWithRetry(
                    when (it.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"

                        is IOException -> "No internet connection, try again!"

                        is HttpException -> try {
                            // SocketTimeoutException is matched first because it is itself an
                            // IOException. Here the error body is parsed as JSON and its message
                            // field is shown, with a generic text if that field is empty. A
                            // missing body, non-object JSON or absent message key throws, and the
                            // catch supplies the fallback text.
                            JsonParser.parseString(it.throwable.response()?.errorBody()?.string())
                                .asJsonObject.get("message").asString.ifEmpty { "Whoops! Something went wrong" }
                        } catch (e: Exception) {
                            "Unknown error occur, please try again!"
                        }

                        else -> "Unknown error occur, please try again!"
                    }
                )
            }
        }
    }

    fun searchRegDoctors() {
        val binding = binding!!
        // The search icon only starts a search when this text is non-empty, but scroll paging
        // calls this method without that check.
        val searchValue = binding.topAppBarL.searchEt.textValue()
        // Same flow as loadRegDoctors, except the search call receives the text and the page, and
        // each Resource goes through MultiCallback with the view model.
        val data: LiveData<Resource<List<RegisterDoctorItemApiResponse>>> =
            if (viewModel.hasLoaded) NullLiveData.create() else Transformations.map(
                DoctorRegisterBySearchCall(
                    viewModel.inceptaRepository,
                    searchValue,
                    viewModel.page
                ).liveData
            ) {
                MultiCallback(viewModel, 8).apply(it)
                it
            }
        data.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                is Resource.Success -> {
                    if (it.data.isEmpty()) {
                        errorUi.showError(getString(R.string.no_reg_doctor_found))
                    } else {
                        adapter.submitList(it.data.toList())
                    }
                }

                is Resource.Loading -> setViewVisibility(it.loading, binding.progressBarL.progressBarL)

                is Resource.Failure -> errorUi.showErrorWithRetry(
                    when (it.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"

                        is IOException -> "No internet connection, try again!"

                        is HttpException -> try {
                            JsonParser.parseString(it.throwable.response()?.errorBody()?.string())
                                .asJsonObject.get("message").asString.ifEmpty { "Whoops! Something went wrong" }
                        } catch (e: Exception) {
                            "Unknown error occur, please try again!"
                        }

                        else -> "Unknown error occur, please try again!"
                    }
                )
            }
        }
    }
}
