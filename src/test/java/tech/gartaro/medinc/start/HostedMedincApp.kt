package tech.gartaro.medinc.start

import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import tech.gartaro.medinc.application.MedincApp

/**
 * MedincApp as the Android host starts it: the host installs the manifest's content providers
 * (FirebaseInitProvider, which initialises FirebaseApp, and PicassoProvider) before
 * Application.onCreate.
 * Robolectric installs none, so this does the host's part and nothing else.
 */
class HostedMedincApp : MedincApp() {
    override fun onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$packageName.firebaseinitprovider")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "$packageName.com.squareup.picasso")
        super.onCreate()
    }
}
