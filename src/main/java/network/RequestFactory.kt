package network

import okhttp3.Request

/**
 * Builds the HTTP request of one service method call from its arguments.
 */
fun interface RequestFactory {
    fun create(args: Array<Any>): Request
}
