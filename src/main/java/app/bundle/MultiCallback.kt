package app.bundle

import app.api.UserRepository
import analytics.AnalyticsEventListener
import analytics.AnalyticsProxy
import android.database.Cursor
import android.util.Log
import androidx.arch.core.util.Function as Mapper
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
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.Continuation as TaskStep
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterInternItemApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.UnregisterItemApiResponse
import tech.gartaro.medinc.api.apiresponse.userprofile.UserProfileApiResponse
import tech.gartaro.medinc.featincepta.melrara.MelraRaListViewModel
import tech.gartaro.medinc.featincepta.regdoctorlist.RegisterDoctorListViewModel
import tech.gartaro.medinc.featincepta.regintern.RegInternListViewModel
import tech.gartaro.medinc.featincepta.unregister.UnregisterListViewModel
import app.resource.NetworkResource
import app.resource.Resource
import v4.OriginEventLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class MultiCallback(
    val param1: Any?,
    val kind: Int,
) : Mapper<Any?, Any?>, Guard.Section<Any?>, EventStore.Operation<Any?, Any?>, ListenerRegistry.Event<Any?>,
    SeekSearcher.TimeConverter, Deferred.Handler<Any?>, TaskStep<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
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

            8 -> {
                val vm = param1 as MelraRaListViewModel
                val response = value as Resource<*>

                // On success the page is appended and data is replaced by the whole accumulated
                // list, so observers get every page so far. Example: pages of 10 and then 5 items
                // give data of 15 and page advanced by 2. Other states pass through with page
                // unchanged.
                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    vm.registeredDoctors.addAll(success.data as Collection<RegisterDoctorItemApiResponse>)
                    vm.hasLoaded = (success.data as List<*>).isEmpty()
                    success.data = vm.registeredDoctors
                    vm.page++
                }
                return response
            }

            9 -> {
                val vm = param1 as RegisterDoctorListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    vm.doctors.addAll(success.data as Collection<RegisterDoctorItemApiResponse>)
                    vm.isLoading = (success.data as List<*>).isEmpty()
                    success.data = vm.doctors
                    vm.page++
                }
                return response
            }


            10 -> {
                val vm = param1 as RegInternListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    vm.interns.addAll(success.data as Collection<RegisterInternItemApiResponse>)
                    vm.isLoading = (success.data as List<*>).isEmpty()
                    success.data = vm.interns
                    vm.page++
                }
                return response
            }

            11 -> {
                val vm = param1 as UnregisterListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    vm.unregisterItems.addAll(success.data as Collection<UnregisterItemApiResponse>)
                    vm.isLoading = (success.data as List<*>).isEmpty()
                    success.data = vm.unregisterItems
                    vm.page++
                }
                return response
            }

            else -> {
                val vm = param1 as UserRepository
                val response = value as Resource<*>

                // Caches the fetched profile in the shared preferences.
                if (response is Resource.Success) {
                    val profile = response.data as UserProfileApiResponse
                    vm.cacheUserProfile.sharedPrefHelper.setString("name", profile.name)
                    vm.cacheUserProfile.sharedPrefHelper.setString("email", profile.email ?: "")
                    vm.cacheUserProfile.sharedPrefHelper.setString("zoneCode", profile.zone_code)
                    vm.cacheUserProfile.sharedPrefHelper.setString("phone", profile.mobile)
                    vm.cacheUserProfile.sharedPrefHelper.putInt("id", profile.id)
                    vm.cacheUserProfile.sharedPrefHelper.putBoolean("ramadanStatus", profile.ramadan_status)
                    vm.cacheUserProfile.sharedPrefHelper.setString("doctorId", profile.doctor_id ?: "0")
                    vm.cacheUserProfile.sharedPrefHelper.setString("userType", profile.user_type)
                    vm.cacheUserProfile.sharedPrefHelper.setString("accountStatus", profile.status)
                    vm.cacheUserProfile.sharedPrefHelper.setString("dateOfBirth", profile.dob ?: "")
                    vm.cacheUserProfile.sharedPrefHelper.putInt("rewardsPoint", profile.reward_point)
                    vm.cacheUserProfile.sharedPrefHelper.setString("underZoneId", profile.under_zone_code)
                    vm.cacheUserProfile.sharedPrefHelper.putInt("publishAppVersion", profile.android_v_c)
                    vm.cacheUserProfile.sharedPrefHelper.setString("products_zip_download_url", profile.products_zip_download_url)
                    vm.cacheUserProfile.sharedPrefHelper.putBoolean("appMustUpdatedNeeded", profile.android_must_update)
                    vm.cacheUserProfile.sharedPrefHelper.setString(
                        "avatar",
                        if (profile.avatar != null) vm.cacheUserProfile.imageBaseUrl + profile.avatar else ""
                    )
                }
                return response
            }
        }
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

    override fun then(task: PendingTask<Any?>): Any? {
        val lock = param1 as CountDownLatch
        // Each call counts the latch down once. Threads waiting on it resume when it reaches zero.
        lock.countDown()
        return null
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
