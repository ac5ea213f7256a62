/*
 * Fetches products changed since the stored sync date and applies each one to the local table: a
 * status of exactly 0 removes the item, and any other status, including none, saves it. On success
 * the device time taken before the request becomes the new sync date. A 429 response also clears
 * the date and the synced flag, and every unsuccessful or empty response returns failure.
 */
package tech.gartaro.medinc.featproduct

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.network.ApiService
import prefs.SharedPrefHelper
import app.api.ProductRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UpdatedProductDownloader(
  context: Context,
  parameters: WorkerParameters,
  private var medincApi: ApiService,
  private val productRepository: ProductRepository,
  private val sharedPrefHelper: SharedPrefHelper
) : CoroutineWorker(context, parameters) {

  override suspend fun doWork(): Result {
    // Taken before the request, so changes made while it is fetched and saved come with the next one.
    val requestTime = Calendar.getInstance().time
    val productListResponse =
      medincApi.getUpdatedProducts(sharedPrefHelper.getString("productSyncedDate"))
    return if (productListResponse.isSuccessful && productListResponse.body() != null) {
      productListResponse.body()!!.products.forEach { productItem ->
        if (productItem.status == null || productItem.status != 0)
          productRepository.productDao.save(productItem)
        else
          productRepository.productDao.remove(productItem)
      }

      // Device time taken before the request becomes the since-value for the next request.
      sharedPrefHelper.setString(
        "productSyncedDate",
        SimpleDateFormat(
          "yyyy-MM-dd HH:mm:ss",
          Locale.US
        ).format(requestTime)
      )
      Result.success()
    } else {
      if (productListResponse.code() == 429) {
        // After a 429, the next run sends an empty since-value and the synced flag reads false.
        // Other error codes leave both keys unchanged.
        sharedPrefHelper.setString("productSyncedDate", "")
        sharedPrefHelper.putBoolean("productSyncedStatus", false)
      }
      Result.failure()
    }
  }
}
