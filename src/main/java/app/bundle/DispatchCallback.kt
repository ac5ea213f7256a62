/*
 * Serves as one callback object for several listener roles, and each override casts param1 to the
 * type that role needs. So the object must be built with the param1 and kind that match the
 * interface it is registered under, or the cast throws ClassCastException. apply picks a branch by
 * kind: kinds 9 to 15 fold a paged list result into a view model, and every other kind stores a
 * refreshed auth token through a UserRepository. The remaining overrides store a messaging token,
 * fan player events out to a listener, or relay a task's result into a TaskCompletionSource.
 */
package app.bundle

import app.api.UserRepository
import androidx.arch.core.util.Function
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import logging.Logger
import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Continuation
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterInternItemApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.UnregisterItemApiResponse
import tech.gartaro.medinc.api.apiresponse.newslist.NewsApiResponse
import tech.gartaro.medinc.api.apiresponse.refreshtoken.RefreshTokenApiResponse
import tech.gartaro.medinc.application.MedincApp
import tech.gartaro.medinc.featgallery.gallerylist.GalleryListViewModel
import tech.gartaro.medinc.featincepta.melrara.MelraRaListViewModel
import tech.gartaro.medinc.featincepta.regdoctorlist.RegisterDoctorListViewModel
import tech.gartaro.medinc.featincepta.regintern.RegInternListViewModel
import tech.gartaro.medinc.featincepta.unregister.UnregisterListViewModel
import tech.gartaro.medinc.featnews.eventlist.EventListViewModel
import tech.gartaro.medinc.featnews.newslist.NewsListViewModel
import app.resource.Resource

