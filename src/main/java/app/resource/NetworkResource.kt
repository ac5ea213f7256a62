package app.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * One request as LiveData: Loading(true) when first observed, then Loading(false) and Success or
 * Failure when the call ends, delivered on the main thread. createCall is called only then, never from the constructor, since the subclasses
 * set their fields after super().
 */
abstract class NetworkResource<T : Any> {

    val liveData: MutableLiveData<Resource<T>> = object : MutableLiveData<Resource<T>>() {
        private var started = false

        override fun onActive() {
            if (started) return
            started = true
            value = Resource.Loading(true)
            @Suppress("UNCHECKED_CAST")
            (createCall() as Single<Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // the finished loading state, before the result
                .doOnEvent { _, _ -> value = Resource.Loading(false) }
                .subscribe(ResultCallback(this@NetworkResource as NetworkResource<Any>))
        }
    }

    // The same object as liveData, for callers that only read it.
    val result: LiveData<Resource<T>>
        get() = liveData

    abstract fun createCall(): Single<out T>
}
