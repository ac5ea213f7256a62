package tech.gartaro.medinc.start

import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import tech.gartaro.medinc.application.MedincApp

/**
 * MedincApp as the Android host starts it: the host installs the manifest's content providers
 * (FirebaseInitProvider, which initialises FirebaseApp, and PicassoProvider) before
 * Application.onCreate.
 * Robolectric installs none, so this does the host's part. An exception that
 * reaches the main thread's uncaught-exception handler ends the app on a device: here it is kept
 * in [crash], and AppStart.stop fails the test with it.
 */
class HostedMedincApp : MedincApp() {
    var crash: Throwable? = null

    override fun onCreate() {
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { _, e -> crash = e }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$packageName.firebaseinitprovider")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "$packageName.com.squareup.picasso")
        super.onCreate()
    }
}
