/*
 * Plays an HLS video named by the fragment arguments in an ExoPlayer and, when playback ends,
 * reports the play and leaves the screen. onStart builds a size-capped player, reapplies the
 * window index, position and play flag that onStop saved, and registers the fragment as listener.
 * onStop saves those three values and releases the player. Buffering and ready states show and
 * hide the progress bar. The ended state runs observeGameResult, which either pops the back stack
 * or observes a GameVideoPlayedCall, giving a toast on success and a retry dialog on failure.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Collections
import javax.inject.Inject
import retrofit2.HttpException
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featgame.gamevideo.GameVideoViewModel
import app.binding.PlayerBinding
import app.binding.ToolbarBinding
import prefs.SharedPrefHelper
import app.api.GameVideoPlayedCall
import app.clicks.FormClickListener
import app.home.ClickDispatcher
import app.resource.Resource
import app.util.DialogHelper

/**
 * The fragment is its own Player.Listener, so player state changes arrive in
 * onPlaybackStateChanged below.
 */
@AndroidEntryPoint
class GameVideoFragment : InjectableFragment<PlayerBinding>(), Player.Listener {

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    /**
     * Built in onStart and set back to null at the end of onStop, so a second onStop without an
     * onStart in between skips the release.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * These three values are saved in onStop and applied to the next player in onStart, so
     * playback resumes where it stopped.
     */
    private var currentWindowIndex = DEFAULT_INDEX
    /**
     * Milliseconds into the saved window, read from currentPosition; 0 starts the video from the
     * beginning.
     */
    private var playbackPosition: Long = 0
    /**
     * Starts true, so the first player begins playing as soon as it is prepared.
     */
    private var playWhenReady = true
    /**
     * Only its gameRepository is used here, handed to each GameVideoPlayedCall.
     */
    private val viewModel by viewModels<GameVideoViewModel>()

    //***************************************** LIFE CYCLE ***************************************//

    override fun setupView(bundle: Bundle?) {
        // The binding is cast to PlayerBinding here and at every other use in this fragment.
        with(binding as PlayerBinding) {
            topAppBarL.topAppBar.apply {
                title = ""
                setNavigationOnClickListener(FormClickListener(this@GameVideoFragment, 7))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            // Unregistered first, so no later state change reaches onPlaybackStateChanged from a
            // player being torn down.
            it.removeListener(this)
            playbackPosition = it.currentPosition
            currentWindowIndex = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            // releases the player and the resources it holds
            it.release()
        }
        // Cleared even after a full release, so onStart always builds a fresh player.
        player = null
    }

    /**
     * A new player is built on each call, and any position saved by onStop is reapplied.
     */
    override fun onStart() {
        super.onStart()
        val context = requireContext()
        val trackSelector = DefaultTrackSelector(requireActivity())
        // Track selection is limited to video no larger than 1279 by 719. The same selector goes
        // to the settings click handler, so choices made there act on this player.
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSize(1279, 719))
        val player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()

        with(binding as PlayerBinding) {
            playerView.player = player
        }

        // HLS media item for the video url from the arguments
        // Without a video_url argument the media item gets no local configuration.
        val uri = requireArguments().getString("video_url")?.toUri()
        // The MIME type is given explicitly, so the URI is loaded as an HLS playlist whatever its
        // extension.
        val mediaItem = MediaItem.Builder().setUri(uri).setMimeType("application/x-mpegURL").build()
        // Passing true resets the position, which the seekTo below then replaces with the saved
        // one.
        player.setMediaItems(Collections.singletonList(mediaItem), true)
        player.playWhenReady = playWhenReady
        // On the first run this seeks to index 0 at position 0; later runs use the values saved in
        // onStop.
        player.seekTo(currentWindowIndex, playbackPosition)
        player.prepare()
        // Stored only after setup, so onStop can save its position and release it; until here the
        // local shadows the field.
        this.player = player
        // Registers this fragment, whose onPlaybackStateChanged reacts to the state values below.
        player.addListener(this)
        // sets a listener on the player's settings icon
        with(binding as PlayerBinding) {
            // The settings icon is not a binding field, so it is looked up by id under the root
            // view.
            this.rootView.findViewById<ImageView>(R.id.settingIv).apply {
                setOnClickListener(ClickDispatcher(this@GameVideoFragment, trackSelector, 4))
            }
        }
    }

