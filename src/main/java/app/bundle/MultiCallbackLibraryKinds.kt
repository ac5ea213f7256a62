package app.bundle

/*
 * Left out of the build: the library kinds of MultiCallback (a decompiler merged these
 * library lambdas into the app's class). They stand for internals this build cannot reach:
 * Firebase Crashlytics' analytics hook (Crashlytics is not a dependency), ExoPlayer's player
 * implementation and seek index, the data-transport store cleaner and event store, and a network
 * resource's disposables. Moved here verbatim so that MultiCallback's app kinds (8-11 and the
 * profile cache) compile; see pom.xml's left-out list.
 */

import analytics.AnalyticsEventListener
import analytics.AnalyticsProxy
import android.database.Cursor
import android.util.Log
import connector.AnalyticsConnection
import crashlog.CrashLogger
import deferred.Deferred
import deferred.Source
import events.DropEvent
import com.google.android.exoplayer2.util.ListenerSet as ListenerRegistry
import persistence.EventStore
import persistence.StoreCleaner
import com.google.android.exoplayer2.Player as PlayerApi
import player.PlayerImpl
import receiver.BlockingEventLogger
import receiver.BreadcrumbReceiver
import scheduling.Guard
import seek.SeekIndex
import seek.SeekSearcher
import v4.OriginEventLogger
import androidx.arch.core.util.Function as Mapper
import com.google.android.gms.tasks.Continuation as TaskStep
import java.util.concurrent.TimeUnit

class MultiCallbackLibraryKinds(
    val param1: Any?,
    val kind: Int,
) : Mapper<Any?, Any?>, Guard.Section<Any?>, EventStore.Operation<Any?, Any?>, ListenerRegistry.Event<Any?>,
    SeekSearcher.TimeConverter, Deferred.Handler<Any?>, TaskStep<Any?, Any?> {


    @Suppress("UNCHECKED_CAST")
    fun apply(value: Any?): Any? {
        when (kind) {

            2 -> {
                val store = param1 as EventStore
                val id = value as Cursor

                // Column 0 is read as the int sequence and column 1 as the context id. Each row is
                // recorded as dropped for max retries. The cursor is left at its end and not
                // closed here.
                while (id.moveToNext()) {
                    val seq = id.getInt(0)
                    val instanceContextId = id.getString(1)
                    store.recordDropped(seq, DropEvent.Reason.MAX_RETRIES_REACHED, instanceContextId)
                }

                return null
            }

        }
        return null
    }


    // Stops the pending work and reports a finished loading state.
    fun onError(value: Any?, error: Any?) {
        val f = param1 as NetworkResource

        // Pending work is released before the state changes. The state is compared with !=, so an
        // equal loading state is not emitted again.
        f.disposables.release()
        val loaded = Resource.Loading<Boolean>(false)
        if (f.state.current() != loaded)
            f.state.update(loaded)
    }

    // Hooks Crashlytics into the analytics connector once it becomes available.
    override fun onAvailable(source: Source<Any?>) {
        val registry = param1 as AnalyticsProxy
        val logger = CrashLogger.DEFAULT
        logger.debug("AnalyticsConnector now available.")
        val connection = source.get() as AnalyticsConnection
        val hub = OriginEventLogger(connection)
        val listener = AnalyticsEventListener()
        // The "clx" origin is tried first and "crash" only if it returns null. If both return
        // null, no receivers are installed and only a warning is logged.
        var handle = connection.register("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            handle = connection.register("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val promise = BreadcrumbReceiver()
            // Origin events go through a logger with a 500 millisecond timeout.
            val deferredSink = BlockingEventLogger(hub, 500, TimeUnit.MILLISECONDS)
            // The queued handlers are copied and all four receivers are published under the
            // registry's lock, so other code holding that lock sees either none or all of them.
            synchronized(registry) {
                for (handler in registry.pendingHandlers) {
                    promise.addHandler(handler)
                }
                listener.breadcrumbReceiver = promise
                listener.originReceiver = deferredSink
                registry.breadcrumbSource = promise
                registry.eventLogger = deferredSink
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    override fun invoke(value: Any?) {
        val player = param1 as PlayerImpl
        val event = value as PlayerApi.Listener
        // Pushes the player's current state to each listener it is invoked with.
        event.onStateChanged(player.currentState)
    }

    override fun convert(time: Long): Long {
        // Maps the time through the seek index's target time.
        return (param1 as SeekIndex).targetTimeFor(time)
    }

    override fun execute(): Any? {
        val cleaner = param1 as StoreCleaner
        return cleaner.cleanUp()
    }
}
