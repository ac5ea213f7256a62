/*
 * Sets up process-wide state when the application starts. It supplies WorkManager with a
 * configuration built around the injected worker factory and registers two notification channels
 * on Android 8.0 and later. It also forces the light theme, swaps the MONOSPACE typeface for a
 * bundled font by reflection, and requests the Firebase messaging token. Hilt fills the @Inject
 * fields inside super.onCreate, so code that reads them must run after that call.
 */
package tech.gartaro.medinc.application

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Typeface
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import app.bundle.DispatchCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.OnCompleteListener
import dagger.hilt.android.HiltAndroidApp
import di.DiApplication
import javax.inject.Inject
import logging.Logger
import prefs.SharedPrefHelper
import tech.gartaro.medinc.R
import androidx.work.WorkerFactory

@HiltAndroidApp
open class MedincApp : DiApplication(), Configuration.Provider {

    /**
     * Builds a new Configuration on every read, so it can only be read once workerFactory has been
     * injected; before that the lateinit access throws.
     */
    override val workManagerConfiguration: Configuration get() {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    @Inject
    lateinit var workerFactory: WorkerFactory

    override fun onCreate() {
        super.onCreate()
        // Channels exist only from API 26; on older devices this block is skipped and
        // notifications go out without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same resource string serves as both the channel id and the name shown in system
            // settings; IMPORTANCE_HIGH lets this channel's notifications pop up on screen.
            val channel = NotificationChannel(
                getString(R.string.default_notification_channel_id),
                getString(R.string.default_notification_channel_id),
                NotificationManager.IMPORTANCE_HIGH
            )

            // Creating a channel whose id already exists makes no second channel, so this can
            // safely run on every start.
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance means notifications on this channel make no sound.
            val channel = NotificationChannel(
                getString(R.string.product_notification_channel_id),
                getString(R.string.product_notification_channel_id),
                NotificationManager.IMPORTANCE_LOW
            )

            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        // Keeps the app in the light theme whatever the system dark-mode setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Replace the system monospace typeface with the bundled Roboto font
        val typeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")

        // Overwrites the static Typeface.MONOSPACE field, so any later request for the monospace
        // family gets the bundled font; if the field is missing or can't be written, the stack
        // trace is printed and startup continues with the system font.
        try {
            val field = Typeface::class.java.getDeclaredField("MONOSPACE")
            field.isAccessible = true
            // The receiver is null because MONOSPACE is a static field.
            field.set(null, typeface)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // The token is fetched asynchronously, and its completion, success or failure, is
        // delivered later to the DispatchCallback listener on the main thread.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            DispatchCallback(this, 8) as OnCompleteListener<String>
        )

        // Only whether a session key is stored goes to the log, never the key itself.
        Logger.log(if (sharedPrefHelper.getString("userAuthKey").isEmpty()) "No stored login" else "Stored login found")
    }

    companion object {
        /**
         * A compile-time constant, readable as MedincApp.initialVersion without an instance.
         */
        const val initialVersion = 0
    }
}
