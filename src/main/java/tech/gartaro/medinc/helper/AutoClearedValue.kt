/*
 * Provides a fragment property delegate whose value is dropped when the fragment's view is
 * destroyed, so a view-bound object does not outlive its view. Registration happens in a chain. On
 * the fragment's onCreate it starts observing the view lifecycle owner, and for each new view it
 * adds an observer that nulls the cache on destroy. Reading before a set, or after a clear,
 * throws.
 */
package tech.gartaro.medinc.helper

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var cachedValue: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Clears the value whenever the fragment's view is destroyed
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            cachedValue = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throwing keeps the property type non-null, so the value must be set again for each new
        // view.
        return cachedValue ?: throw IllegalStateException("should never " +
                "call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}

/**
 * Creates an [AutoClearedValue] tied to this fragment's view.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
