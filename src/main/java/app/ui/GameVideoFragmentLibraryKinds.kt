package app.ui

/*
 * Left out of the build: the player internals that a decompiler inlined into
 * GameVideoFragment's player steps (ExoPlayer 2.16's player release, which reads the player's
 * private fields: audio track, stream-volume receiver, wake and wifi locks, the internal player's
 * wait loop, listeners, analytics, playback info, surface; and the field-level construction of the
 * track selector's parameters, the player's builder and the HLS media item). GameVideoFragment now
 * calls ExoPlayer's public API for them. Moved here verbatim; see pom.xml's left-out list.
 */

import android.util.Log
import androidx.core.net.toUri
import app.bundle.w_2
import java.util.Collections
import s4.f0_2
import s4.p_2
import u2.m0_2
import u2.q1
import u2.s_2
import u2.t0_2
import u2.u0_2
import u2.x_2
import w6.p0_2

class GameVideoFragmentLibraryKinds {

    fun release(it: q1) {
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

    fun build(context: android.content.Context, trackSelector: p4.d_2): q1 {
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
        return player
    }

    // M0() is the fragment's requireArguments().
    fun GameVideoFragment.mediaItem(): t0_2 {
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
        return mediaItem
    }
}
