/*
 * Bridges an Rx observer to LiveData by posting each result into the holder's liveData as
 * Resource.Success or Resource.Failure.
 */
package app.resource

import app.rx.AbstractDisposableObserver
import logging.Logger

class ResultCallback(val holder: NetworkResource<Any>) : AbstractDisposableObserver<Any>() {

    override fun onSuccess(pojo: Any) {
        // Setting value directly requires this to run on the main thread.
        holder.liveData.value = Resource.Success(pojo)
    }

    override fun onError(e: Throwable) {
        Logger.ROOT.log(e?.message.toString())
        holder.liveData.value = Resource.Failure(e ?: throw UnknownError("Unknown error occurred"))
    }
}
