package tech.gartaro.medinc.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A LiveData that never holds a value. */
fun <T> emptyLiveData(): LiveData<T> = MutableLiveData()
