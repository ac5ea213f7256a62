package app.resource

/**
 * Result states posted to observers; Loading carries a flag so one state can both show and hide
 * loading.
 */
sealed class Resource<out T> {
    data class Loading<out T>(var loading: Boolean) : Resource<T>()
    data class Success<T>(var data: T) : Resource<T>()
    data class Failure<out T>(val throwable: Throwable) : Resource<T>()
}
