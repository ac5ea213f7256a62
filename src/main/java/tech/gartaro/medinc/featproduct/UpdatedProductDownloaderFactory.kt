/*
 * WorkManager factory that builds the updated-product downloader from AppComponent's API,
 * repository and preferences.
 */
package tech.gartaro.medinc.featproduct

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import di.AppComponent

/**
 * Builds UpdatedProductDownloader with the component's API, product repository and preferences.
 */
class UpdatedProductDownloaderFactory(private val appComponent: AppComponent) : WorkerFactory() {

    /**
     * Returns an UpdatedProductDownloader whatever workerClassName names, asking the API and
     * preferences providers on each call.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker = UpdatedProductDownloader(
        appContext,
        workerParameters,
        appComponent.medinApiProvider.get(),
        appComponent.repository(),
        appComponent.preferencesHelperProvider.get()
    )
}
