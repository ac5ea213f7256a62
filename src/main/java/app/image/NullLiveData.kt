package app.image

import androidx.lifecycle.LiveData

class NullLiveData<T> private constructor() : LiveData<T?>() {
    init {
        postValue(null)
    }

    companion object {
        // Each call hands out a new instance
        @JvmStatic
        fun <T> empty(): LiveData<T?> {
            return NullLiveData()
        }
    }
}
