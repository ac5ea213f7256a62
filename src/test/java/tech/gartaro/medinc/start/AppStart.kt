package tech.gartaro.medinc.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.JsonObject
import com.google.android.material.navigation.NavigationView
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StubServer
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featauth.splash.SplashActivity
import java.io.File
import java.time.Duration

/**
 * The host's part of a start, with Robolectric as the host: the app's own Application is created by
 * Robolectric from the manifest; this starts SplashActivity as the launcher intent does, and then
 * each activity the app itself starts, until nothing new happens. The app reaches stubs/ through
 * its host settings (di.ServerHosts).
 */
class AppStart(val server: StubServer) {

    /** Intents the app started for other apps (no component, e.g. a share), which follow does not start. */
    val external = mutableListOf<Intent>()

    /**
     * Stops stubs/ and forgets WorkManager's process-wide instance: Robolectric makes a new
     * Application for every test, and WorkManager would keep the previous one's. Call it from each
     * app test's @After; it fails the test with an exception that reached the main thread's
     * uncaught-exception handler (HostedMedincApp.crash).
     */
    fun stop() {
        // the activities this start opened end, newest first, as the app's own ones do when closed:
        // their onDestroy clears the static fragment instances the app keeps (NewsActivity's)
        started.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        server.stop()
        WorkManagerTestInitHelper.closeWorkDatabase()
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        (RuntimeEnvironment.getApplication() as HostedMedincApp).crash?.let { throw it }
    }

    /** Starts the launcher activity and follows the app until it settles; returns the front activity. */
    fun launch(settleMillis: Long = 20_000): Activity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        return follow(build(SplashActivity::class.java, launcher), settleMillis)
    }

    /** Launches the app and logs in on its login screen (by default as the seeded doctor); returns the screen it settles on. */
    fun logIn(phone: String = "01711000001", password: String = "doctor123"): Activity =
        logIn(launch(), phone, password)

    /** Logs in on the login screen [login] already shows; returns the screen the app settles on. */
    fun logIn(login: Activity, phone: String, password: String): Activity {
        login.findViewById<EditText>(R.id.phoneEt).setText(phone)
        login.findViewById<EditText>(R.id.passwordEt).setText(password)
        login.findViewById<View>(R.id.loginBtn).performClick()
        return follow(login)
    }

    /** Picks [item] in the main screen's drawer and follows the app to the screen it opens. */
    fun openFromDrawer(main: Activity, item: Int): Activity {
        main.findViewById<NavigationView>(R.id.mainNV).menu.performIdentifierAction(item, 0)
        return follow(main)
    }

    /** Lets the app run from [start], starting each activity it asks for, until it settles. */
    fun follow(start: Activity, settleMillis: Long = 20_000): Activity {
        var front = start
        val deadline = System.currentTimeMillis() + settleMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 3000) {
            // the app's own timers, then its background calls to the server
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: shadowOf(front).nextStartedActivity
            if (next != null && next.component == null) {
                external.add(next)
            } else if (next != null) {
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                front = build(cls, next)
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return front
    }

    /** Recreates [activity] as a rotation does and follows the new one until it settles. */
    fun recreate(activity: Activity): Activity {
        var created: Activity? = null
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, state: Bundle?) { created = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        }
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(callbacks)
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(callbacks)
        return follow(created!!)
    }

    /** stubs/' seed data, which a test may change before the app asks for it. */
    fun seed(): JsonObject =
        StubServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server) as JsonObject

    private val started = mutableListOf<ActivityController<out Activity>>()

    private fun build(cls: Class<out Activity>, intent: Intent): Activity =
        Robolectric.buildActivity(cls, intent).setup().also { started.add(it) }.get()

    companion object {
        /** Starts stubs/ on a free loopback port and points the app's hosts at it. */
        fun withStubServer(): AppStart {
            val server = StubServer.start(0)
            for (host in listOf("api", "image", "mail", "cricket")) {
                System.setProperty("medinc.$host.url", server.baseUrl())
            }
            return AppStart(server)
        }

        /** The front activity and the fragments it shows, e.g. "AuthActivity > LoginFragment". */
        fun screenName(activity: Activity): String {
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filter { it.isVisible }?.joinToString(", ") { it.javaClass.simpleName }
            return activity.javaClass.simpleName + if (fragments.isNullOrEmpty()) "" else " > $fragments"
        }

        /** Texts a person sees: shown TextViews' texts, and the hints of empty fields. */
        fun visibleTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
            if (!view.isShown) return out
            if (view is TextView) {
                val text = if (view is EditText && view.text.isNullOrEmpty()) view.hint else view.text
                if (!text.isNullOrBlank()) out.add(text.toString())
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
            return out
        }

        /**
         * The page a WebView shows of what it was given: loadData's text becomes a data: URL, which
         * ends at a '#' and reads each '%' as the start of an escape; loadDataWithBaseURL's is shown as is.
         */
        fun shownPage(webView: WebView): String =
            shadowOf(webView).lastLoadDataWithBaseURL?.data
                ?: Uri.decode(shadowOf(webView).lastLoadData.data.substringBefore('#'))

        /**
         * The LiveData observers bound to [fragment]'s own lifecycle rather than its view's (Hilt adds
         * one plain observer of its own there for each view, which this leaves out).
         */
        fun liveDataObservers(fragment: Fragment): Int {
            val map = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
                .get(fragment.lifecycle) as Iterable<*>
            return map.count { (it as Map.Entry<*, *>).key!!.javaClass.name.endsWith("LiveData\$LifecycleBoundObserver") }
        }

        /** Draws the activity's window into a PNG (Robolectric's native graphics). */
        fun screenshot(activity: Activity, file: File): File {
            val root = activity.window.decorView
            val width = root.width.takeIf { it > 0 } ?: 1080
            val height = root.height.takeIf { it > 0 } ?: 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
