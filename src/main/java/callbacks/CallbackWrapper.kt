/*
 * Adapts one stored object to many callback interfaces, so one instance can be passed wherever any
 * of them is expected. Each override casts wrapped to the type that callback needs and acts on it:
 * it may dispatch a DRM error or an analytics event, group cursor rows into a map, derive vsync
 * timings, delete sent crash report files, publish a native component, return a DRM manager or
 * delete notifications. No state is kept beyond wrapped. A wrapped object of the wrong type makes
 * the cast throw ClassCastException.
 */
package callbacks

import android.database.Cursor
import android.util.Log
import android.view.Display
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsListener

import crashlytics.ReportWithSessionId
import crashlytics.ReportingCoordinator

import drm.DrmSessionEventListener
import drm.DrmSessionManager
import drm.DrmSessionManagerProvider

import inject.Deferred
import inject.Provider

import java.util.HashSet

import kotlinx.coroutines.launch

import ndk.NativeComponent
import ndk.NativeComponentProxy

import notification.NotificationFragment
import notification.deleteAllNotifications

import player.MediaItem
import player.PlayerComponent

import reports.ReportPersistence
import reports.SessionFileFilter

import tasks.Continuation
import tasks.Task

import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.notificaton.NotificationViewModel

import util.Consumer
import util.ListenerSet

import video.VideoFrameReleaseHelper

/**
 * Single callback object for several listener types; the type of [wrapped]
 * depends on which callback is invoked.
 */
class CallbackWrapper(
    val wrapped: Any
) : EventStore.Function, PlayerComponent.Callback, ListenerSet.Event, Consumer, DrmSessionManagerProvider,
    com.google.android.exoplayer2.source.rtsp.f_2.c_2, VideoFrameReleaseHelper.DisplayHelper.Listener,
    Deferred.DeferredHandler, Continuation, Toolbar.OnMenuItemClickListener {


    /**
     * Expects wrapped to hold the exception and forwards it to whichever dispatcher is passed in.
     */
    override fun accept(callback: Any?) {
        val exception = this.wrapped as Exception
        callback as DrmSessionEventListener.EventDispatcher
        callback.drmSessionManagerError(exception)

    }


    /**
     * Groups cursor rows by their first column. Each row's second and third strings become a
     * Metadata, which is added to the set for that id in the wrapped map; the map is filled in
     * place and the return value is always null. For example, rows (5, a, b) and (5, c, d) end up
     * in one set under key 5.
     */
    override fun apply(result1: Any?): Any? {
val out = this.wrapped as MutableMap<Long, MutableSet<EventStore.Metadata>>

        val cursor = result1 as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)

            // The set for an id is created only on that id's first row and is reused for every
            // later row with the same id.
            var item = out[id]
            if(item == null){
                item = HashSet()

                out[id] = item
            }

            item.add(
                EventStore.Metadata(
                cursor.getString(1),
                cursor.getString(2)
            ))
        }

        return null
    }

    /**
     * Derives frame timing on the wrapped helper from the display's refresh rate.
     */
    override fun onDefaultDisplayChanged(display: Display?) {
        val out = this.wrapped as VideoFrameReleaseHelper
        if (display != null) {
            // At 60 Hz this is 1e9 / 60, which truncates to 16,666,666 ns as a Long.
            out.vsyncDurationNs = (1e9 / display.refreshRate).toLong()
            // The offset is 80 percent of the period in integer math, so 16,666,666 * 80 / 100 =
            // 13,333,332 ns.
            out.vsyncOffsetNs = out.vsyncDurationNs * 80 / 100
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // refresh rate unknown
            out.vsyncDurationNs = -9223372036854775807L
            // Both fields get the same value instead of keeping their earlier timings.
            out.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Runs after the send task finishes; the Boolean result reports whether the send succeeded.
     */
    override fun then(task: Task): Boolean {

        val out = this.wrapped as ReportingCoordinator

        return if (task.isSuccessful) {
            val reportFile = task.result as ReportWithSessionId
            val message = "Crashlytics report successfully enqueued to DataTransport: ${reportFile.sessionId}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            val fileStore = out.reportPersistence
            val reportName = reportFile.sessionId
            val reportId = SessionFileFilter(reportName)

            // Gathers the files that match this session id from the priority, native and regular
            // report directories into one list.
            val allFiles = ReportPersistence.combineLists(
                ReportPersistence.getFilesInDirectory(fileStore.priorityReportsDir, reportId),
                ReportPersistence.getFilesInDirectory(fileStore.nativeReportsDir, reportId),
                ReportPersistence.getFilesInDirectory(fileStore.reportsDir, reportId)
            )

            // Files are deleted only after a successful send; on failure they stay on disk.
            allFiles.forEach { it.delete() }

            true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            false
        }

    }

    /**
     * Runs once the deferred native component becomes available and stores what the provider
     * yields in the proxy's availableNativeComponent.
     */
    override fun handle(task: Provider) {
        val out = this.wrapped as NativeComponentProxy

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        out.availableNativeComponent.set(task.get() as NativeComponent)
    }

    /**
     * Ignores the media item, so every item gets the same wrapped manager.
     */
    override fun get(t0: MediaItem): DrmSessionManager {
        return this.wrapped as DrmSessionManager

    }

    /**
     * Sends the wrapped event time to the listener that is passed in.
     */
    override fun invoke(v: Any?) {
        val out = this.wrapped as AnalyticsListener.EventTime
        v as AnalyticsListener
        v.onEvent(out)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val out  = wrapped as NotificationFragment

        // Only the delete action is handled. Deletion runs as a coroutine in the view model's
        // scope, so it is tied to that model's lifetime and does not block the click handler.
        if (item.itemId == R.id.actionDelte) {
            var out1: NotificationViewModel = out.viewModel;
            out1.viewModelScope.launch(
                block = { out1.deleteAllNotifications() }
            )
            return true
        }
        // Other items return false, which leaves them unconsumed.
        return false
    }
}
