package app.bundle

/*
 * Left out of the build: the library kind of DispatchCallback.invoke that hands event info
 * to a playback-stats listener (an ExoPlayer analytics internal with no served public form). Moved
 * here verbatim so that DispatchCallback's app kinds compile; see pom.xml's left-out list.
 */

import stats.PlaybackStatsListener

class DispatchCallbackLibraryKinds(val param1: Any?, val kind: Int) {
    fun invoke(value: Any) {
        // Kind 1 reports the snapshot's status; every other kind passes the event info to the
        // stats listener.
        when (kind) {
            else -> {
                val visitor = param1 as PlaybackStatsListener.EventInfo
                val loader = value as PlaybackStatsListener
                loader.onEventInfo(visitor)
            }
        }
    }
}
