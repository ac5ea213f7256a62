/*
 * Shows a list of registered doctors, with an optional search row in the toolbar. loadDoctors and
 * searchDoctors each ask the view model for a LiveData of Resource values and observe it. Success
 * fills the adapter or shows an empty message, Loading drives the progress bar, and Failure
 * becomes a message with a retry action. Scrolling to the bottom loads again, and the search row's
 * visibility picks which loader runs.
 */
package app.weldetor

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import tech.gartaro.medinc.helper.autoCleared
import com.google.gson.JsonParser
import app.binding.RegisterDoctorListFragmentBinding
import extensions.clear
import extensions.ViewUtils.hide
import extensions.hideKeyboard
import app.ui.RecyclerSetup.setup
import extensions.ViewUtils.show
import extensions.inputText as text
import app.resource.Resource
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import tech.gartaro.medinc.R
import app.image.ErrorView as ErrorUi
import ui.setToolbarTitle
import base.BaseBindingFragment
import tech.gartaro.medinc.featincepta.regdoctorlist.RegisterDoctorListViewModel

class RegisterDoctorListFragment : BaseBindingFragment<RegisterDoctorListFragmentBinding>() {
    val inceptaViewModel by viewModels<RegisterDoctorListViewModel>()
    fun getViewModel() = inceptaViewModel
    var errorUi by autoCleared<ErrorUi>()
    private var adapter by autoCleared<RegisterDoctorListAdapter>()

    override fun createBinding(): RegisterDoctorListFragmentBinding {
        return RegisterDoctorListFragmentBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        val binding = binding as RegisterDoctorListFragmentBinding
        binding.topAppBarL.topAppBar.run {
            setToolbarTitle(getString(R.string.doctor))
            setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }

            inflateMenu(R.menu.menu_search)
            // The search row starts hidden, and while it stays hidden the scroll loading treats
            // the screen as the plain list.
            hide(binding.topAppBarL.searchLL)
            binding.topAppBarL.searchIv.setOnClickListener {
                // Running a search calls restart() and puts ErrorUi back to content first, then
                // searches with the current text.
                inceptaViewModel.restart()
                errorUi.showContent()
                searchDoctors()
            }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.searchMenu -> {
                        val searchLL = binding.topAppBarL.searchLL
                        // The menu item toggles the row. Opening only shows it, while closing also
                        // restarts, reloads the unfiltered list, empties the text and hides the
                        // keyboard.
                        if (searchLL.isGone) {
                            show(searchLL)
                        } else {
                            hide(searchLL)
                            inceptaViewModel.restart()
                            errorUi.showContent()
                            loadDoctors()
                            binding.topAppBarL.searchEt.clear()
                            hideKeyboard()
                        }
                    }
                }
                // Returns true for every menu click, including ids other than searchMenu, so each
                // one is reported as handled.
                true
            }
        }

        adapter = RegisterDoctorListAdapter()

        // The retry action always calls loadDoctors, so a retry after a failed search reloads the
        // unfiltered list.
        errorUi = ErrorUi(binding.errorUiLL, binding.weldeTorListRv) {
            loadDoctors()
        }
        setup(requireActivity(), binding.weldeTorListRv, adapter)

        // Load the next page once the list is scrolled to the bottom
        binding.weldeTorListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically only looks at the sign of its argument, so 130 checks
                // downward. Together with dy > 0, this fires when a downward scroll reaches the
                // end of the list.
                if (dy > 0 && !recyclerView.canScrollVertically(130)) {
                    // Loading more needs over 15 rows already in the adapter: 15 rows never
                    // trigger it, while 16 do.
                    if( adapter.itemCount > 15 ) {
                        // A visible search row means the list holds search results, so the next
                        // load continues the search.
                        if (binding.topAppBarL.searchLL.isVisible) {
                            searchDoctors()
                        } else {
                            loadDoctors()
                        }
                    }
                }
            }
        })

        loadDoctors()
    }

    fun loadDoctors() = with(inceptaViewModel) {
        val binding = binding as RegisterDoctorListFragmentBinding
        val source = doctorsData()
        // The fragment itself is the lifecycle owner, and each call observes the LiveData that
        // doctorsData returns on that call.
        source.observe(this@RegisterDoctorListFragment) {
            when (it) {
                is Resource.Success -> {
                    // An empty result shows the no-doctors message and leaves the adapter
                    // untouched.
                    if (it.data.isEmpty()) {
                        errorUi.showError(getString(R.string.no_reg_doctor_found))
                    } else {
                        // toList passes the adapter a copy rather than the view model's own list.
                        adapter.submitList(it.data.toList())
                    }
                }
                is Resource.Loading -> {
                    setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                }
                is Resource.Failure -> {
                    // SocketTimeoutException is a subclass of IOException, so it must be checked
                    // first. If the order were swapped, a timeout would show the no-internet
                    // message.
                    val msg = when (it.throwable) {
                        is SocketTimeoutException -> {
                            "Whoops! connection time out, try again!"
                        }
                        is IOException -> {
                            "No internet connection, try again!"
                        }
                        is HttpException -> {
                            try {
                                // The error body is parsed as JSON and its message field is shown.
                                // For example, {"message":"Invalid token"} displays Invalid token,
                                // and an empty message gives the generic text. A missing body,
                                // non-JSON text or an absent field throws into the catch.
                                val errorResponse = it.throwable.response()?.errorBody()?.string()
                                val jsonObject = JsonParser.parseString(errorResponse).asJsonObject
                                val errorMessage = jsonObject.get("message").asString
                                if (errorMessage.isNotEmpty()) {
                                    errorMessage
                                } else {
                                    "Whoops! Something went wrong"
                                }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> {
                            "Unknown error occur, please try again!"
                        }
                    }
                    errorUi.showErrorWithRetry(msg)
                }
            }
        }
    }

    /**
     * Follows the same flow as loadDoctors, except the source comes from searchDoctorsData with
     * the search field's text. Results, empty results and failures are handled the same way.
     */
    fun searchDoctors() = with(inceptaViewModel) {
        val binding = binding as RegisterDoctorListFragmentBinding
        val search = binding.topAppBarL.searchEt.text()
        val source = searchDoctorsData(search)
        source.observe(this@RegisterDoctorListFragment) {
            when (it) {
                is Resource.Success -> {
                    if (it.data.isEmpty()) {
                        errorUi.showError(getString(R.string.no_reg_doctor_found))
                    } else {
                        adapter.submitList(it.data.toList())
                    }
                }
                is Resource.Loading -> {
                    setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                }
                is Resource.Failure -> {
                    val msg = when (it.throwable) {
                        is SocketTimeoutException -> {
                            "Whoops! connection time out, try again!"
                        }
                        is IOException -> {
                            "No internet connection, try again!"
                        }
                        is HttpException -> {
                            try {
                                val errorResponse = it.throwable.response()?.errorBody()?.string()
                                val jsonObject = JsonParser.parseString(errorResponse).asJsonObject
                                val errorMessage = jsonObject.get("message").asString
                                if (errorMessage.isNotEmpty()) {
                                    errorMessage
                                } else {
                                    "Whoops! Something went wrong"
                                }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> {
                            "Unknown error occur, please try again!"
                        }
                    }
                    errorUi.showErrorWithRetry(msg)
                }
            }
        }
    }
}
