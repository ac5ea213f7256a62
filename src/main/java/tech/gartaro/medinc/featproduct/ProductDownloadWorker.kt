/*
 * Runs as a foreground background job that downloads a zipped product catalogue from a URL kept in
 * preferences, copies it into the cache directory, unpacks it to a CSV file and saves each CSV row
 * as a product entity through the repository's DAO. Only after every row is saved does it set the
 * synced flags and the sync date and post a success notification. A null response body, or any
 * exception while copying, extracting or importing, gives failure. The stored sync date is the
 * value the incremental updater later sends with its request.
 */
package tech.gartaro.medinc.featproduct

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.opencsv.CSVReader
import logging.Logger
import app.network.ApiService
import prefs.SharedPrefHelper
import app.api.ProductRepository
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.main.MainActivity
import tech.gartaro.medinc.localedb.entity.ProductItemEntity
import app.utils.extract
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProductDownloadWorker(
  private val context: Context,
  parameters: WorkerParameters,
  private var medincApi: ApiService,
  private val productRepository: ProductRepository,
  private val sharedPrefHelper: SharedPrefHelper
) : CoroutineWorker(context, parameters) {

  override suspend fun doWork(): Result {
    // Notification id 2 is used for the foreground notice and 3 for the success notice, so the
    // success message does not replace or get replaced by the progress one.
    setForeground(
      ForegroundInfo(
        2,
        NotificationCompat
          .Builder(
            context,
            applicationContext.getString(R.string.product_notification_channel_id)
          )
          .setContentTitle("Medinc")
          .setContentText("Product Sync on progress")
          .setSmallIcon(R.drawable.ic_products).build()
      )
    )
    // Taken before the download, so changes made while it is fetched and saved come with the next update.
    val requestTime = Calendar.getInstance().time
    val downloadResponse =
      medincApi.downloadFile(sharedPrefHelper.getString("products_zip_download_url"))
    val body = downloadResponse.body()

    // A null body fails at once, before any cache file is created.
    return if (body != null) {
      try {
        val inputStream = body.byteStream()
        val file = File(applicationContext.cacheDir, "product_list.zip")
        FileOutputStream(file).use { outputStream ->
          val data = ByteArray(4096)
          var count: Int
          // The read returns how many bytes it filled, and only that many are written; for
          // example, a final read of 1000 bytes writes 1000 bytes, not 4096. The use block closes
          // the output file even if a read throws.
          while (inputStream.read(data).also { count = it } != -1) {
            outputStream.write(data, 0, count)
          }
          outputStream.flush()
        }
        body.close()

        val productCsvFile = File(applicationContext.cacheDir, "products.csv")

        // The CSV path passed as the target here is the same path the reader opens next.
        file.extract(productCsvFile)

        val csvReader =
          CSVReader(FileReader(productCsvFile))
        var strings: Array<String?>?
        while (true) {
          // Any exception in a row, such as a non-numeric id or a row with fewer than 26 fields,
          // ends the import there. Rows saved before it stay, and the worker still returns
          // failure from the outer catch, with the synced flags left unset.
          try {
            // The null returned at end of input is the only normal way out of this loop.
            strings = csvReader.readNext()
            if (strings == null) break
            // Columns map by position: column 0 becomes the id, and columns 19 to 22 and 25 are
            // parsed as integers. A null field becomes -1 for the id, 0 for the other integers and
            // an empty string for text.
            productRepository.productDao.save(
              ProductItemEntity(
                id = strings[0]?.toInt() ?: -1, manufactured_by = strings[1] ?: "",
                brand_name = strings[2] ?: "",
                generic_name = strings[3] ?: "",
                strength_size = strings[4] ?: "",
                dosage_type = strings[5] ?: "",
                price = strings[6] ?: "",
                indications = strings[7] ?: "",
                pharmacology = strings[8] ?: "",
                dosage_and_administration = strings[9] ?: "",
                interaction = strings[10] ?: "",
                contraindications = strings[11] ?: "",
                side_effects = strings[12] ?: "",
                pregnancy_and_lactation = strings[13] ?: "",
                precautions_and_warnings = strings[14] ?: "",
                overdose_effects = strings[15] ?: "",
                therapeutic_class = strings[16] ?: "",
                reconstitution = strings[17] ?: "",
                storage_conditions = strings[18] ?: "",
                is_herbal = strings[19]?.toInt() ?: 0,
                is_human_vaccine = strings[20]?.toInt() ?: 0,
                is_animal_vaccine = strings[21]?.toInt() ?: 0,
                is_animal_health = strings[22]?.toInt() ?: 0,
                thumbnail = strings[23] ?: "",
                ads = strings[24] ?: "",
                status = strings[25]?.toInt() ?: 0
              )
            )
          } catch (ex: Exception) {
            Logger.log("No Item found")
            // Rethrowing after logging is what sends control to the outer catch, so a bad row ends
            // the whole job as a failure.
            throw ex
          }
        }
        csvReader.close()

        // These deletes are reached only after a full import.
        file.delete()
        productCsvFile.delete() // Remove the temporary CSV file

        // All three keys are written only after the loop ends normally, so the synced flags never
        // mark a partial import. The US locale with this fixed pattern keeps the stored date in
        // the same form on every device.
        sharedPrefHelper.putBoolean("productSyncedStatus", true)
        sharedPrefHelper.putBoolean("v2_product_downloaded", true)
        sharedPrefHelper.setString(
          "productSyncedDate", SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.US
          ).format(requestTime)
        )
        showSuccessNotification()


        Result.success()
      } catch (ex: Exception) {
        // The body may already have been closed after the copy; this closes it on any later
        // exception too.
        body.close()
        Result.failure()
      }
    } else {
      Result.failure()
    }
  }

  fun showSuccessNotification() {
    val intent = Intent(context, MainActivity::class.java).apply {
      // Together, NEW_TASK and CLEAR_TASK open MainActivity in a fresh task and clear any
      // activities already in that task.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one pending intent and update
    // its extras. FLAG_IMMUTABLE meets the platform's requirement that pending intents declare
    // whether they are mutable.
    val pendingIntent = PendingIntent.getActivity(context, 0, intent, flag)

    val channelId = context.getString(R.string.default_notification_channel_id)
    val notificationBuilder = NotificationCompat.Builder(context, channelId)
      .setContentTitle("Success!")
      .setAutoCancel(true)
      .setContentIntent(pendingIntent)
      .setContentText("Product sync successfully completed. Now enjoy the product section")
      .setSmallIcon(R.drawable.ic_products)
      .build()

    NotificationManagerCompat.from(context).notify(3, notificationBuilder)
  }
}
