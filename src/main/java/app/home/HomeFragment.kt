/*
 * Builds the home screen: it binds every required child of the inflated layout, wires the feature
 * tiles and a paged image slider to click handlers, then loads home data and fills the slider, the
 * banner and up to two event cards. setupView creates the slider adapter and error view before it
 * calls observeHomeData, because the observer reads both. observeHomeData observes the LiveData of
 * a new HomeCall. A success fills the views and may start the Ramadan schedule observer, a failure
 * becomes a message with a retry, and a loading update toggles the progress card. Live cricket
 * data is observed separately each time the fragment starts.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.api.HomeCall
import app.api.LiveCricketCall
import app.api.RamadanScheduleCall
import app.binding.CardPairBinding
import app.binding.ErrorStateBinding
import app.binding.MainScreenBinding
import app.clicks.BackClickListener
import app.clicks.FormClickListener
import app.clicks.RegistrationClickListener
import app.fenvedor.ClickDispatcher
import app.image.ErrorView
import tech.gartaro.medinc.helper.autoCleared
import navigation.Navigator
import prefs.SharedPrefHelper
import app.resource.Resource
import app.util.ContextChecks
import extensions.ViewUtils
import app.verify.ClickHandler
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment
import com.squareup.picasso.Picasso
import retrofit2.HttpException
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import login.ViewClickDispatcher
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.home.HomeApiResponse
import tech.gartaro.medinc.featcommon.main.MainViewModel
import tech.gartaro.medinc.featgallery.GalleryActivity

class HomeFragment : BaseBindingFragment<MainScreenBinding>() {

    /**
     * Set in setupView and read by the success branch of observeHomeData, so setupView must run
     * before any home data arrives.
     */
    private var imageSlideAdapter: SliderAdapter by autoCleared()
    /**
     * Its retry action calls observeHomeData again, which starts a fresh home request.
     */
    var errorUi: ErrorView by autoCleared()
    private val viewModel by viewModels<MainViewModel>()


    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper
    @Inject
    lateinit var imageBaseUrl: String

    override fun createBinding(): MainScreenBinding {
        // Inflated with no parent, so the layout root's own layout parameters are not applied from
        // a container.
        val view = layoutInflater.inflate(R.layout.fragment_main, null, false)
        // Looks up a required child view and fails with its resource name when it is missing.
        fun <T : View> required(id: Int): T {
            val child: View = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast is unchecked, so a view of the wrong type fails only where the caller uses
            // it as its declared type, not here.
            @Suppress("UNCHECKED_CAST")
            return child as T
        }
        // Every listed id must exist, or required throws and names the missing resource; a layout
        // root that is not a ConstraintLayout fails this cast.
        return mainScreenBinding(
            root = view as ConstraintLayout,
            adsBannerIv = required(R.id.adsBannerIv),
            anatomyLL = required(R.id.anatomyLL),
            classDrugLL = required(R.id.classDrugLL),
            cricketLeaugeName = required(R.id.cricketLeaugeName),
            cricketLiveScoreLL = required(R.id.cricketLiveScoreLL),
            customTV2 = required(R.id.customTV2),
            customTV5 = required(R.id.customTV5),
            ebookLL = required(R.id.ebookLL),
            errorUiLL = ErrorStateBinding.bind(required(R.id.errorUiLL)),
            event1Cl = required(R.id.event1Cl),
            event1Iv = required(R.id.event1Iv),
            event2Cl = required(R.id.event2Cl),
            event2Iv = required(R.id.event2Iv),
            eventIv = required(R.id.eventIv),
            eventSubTitle1Tv = required(R.id.eventSubTitle1Tv),
            eventSubTitle2Tv = required(R.id.eventSubTitle2Tv),
            eventTitle1Tv = required(R.id.eventTitle1Tv),
            eventTitle2Tv = required(R.id.eventTitle2Tv),
            genericDrugLL = required(R.id.genericDrugLL),
            iftarStartLL = required(R.id.iftarStartLL),
            iftarStartTimeTv = required(R.id.iftarStartTimeTv),
            imageSliderVp = required(R.id.imageSliderVp),
            mainView = required(R.id.mainView),
            progressBarL = required<CardView>(R.id.progressBarL).let { CardPairBinding(it, it) },
            ramadanCl = required(R.id.ramadanCl),
            ramadanDateLL = required(R.id.ramadanDateLL),
            ramadanDateTv = required(R.id.ramadanDateTv),
            searchDrugLL = required(R.id.searchDrugLL),
            seheriEndLL = required(R.id.seheriEndLL),
            sehriEndsTimeTv = required(R.id.sehriEndsTimeTv),
            team1Iv = required(R.id.team1Iv),
            team1NameTv = required(R.id.team1NameTv),
            team1ScoreTv = required(R.id.team1ScoreTv),
            team2Iv = required(R.id.team2Iv),
            team2NaTv = required(R.id.team2NaTv),
            team2ScoreTv = required(R.id.team2ScoreTv),
        )
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The error UI is given the main content view along with the error layout.
        errorUi = binding.errorUiLL.let { ErrorView(it, binding.mainView) { observeHomeData() } }
        binding.searchDrugLL.setOnClickListener(FormClickListener(this, 5))
        binding.classDrugLL.setOnClickListener(ClickDispatcher(this, ClickDispatcher.PRODUCT_SEARCH_CLICK_LISTENER))
        binding.genericDrugLL.setOnClickListener(ViewClickDispatcher(this, 6))
        // A tapped slide passes its type and data straight to handleSliderAction.
        imageSlideAdapter = SliderAdapter(imageBaseUrl) { slider ->
            handleSliderAction(slider.type, slider.data)
        }
        binding.imageSliderVp.adapter = imageSlideAdapter
        // Turning off clipping to padding and children lets the neighbouring slides show at the
        // edges of the pager.
        binding.imageSliderVp.setClipToPadding(false)
        binding.imageSliderVp.setClipChildren(false)
        // Keeps up to three pages on each side of the current one laid out, so the partly visible
        // neighbours are already drawn.
        binding.imageSliderVp.setOffscreenPageLimit(3)
        val compositePageTransformer = CompositePageTransformer()
        // Puts a 40-pixel gap between adjacent slides.
        val c = MarginPageTransformer(40)
        compositePageTransformer.addTransformer(c)
        binding.imageSliderVp.setPageTransformer(compositePageTransformer)
        binding.ebookLL.setOnClickListener(BackClickListener(this, 4))
        binding.anatomyLL.setOnClickListener(RegistrationClickListener(this, 5))
        ViewUtils.shimmer(binding.cricketLiveScoreLL)
        ViewUtils.shimmer(binding.ramadanCl)
        // Runs last, after the adapter and error view exist, because the observer writes to both.
        observeHomeData()
    }

    /**
     * Matches the type exactly; an unknown type does nothing. For "news", "event" and "link" a
     * value of "0" means no target, so ("news", "12") opens newsDetailsScreen with "12" while
     * ("news", "0") does nothing. Quiz, game and gallery ignore the value.
     */
    fun handleSliderAction(type: String, value: String) {

        when(type) {
            "news" -> {
                if (value != "0") {
                    Navigator.openSection(requireActivity(), "newsDetailsScreen", value)
                }
            }
            "event" -> {
                if (value != "0") {
                    Navigator.openSection(requireActivity(), "eventDetailsScreen", value)
                }
            }
            "quiz" -> {
                Navigator.openQuiz(requireActivity())
            }
            "game" -> {
                Navigator.openGames(requireActivity())
            }
            "gallery" -> {
                val activity = requireActivity()
                // Starts the gallery with no extras, so the slide's value is not passed on.
                val intent = Intent(activity, GalleryActivity::class.java)
                activity.startActivity(intent)
            }
            "link" -> {
                if (value != "0") {
                    ContextChecks.openUrl(requireActivity(), value)
                }
            }
        }
    }

    private fun observeHomeData() {
        // Each call creates a new HomeCall and registers a new observer, with the fragment as
        // lifecycle owner.
        HomeCall(viewModel.commonRepository).liveData.observe(this, object : Observer<Resource<*>?> {
            override fun onChanged(t: Resource<*>?) {
                // Null emissions are skipped.
                t?.let { response ->
                    when (response) {
                        is Resource.Success ->  {
                            // Unchecked cast: a success whose data is not a HomeApiResponse throws
                            // here.
                            val homeResponse = response.data as HomeApiResponse
                            // The Ramadan schedule is requested only when the stored
                            // "ramadanStatus" flag is true, and again on every home success.
                            if (sharedPrefHelper.getBoolean("ramadanStatus")) {
                                RamadanScheduleCall(viewModel.commonRepository).liveData.observe(this@HomeFragment,
                                    RamadanScheduleObserver(this@HomeFragment))
                            }
                            // Replaces the whole slide list, then redraws every page.
                            imageSlideAdapter.sliders = homeResponse.slider
                            imageSlideAdapter.notifyDataSetChanged()
                            Picasso.get().load(imageBaseUrl + "/storage/" + homeResponse.banner.banner)
                                .into(binding.adsBannerIv, null)

                            binding.adsBannerIv.setOnClickListener(BannerClickListener(this@HomeFragment, homeResponse.banner))

                            // With no events the first card keeps whatever the layout shows, and
                            // it gets no click listener.
                            if (homeResponse.events.isNotEmpty()) {
                                Picasso.get().load(imageBaseUrl + homeResponse.events[0].picture)
                                    .into(binding.event1Iv, null)
                                binding.eventTitle1Tv.setText(homeResponse.events[0].title)
                                binding.eventSubTitle1Tv.setText(homeResponse.events[0].sub_title)

                                binding.eventSubTitle1Tv

                                binding.event1Cl.setOnClickListener(ClickHandler(this@HomeFragment, homeResponse.events[0], 1))
                            }
                            // The second card only when the list has a second event.
                            if (homeResponse.events.size > 1) {
                                // Uses the second event in the list, guarded by the size check
                                // above.
                                Picasso.get().load(imageBaseUrl + homeResponse.events[1].picture)
                                    .into(binding.event2Iv, null)
                                binding.eventTitle2Tv.setText(homeResponse.events[1].title)
                                binding.eventSubTitle2Tv.setText(homeResponse.events[1].sub_title)

                                binding.event2Cl.setOnClickListener(ActionClickListener(this@HomeFragment, homeResponse.events[1], 1))
                            }
                        }
                        is Resource.Failure -> {
                            // SocketTimeoutException is a subclass of IOException, so it must be
                            // tested first; in the other order a timeout would show the
                            // no-internet message.
                            val msg = when (response.throwable) {
                                is SocketTimeoutException -> "Whoops! connection time out, try again!"
                                is IOException -> "No internet connection, try again!"
                                is HttpException -> try {
                                    // Reads "message" from the JSON error body. A body of
                                    // {"message":""} gives the generic fallback. A missing body,
                                    // non-JSON text or a missing field throws, and the catch turns
                                    // that into the unknown-error text.
                                    JsonParser.parseString(
                                        response.throwable.response()?.errorBody()?.string()
                                    ).asJsonObject.get("message").asString.ifEmpty { "Whoops! Something went wrong" }
                                } catch (e: Exception) {
                                    "Unknown error occur, please try again!"
                                }
                                else -> "Unknown error occur, please try again!"
                            }
                            // Shows the message with a retry that calls observeHomeData again.
                            errorUi.showErrorWithRetry(msg)
                        }
                        is Resource.Loading -> {
                            // Passes the loading flag and the progress card to the base class
                            // helper to show or hide it.
                            setViewVisibility(response.loading, binding.progressBarL.progressBarL)
                        }
                    }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each return to the started state makes a new cricket request and
        // registers another observer tied to the fragment.
        LiveCricketCall(viewModel.commonRepository).liveData.observe(this, CricketLiveObserver(this))
    }

}
