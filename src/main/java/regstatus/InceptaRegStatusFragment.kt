/*
 * Shows a registration-status dashboard and routes the user's choices from it. setupView sets up
 * the QR scanner, toolbar, error view and click handlers, then calls observeRegStatus. That
 * request's Success, Loading and Failure states fill the count fields, toggle the progress bar or
 * show a retry message. Card clicks do not navigate here; they set values on the activity-scoped
 * InceptaViewModel for whatever observes it. The verify button starts a scan, and onActivityResult
 * turns a non-empty scanned string into a doctor verification request.
 */
package regstatus

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import ui.setToolbarTitle as setAppBarTitle

import tech.gartaro.medinc.helper.autoCleared

import com.google.gson.JsonParser
import com.google.zxing.integration.android.IntentIntegrator

import extensions.show

import prefs.SharedPrefHelper

import app.api.RegStatusCall
import app.api.VerifyDoctorCall as VerifyDoctorResource

import app.resource.Resource

import retrofit2.HttpException

import tech.gartaro.medinc.R
import app.binding.InceptaRegStatusFragmentBinding
import tech.gartaro.medinc.featincepta.home.InceptaRegStatusViewModel

import app.image.ErrorView

import incepta.InceptaViewModel
import base.BaseBindingFragment as BaseFragment
import tech.gartaro.medinc.featincepta.home.CaptureActivityPortrait

import java.io.IOException
import java.net.SocketTimeoutException

import javax.inject.Inject

class InceptaRegStatusFragment : BaseFragment<InceptaRegStatusFragmentBinding>() {
    /**
     * Assigned in setupView; observeRegStatus and onActivityResult both read these, so they depend
     * on setupView having run first.
     */
    private var errorUi by autoCleared<ErrorView>()
    private var qrScan by autoCleared<IntentIntegrator>()
    /**
     * Returns the same integrator instance held in qrScan.
     */
    fun scanIntegrator() = qrScan
    private val viewModel by viewModels<InceptaRegStatusViewModel>()
    /**
     * Activity-scoped, so the request flags set by the card clicks below are seen by anything else
     * sharing the hosting activity.
     */
    val zoneViewModel by activityViewModels<InceptaViewModel>()
    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    override fun createBinding(): InceptaRegStatusFragmentBinding =
        InceptaRegStatusFragmentBinding.inflate(layoutInflater)

    override fun setupView(savedInstanceState: Bundle?) {
        // The base binding is nullable; the non-null assertion throws if this runs while no
        // binding exists.
        val binding = binding!!
        // Built for this fragment, so the scan result comes back to this fragment's
        // onActivityResult.
        qrScan = IntentIntegrator.forSupportFragment(this)
        qrScan.setCaptureActivity(CaptureActivityPortrait::class.java)

        binding.topAppBarL.topAppBar.setAppBarTitle(getString(R.string.dashboard))
        binding.topAppBarL.topAppBar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // The retry action calls observeRegStatus again, which builds a new RegStatusCall and
        // attaches another observer.
        errorUi = ErrorView(binding.errorUiLL, binding.mainView, ::observeRegStatus)

        binding.myZoneCodeTv.text = sharedPrefHelper.getString("zoneCode")

        // The doctor-verify and zone cards are only shown when the stored zone code equals this
        // marker string; otherwise they keep their layout visibility.
        if(sharedPrefHelper.getString("zoneCode") == "NoZoneCodeFound") {
            binding.doctorVerifyCv.show()
            binding.myZoneCv.show()
        }

        binding.generateSecretCodeBtn.setOnClickListener {
            // The getNewZoneCode flag set to true goes to the zone destination as a navigation
            // argument.
            findNavController().navigate(R.id.inceptaZoneFragment, Bundle().apply {
                putBoolean("getNewZoneCode", true)
            })
        }

        binding.myZoneCv.setOnClickListener {
            // Publishes the stored reward points through the shared view model.
            zoneViewModel.rewardsPoints.value = sharedPrefHelper.getInt("rewardsPoint")
        }

        binding.registerDoctorCv.setOnClickListener {
            zoneViewModel.registerDoctorRequested.value = true
        }

        binding.registerInternCv.setOnClickListener {
            zoneViewModel.internRequested.value = true
        }

        binding.unregisterCv.setOnClickListener {
            zoneViewModel.unregisterRequested.value = true
        }

        binding.verifyDoctorBtn.setOnClickListener {
            qrScan.setPrompt("please scan doctor qr code for verification")
            qrScan.setOrientationLocked(false)
            qrScan.initiateScan()
        }

        observeRegStatus()
    }

    private fun observeRegStatus() {
        val binding = binding!!
        // Each call creates a new RegStatusCall and a new observer bound to the view lifecycle, so
        // retries add observers that end with the view.
        RegStatusCall(viewModel.repository).liveData.observe(viewLifecycleOwner){ event ->
            event?.let {
                when (it) {
                    is Resource.Success -> {
                        binding.myZoneCountTv.text = it.data.my_zone.toString()
                        binding.registerDoctorCount.text = it.data.doctors.toString()
                        binding.registerInternCount.text = it.data.interns.toString()
                        binding.unregisterCount.text = it.data.unregisters.toString()
                    }
                    is Resource.Loading -> {
                        // The Loading state carries the flag that decides whether the progress bar
                        // is shown.
                        setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                    }
                    is Resource.Failure -> {
                        // SocketTimeoutException extends IOException, so it is checked first;
                        // otherwise timeouts would get the no-internet message.
                        errorUi.showErrorWithRetry(
                            when (it.throwable) {
                                is SocketTimeoutException -> {
                                    "Whoops! connection time out, try again!"
                                }
                                is IOException -> {
                                    "No internet connection, try again!"
                                }
                                is HttpException -> {
                                    // A null error body, a body that is not a JSON object, or a
                                    // missing "message" field throws here and falls through to the
                                    // generic catch message.
                                    try {
                                        val errorResponse = it.throwable.response()?.errorBody()?.string()
                                        val jsonObject = JsonParser.parseString(errorResponse).asJsonObject

                                        // A present but empty message is replaced. For example,
                                        // {"message":""} shows "Whoops! Something went wrong".
                                        jsonObject.get("message").asString.ifEmpty {
                                            "Whoops! Something went wrong"
                                        }
                                    } catch (e: Exception) {
                                        "Unknown error occur, please try again!"
                                    }
                                }
                                else -> "Unknown error occur, please try again!"
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Result of the QR scan started from the verify doctor button
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // Cancelled or failed scans end here without any request.
            if (resultCode == RESULT_OK) {
                val scanResult = IntentIntegrator.parseActivityResult(
                    IntentIntegrator.REQUEST_CODE,
                    resultCode,
                    intent
                )

                // A null or empty scan is skipped. The verification observer is bound to the
                // fragment's own lifecycle rather than viewLifecycleOwner, because
                // onActivityResult can run while no view exists.
                scanResult.contents?.takeIf { it.isNotEmpty() }?.let { doctorId ->
                    VerifyDoctorResource(viewModel.repository, doctorId).liveData
                        .observe(this, VerifyDoctorObserver(this))
                }
            }
        }
    }
}
