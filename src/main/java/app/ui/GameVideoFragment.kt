package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import app.bundle.w_2
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Collections
import javax.inject.Inject
import network.h_2
import s4.f0_2
import s4.p_2
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featgame.gamevideo.GameVideoViewModel
import u2.h1_2
import u2.m0_2
import u2.q1
import u2.s_2
import u2.t0_2
import u2.u0_2
import u2.x_2
import w6.p0_2
import app.binding.PlayerBinding
import app.binding.ToolbarBinding
import app.prefs.SharedPrefHelper
import app.api.GameVideoPlayedCall
import app.clicks.FormClickListener
import app.home.ClickDispatcher
import app.resource.Resource
import app.util.DialogHelper

@AndroidEntryPoint
class GameVideoFragment : InjectableFragment(), h1_2.e_2 {

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    /**
     * Built in B0 and set back to null at the end of E0, so a second E0 without a B0 in between
     * skips the release.
     */
    private var player: q1? = null

    /**
     * These three values are saved in E0 and applied to the next player in B0, so playback resumes
     * where it stopped.
     */
    private var currentWindowIndex = DEFAULT_INDEX
    private var playbackPosition: Long = 0
    private var playWhenReady = true
    private val viewModel by viewModels<GameVideoViewModel>()

    //***************************************** LIFE CYCLE ***************************************//

    override fun setupView(bundle: Bundle?) {
        with(binding as PlayerBinding) {
            topAppBarL.topAppBar.apply {
                title = ""
                setNavigationOnClickListener(FormClickListener(this@GameVideoFragment, 7))
            }
        }
    }