    /**
     * The lint check is suppressed because the when handles only three of the Player state
     * constants.
     */
    @SuppressLint("SwitchIntDef")
    override fun onPlaybackStateChanged(state: Int) {
        // Any other state is ignored.
        when (state) {
            Player.STATE_BUFFERING -> {
                setViewVisibility(true, (binding as PlayerBinding).progressBar)
            }

            Player.STATE_READY -> {
                setViewVisibility(false, (binding as PlayerBinding).progressBar)
            }

            Player.STATE_ENDED -> {
                // Runs on every STATE_ENDED, so each time the video reaches the end a new report
                // starts.
                observeGameResult()
            }
        }
    }

    /**
     * Also called again from the failure dialog's retry action, and each call creates a new call
     * and a new observer tied to this fragment.
     */
    fun observeGameResult() {
        // This user type leaves through popBackStack directly and makes no GameVideoPlayedCall.
        if (sharedPrefHelper.getString("userType") == "incepta") {
            parentFragmentManager.popBackStack()
        } else {
            // A missing game_id argument reads as 0, since Bundle.getInt returns 0 for an absent
            // key.
            GameVideoPlayedCall(viewModel.gameRepository, requireArguments().getInt("game_id")).result
                .observe(this) {
                    when (it) {
                        is Resource.Success -> {
                            // The video_mark of the success data is shown before the fragment
                            // leaves.
                            showToast("Congratulations! You have earn ${it.data.video_mark} points!")
                            parentFragmentManager.popBackStack()
                        }

                        is Resource.Failure -> {
                            // SocketTimeoutException is tested before IOException because it is a
                            // subclass and would otherwise get the no-internet text.
                            DialogHelper.showDialog(
                                activity = requireActivity(),
                                negativeText = "Retry",
                                message = when (it.throwable) {
                                    is SocketTimeoutException -> {
                                        "Whoops! connection time out, try again!"
                                    }

                                    is IOException -> {
                                        "No internet connection, try again!"
                                    }

                                    is HttpException -> {
                                        try {
                                            // A null body, non-object JSON or a missing message
                                            // field throws and gives the unknown-error text. For
                                            // example, a body of {"message":""} gives the
                                            // "Something went wrong" fallback.
                                            val errorObject = JsonParser.parseString(
                                                it.throwable.response()?.errorBody()?.string()
                                            ).asJsonObject
                                            errorObject.get("message").asString.ifEmpty { "Whoops! Something went wrong" }
                                        } catch (e: Exception) {
                                            "Unknown error occur, please try again!"
                                        }
                                    }
                                    else -> "Unknown error occur, please try again!"
                                },
                                false
                            ) {
                                // Retry reruns the whole report with a fresh call.
                                observeGameResult()
                            }
                        }

                        is Resource.Loading -> {
                            // The progress bar follows the loading flag while the call is in
                            // flight.
                            setViewVisibility(it.loading, (binding as PlayerBinding).progressBar)
                        }
                    }
                }
        }
    }

    //****************************************** HELPERS ******************************************//
    override fun createBinding(): PlayerBinding {
        // Inflated without a parent. The required children are checked in turn, and id holds the
        // one being checked. If progressBar is missing, id is R.id.progressBar and the exception
        // names that resource.
        val view = layoutInflater.inflate(R.layout.game_video_fragment, null, false)
        var id = R.id.frame_layout_main
        val frameLayout: FrameLayout? = ViewBindings.findChildViewById(view, R.id.frame_layout_main)
        if (frameLayout != null) {
            id = R.id.progressBar
            val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progressBar)
            if (progressBar != null) {
                id = R.id.topAppBarL
                val topAppBarL: View? = ViewBindings.findChildViewById(view, R.id.topAppBarL)
                if (topAppBarL != null) {
                    val toolbarBinding = ToolbarBinding.bind(topAppBarL)
                    id = R.id.video_view
                    val playerView: PlayerView? = ViewBindings.findChildViewById(view, R.id.video_view)
                    if (playerView != null) {
                        // The inflated root is cast to ConstraintLayout, so a layout with another
                        // root type fails here.
                        return PlayerBinding(view as ConstraintLayout, frameLayout, progressBar, toolbarBinding, playerView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * The window index the first player seeks to before onStop has saved one.
         */
        private const val DEFAULT_INDEX = 0
    }
}
