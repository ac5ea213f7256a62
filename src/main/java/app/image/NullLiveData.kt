/*
 * A LiveData whose only value is null, posted once at construction; postValue delivers it later on
 * the main thread.
 */
package app.image

import androidx.lifecycle.LiveData

class NullLiveData<T> private constructor() : LiveData<T?>() {
    init {
        postValue(null)
    }

    companion object {
        // Each call hands out a new instance
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> create(): LiveData<T> {
            return NullLiveData<T>() as LiveData<T>
        }
    }
}
