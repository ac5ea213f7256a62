package tech.gartaro.medinc.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app under Robolectric against stubs/, prints the screen it
 * settles on with its visible texts, and saves a screenshot to target/start-screen.png. Not part of
 * the test run (surefire runs only *Test classes); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedMedincApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val start = AppStart.withStubServer()
        val activity = start.launch()
        println("Screen: " + AppStart.screenName(activity))
        AppStart.visibleTexts(activity.window.decorView).forEach { println("  " + it) }
        println("Screenshot: " + AppStart.screenshot(activity, File("target/start-screen.png")).absolutePath)
        start.stop()
    }
}
