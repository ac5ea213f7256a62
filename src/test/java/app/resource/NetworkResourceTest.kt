/*
 * Robolectric tests that check the order of states a NetworkResource posts: Loading(true), then
 * Loading(false), then Success with the value or Failure with the same throwable.
 */
package app.resource

import android.app.Application
import android.os.Looper
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs on a plain Application rather than the app's own application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkResourceTest {

    // Observes as a screen does and collects what arrives; the call runs on RxJava's io thread and
    // its result comes back through the main looper.
    private fun <T : Any> statesOf(call: NetworkResource<T>): List<Resource<T>> {
        val states = mutableListOf<Resource<T>>()
        call.liveData.observeForever { states += it }
        // Up to 200 rounds of a 10 ms sleep plus a main-looper idle, about two seconds in all; the
        // rounds stop waiting once two states are in.
        repeat(200) {
            if (states.size < 2) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return states
    }

    @Test
    fun resultArrivesAsLoadingThenSuccess() {
        val states = statesOf(object : NetworkResource<String>() {
            override fun createCall(): Single<String> = Single.just("pong")
        })
        assertEquals(listOf(Resource.Loading<String>(true), Resource.Loading(false), Resource.Success("pong")), states)
    }

    @Test
    fun httpErrorArrivesAsFailureCarryingIt() {
        // A 404 whose JSON body has a message; the Failure must carry this very exception object.
        val error = HttpException(Response.error<String>(404, "{\"message\":\"Not found\"}".toResponseBody()))
        val states = statesOf(object : NetworkResource<String>() {
            override fun createCall(): Single<String> = Single.error(error)
        })
        // Loading(false) still comes before the Failure, just as it comes before Success.
        assertEquals(listOf(Resource.Loading<String>(true), Resource.Loading(false), Resource.Failure<String>(error)), states)
    }
}