    override fun E0() {
        super.E0()
        player?.let {
            it.s(this)
            // Read before the teardown below, while the player still holds its current position
            // and index.
            playbackPosition = it.U()
            currentWindowIndex = it.A()
            it.h(it.p())
            it.n0()
            // releases the player and the resources it holds
            if (f0_2.a < 21) {
                val audioTrack = it.o
                if (audioTrack != null) {
                    audioTrack.release()
                    it.o = null
                }
            }
            it.i.a(false)
            val streamVolumeManager = it.k
            val receiver = streamVolumeManager.e
            if (receiver != null) {
                // An unregister failure is only logged, so the rest of the release still runs; the
                // receiver is cleared either way.
                try {
                    streamVolumeManager.a.unregisterReceiver(receiver)
                } catch (e: RuntimeException) {
                    p_2.d("StreamVolumeManager", "Error unregistering stream volume receiver", e)
                }
                streamVolumeManager.e = null
            }
            val wakeLockManager = it.l
            wakeLockManager.d = false
            wakeLockManager.a()
            val wifiLockManager = it.m
            wifiLockManager.d = false
            wifiLockManager.a()
            val audioFocusManager = it.j
            audioFocusManager.c = null
            audioFocusManager.a()
            val exoPlayer = it.d
            val hash = Integer.toHexString(System.identityHashCode(exoPlayer))
            val registeredModules = synchronized(m0_2::class.java) { m0_2.b }
            Log.i("ExoPlayerImpl", "Release $hash [ExoPlayerLib/2.16.0] [${f0_2.e_4}] [$registeredModules]")
            val internalPlayer = exoPlayer.h
            // True when the internal player was already released or its thread is no longer alive;
            // otherwise it waits for at most I.
            val released = synchronized(internalPlayer) {
                if (!internalPlayer.M && internalPlayer.v.isAlive) {
                    internalPlayer.u.c(7)
                    var remaining = internalPlayer.I
                    // waits until the playback thread has released or the timeout has passed
                    synchronized(internalPlayer) {
                        // The deadline is fixed once and remaining is recomputed after each
                        // wakeup, so early wakeups cannot stretch the total wait. With I = 500 and
                        // a wakeup after 200, the next wait is 300.
                        val deadline = internalPlayer.D.d() + remaining
                        var interrupted = false
                        while (!internalPlayer.M && remaining > 0L) {
                            try {
                                internalPlayer.D.c()
                                (internalPlayer as java.lang.Object).wait(remaining)
                            } catch (e: InterruptedException) {
                                interrupted = true
                            }
                            remaining = deadline - internalPlayer.D.d()
                        }
                        // The interrupt is swallowed inside the loop and restored here, so the
                        // caller still sees it.
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                    internalPlayer.M
                } else {
                    true
                }
            }
            // Runs only when the wait ended without the internal player reporting release.
            if (!released) {
                val listeners = exoPlayer.i
                listeners.b(10, e1.e_2.s)
                listeners.a()
            }
            exoPlayer.i.c()
            exoPlayer.f.h(null)
            val analyticsCollector = exoPlayer.o
            if (analyticsCollector != null) {
                exoPlayer.q.c(analyticsCollector)
            }
            var playbackInfo = exoPlayer.E.f(1)
            exoPlayer.E = playbackInfo
            playbackInfo = playbackInfo.a(playbackInfo.b)
            exoPlayer.E = playbackInfo
            playbackInfo.q = playbackInfo.s
            exoPlayer.E.r = 0L
            val playerAnalyticsCollector = it.h
            val handler = playerAnalyticsCollector.u
            s4.a_2.e(handler)
            handler.i(w_2(playerAnalyticsCollector, 1))
            it.h0()
            val surface = it.q
            if (surface != null) {
                surface.release()
                it.q = null
            }
            if (it.F) {
                throw NullPointerException()
            }
            it.C = Collections.emptyList()
        }
        // Cleared even after a full release, so B0 always builds a fresh player.
        player = null
    }

    /**
     * A new player is built on each call, and any position saved by E0 is reapplied.
     */
    override fun B0() {
        super.B0()
        val context = N0()
        val trackSelector = p4.d_2(requireActivity())
        trackSelector.h(
            p4.d_2.e_2(trackSelector.e.get(), null)
                .h(1279, 719)
                .f()
        )
        val builder = x_2(context)
        s4.a_2.d(!builder.r)
        builder.e = s_2(trackSelector, 0)
        s4.a_2.d(!builder.r)
        builder.r = true
        val player = q1(builder)

        with(binding as PlayerBinding) {
            playerView.player = player
        }

        // HLS media item for the video url from the arguments
        val clippingBuilder = t0_2.d_2.a_2()
        val drmBuilder = t0_2.f_2.a_2(null)
        // Without a video_url argument the media item gets no local configuration.
        val uri = M0().getString("video_url")?.toUri()
        s4.a_2.d(drmBuilder.b == null || drmBuilder.a != null)
        val localConfiguration = if (uri != null) {
            t0_2.i_2(
                uri, "application/x-mpegURL", if (drmBuilder.a != null) t0_2.f_2(drmBuilder, null) else null, null,
                Collections.emptyList(), null, p0_2.r, null, null
            )
        } else {
            null
        }
        val mediaItem = t0_2(
            "", clippingBuilder.a(), localConfiguration,
            t0_2.g_2(
                -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f,
                -3.4028235E38f
            ), u0_2.T, null
        )
        player.j0(Collections.singletonList(mediaItem), true)
        player.h(playWhenReady)
        // On the first run this seeks to index 0 at position 0; later runs use the values saved in
        // E0.
        player.m(currentWindowIndex, playbackPosition)
        player.b()
        this.player = player
        // Registers this fragment, whose O reacts to the state values below.
        player.n(this)
        // sets a listener on the player's settings icon
        with(binding as PlayerBinding) {
            this.rootView.findViewById<ImageView>(R.id.settingIv).apply {
                setOnClickListener(ClickDispatcher(this@GameVideoFragment, trackSelector, 4))
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun O(state: Int) {
        // Any state other than 2, 3 and 4 is ignored.
        when (state) {
            2 -> {
                setViewVisibility(true, (binding as PlayerBinding).progressBar)
            }

            3 -> {
                setViewVisibility(false, (binding as PlayerBinding).progressBar)
            }

            4 -> {
                observeGameResult()
            }
        }
    }

    fun observeGameResult() {
        // This user type leaves through X().V() directly and makes no GameVideoPlayedCall.
        if (sharedPrefHelper.getString("userType") == "incepta") {
            X().V()
        } else {
            // Each call, including every retry, creates a new call and a new observer tied to this
            // fragment's lifecycle.
            GameVideoPlayedCall(viewModel.repository, M0().getInt("game_id")).result
                .observe(this) {
                    when (it) {
                        is Resource.Success -> {
                            showToast("Congratulations! You have earn ${it.data.video_mark} points!")
                            X().V()
                        }

                        is Resource.Failure -> {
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

                                    is h_2 -> {
                                        // A body that is not JSON, or has no "message" field, ends
                                        // in the catch and gets the generic text.
                                        try {
                                            val errorObject = JsonParser.parseString(
                                                it.throwable.o?.c?.string()
                                            ).asJsonObject
                                            // An empty server message is replaced by the generic
                                            // text.
                                            errorObject.get("message").asString.ifEmpty { "Whoops! Something went wrong" }
                                        } catch (e: Exception) {
                                            "Unknown error occur, please try again!"
                                        }
                                    }
                                    else -> "Unknown error occur, please try again!"
                                },
                                false
                            ) {
                                // Retry runs the whole method again, including the user type
                                // check.
                                observeGameResult()
                            }
                        }

                        is Resource.Loading -> {
                            setViewVisibility(it.loading, (binding as PlayerBinding).progressBar)
                        }
                    }
                }
        }
    }

    //****************************************** HELPERS ******************************************//
    override fun createBinding(): o1.a_2 {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        val view = layoutInflater.inflate(R.layout.game_video_fragment, null, false)
        // id follows the view being looked up, so the exception names the first missing view.
        var id = R.id.frame_layout_main
        val frameLayout: FrameLayout? = g5.a_2.h(view, R.id.frame_layout_main)
        if (frameLayout != null) {
            id = R.id.progressBar
            val progressBar: ProgressBar? = g5.a_2.h(view, R.id.progressBar)
            if (progressBar != null) {
                id = R.id.topAppBarL
                val topAppBarL: View? = g5.a_2.h(view, R.id.topAppBarL)
                if (topAppBarL != null) {
                    val toolbarBinding = ToolbarBinding.bind(topAppBarL)
                    id = R.id.video_view
                    val playerView: PlayerView? = g5.a_2.h(view, R.id.video_view)
                    if (playerView != null) {
                        return PlayerBinding(view as ConstraintLayout, frameLayout, progressBar, toolbarBinding, playerView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".concat(resourceName))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