class DispatchCallback(
    val param1: Any?,
    val kind: Int,
) : Function<Any?, Any?>, ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>,
    Continuation<Any?, Any?>, OnCompleteListener<Any?> {

    // Stores the new messaging token and subscribes to the global topic.
    override fun onComplete(task: Task<Any?>) {
        // param1 must be the MedincApp for this role, since the token is written through its
        // sharedPrefHelper.
        val app = param1 as MedincApp

        // On a failed fetch nothing is logged or stored, and no topic subscription is made.
        if (task.isSuccessful) {
            // A null result is logged as the "Token_Not_Found" fallback, not as null.
            Logger.ROOT.log(
                task
                    .result as String? ?: "Token_Not_Found"
            )
            // The same fallback is stored under "firebaseToken", so readers of that key never see
            // null.
            app.sharedPrefHelper.setString(
                "firebaseToken", task
                    .result as String? ?: "Token_Not_Found"
            )
            // Subscribing only after a successful token fetch means a failed fetch leaves the
            // device off the topic.
            FirebaseMessaging
                .getInstance()
                .subscribeToTopic("global")
        }
    }

    /**
     * Every branch returns the same Resource it received. Non-success results pass through
     * untouched, and only Success results have their data and view model state changed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        when (kind) {

            9 -> {
                val vm = param1 as GalleryListViewModel
                val response = value as Resource<*>

                // Page and isLastPage come from this page alone, before appending. The accumulated
                // list is also saved under "gallery_item_list" so it can be restored with the
                // saved state.
                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    // Example: with 40 items held and a 20-item page, page goes up by one,
                    // isLastPage becomes false, and data becomes the 60-item list. An empty page
                    // still advances page and sets isLastPage to true.
                    vm.page++
                    vm.isLastPage = (success.data as List<*>).isEmpty()
                    vm.galleryItems.addAll(success.data as Collection<Nothing>)
                    // data now refers to the view model's own list, not a copy. Later changes to
                    // galleryItems show through both the returned Resource and the saved state
                    // entry.
                    success.data = vm.galleryItems
                    vm.savedStateHandle["gallery_item_list"] = success.data
                }
                return response
            }

            10 -> {
                val vm = param1 as MelraRaListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    // The emptiness check on the next line must run before data is reassigned, or
                    // it would test the accumulated list instead of this page.
                    vm.registeredDoctors.addAll(success.data as Collection<RegisterDoctorItemApiResponse>)
                    // This branch sets hasLoaded where the neighbouring branches set isLoading.
                    // Either flag is true only when the page just received was empty.
                    vm.hasLoaded = (success.data as List<*>).isEmpty()
                    success.data = vm.registeredDoctors
                    vm.page++
                }
                return response
            }

            11 -> {
                val vm = param1 as RegisterDoctorListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    // Same fold as kind 10: append this page, flag an empty page, hand back the
                    // accumulated doctors list, then advance page.
                    vm.doctors.addAll(success.data as Collection<RegisterDoctorItemApiResponse>)
                    vm.isLoading = (success.data as List<*>).isEmpty()
                    success.data = vm.doctors
                    vm.page++
                }
                return response
            }


            12 -> {
                val vm = param1 as RegInternListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    // Same fold applied to the interns list; success.data is still the raw page
                    // when isLoading is computed.
                    vm.interns.addAll(success.data as Collection<RegisterInternItemApiResponse>)
                    vm.isLoading = (success.data as List<*>).isEmpty()
                    success.data = vm.interns
                    vm.page++
                }
                return response
            }

            13 -> {
                val vm = param1 as UnregisterListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    // Same fold applied to unregisterItems.
                    vm.unregisterItems.addAll(success.data as Collection<UnregisterItemApiResponse>)
                    vm.isLoading = (success.data as List<*>).isEmpty()
                    success.data = vm.unregisterItems
                    vm.page++
                }
                return response
            }

            14 -> {
                val vm = param1 as EventListViewModel
                val response = value as Resource<*>

                // Unlike the other list kinds, nothing is appended and data is not replaced, so
                // the caller receives only this page's items.
                if (response is Resource.Success) {
                    vm.page++
                    vm.isLastPage = (response.data as List<*>).isEmpty()
                }
                return response
            }

            15 -> {
                val vm = param1 as NewsListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    // Same fold applied to the news list, which the returned Success then exposes
                    // in full.
                    vm.news.addAll(success.data as Collection<NewsApiResponse>)
                    vm.isLoading = (success.data as List<*>).isEmpty()
                    success.data = vm.news
                    vm.page++
                }
                return response
            }

            else -> {
                // Any kind outside 9 to 15 lands here, so param1 must then be a UserRepository and
                // a Success must carry a RefreshTokenApiResponse.
                val vm = param1 as UserRepository
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    // The new token replaces "userAuthKey", and "loginStatus" is set true only
                    // after a successful refresh. A failed refresh leaves both keys unchanged.
                    vm.sharedPrefHelper.setString(
                        "userAuthKey",
                        (response.data as RefreshTokenApiResponse).token
                    )
                    vm.sharedPrefHelper.putBoolean("loginStatus", true)
                }
                return response
            }
        }
    }

    /**
     * param1 is the Player and value is each listener in turn; the raw flags are wrapped in
     * Player.Events before onEvents is called.
     */
    override fun invoke(value: Any, flags: ExoFlags) {
        val info = param1 as Player
        val owner = value as Player.Listener

        owner.onEvents(info, Player.Events(flags))
    }

    // Forwards the task's outcome to the waiting task source.
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val listener = param1 as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            // The result is copied as-is into the source, so whoever awaits the source's task sees
            // the same value.
            listener.setResult(task.result)
        } else {
            listener.setException(task.exception!!)
        }
        // The continuation itself always yields null; the real outcome travels only through the
        // TaskCompletionSource.
        return null
    }

    override fun invoke(value: Any) {
        // Kind 1 reports the snapshot's status; the other kinds are parked in
        // DispatchCallbackLibraryKinds.
        when (kind) {
            // This override ignores every kind other than 1.
            1 -> {
                val info = param1 as Player
                val visitor = value as Player.Listener

                // The listener receives the player's state as it is read at dispatch time, not a
                // value captured earlier.
                visitor.onPlaybackStateChanged(info.playbackState)
            }
        }
    }
}
