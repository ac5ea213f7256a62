/*
 * Wraps one target object behind five unrelated callback interfaces, so a single class can act as
 * a guarded section, a codec scorer, a session source, a deferred-value handler or an
 * activity-result callback. Each method casts target to the type its own interface needs, so an
 * instance works only in the role that matches what it was built with, and any other role throws
 * ClassCastException. Only execute reads kind.
 */
package app.host

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.profile.ProfileUpdateFragment
import app.profile.loadAvatar
import codec.CodecInfo
import codec.CodecSelector
import common.ViewUtils
import deferred.DeferredValue
import deferred.ValueProvider
import drm.SessionHandler
import drm.SessionManagerSource
import kotlinx.coroutines.launch
import media.MediaEntry
import media.TrackFormat
import registry.NameRegistry
import sync.SyncGuard
import work.WorkStep

class MultiCallback(val target: Any?, val kind: Int) :
    SyncGuard.Section,
    CodecSelector.Scorer,
    SessionManagerSource,
    DeferredValue.Handler,
    ActivityResultCallback<Any?> {

    override fun execute(): Any? {
        return when (kind) {
            0 -> (target as WorkStep).run()
            else -> {
                val fragment = target as HostFragment2
                val items = fragment.store.loadAll()
                for (item in items) {
                    // Every stored item is scheduled with the same argument 1; an empty store
                    // schedules nothing, and this branch still returns null.
                    fragment.scheduler.schedule(item, 1)
                }
                null
            }
        }
    }

    override fun resolve(token: MediaEntry?): SessionHandler {
        // The token is not used; every call returns target itself.
        return target as SessionHandler
    }

    override fun evaluate(similarity: Any?): Int {
        val target = target as TrackFormat
        val similarity = similarity as CodecInfo
        try {
            return if (similarity.supportsFormat(target)) 1 else 0
        } catch (ignored: CodecSelector.QueryException) {
            // an unqueryable codec scores -1
        }
        return -1
    }

    override fun applyTo(args: ValueProvider) {
        val target = target as String
        val callback = args.get() as NameRegistry
        callback.register(target)
    }

    override fun onActivityResult(uri: Any?) {
        val fragment = target as ProfileUpdateFragment
        val fragmentUri = uri as Uri
        ViewUtils.scopeOf(fragment).launch {
            loadAvatar(fragmentUri, fragment)
        }
    }
}
