package tech.gartaro.medinc.util

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * The `Transformations.map(source, function)` form the paged lists call. The mappers they pass
 * (DispatchCallback, MultiCallback) take and give Any?, so the result takes the type the caller
 * declares.
 */
object Transformations {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapFunction: Function<in X, out Any?>): LiveData<Y> =
        source.map { mapFunction.apply(it) as Y }
}
