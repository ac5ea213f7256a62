package network

/**
 * A service method: invoke gets the arguments of one call and returns what the caller gets back.
 */
abstract class ServiceMethodBase<T> {
    abstract fun invoke(args: Array<Any>): T
}
