package di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The app's WorkerFactory, in the place of Hilt's HiltWorkerFactory (androidx.hilt:hilt-work is no
 * dependency here): it looks the worker's class name up in the map and lets the WorkerFactory found
 * there build the worker. A name not in the map gives null, so WorkManager falls back to its default
 * factory.
 */
class MapWorkerFactory(private val workerFactories: Map<String, Provider<Any>>) : WorkerFactory() {

  override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
    val factory = workerFactories[workerClassName]?.get() as WorkerFactory? ?: return null
    return factory.createWorker(appContext, workerClassName, workerParameters)
  }
}
