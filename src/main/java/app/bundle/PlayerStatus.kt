package app.bundle

import com.google.android.exoplayer2.Player

// Kind 1 of DispatchCallback reports the player's playback state (Player.STATE_*) as its status.
val Player.status: Int
    get() = playbackState
