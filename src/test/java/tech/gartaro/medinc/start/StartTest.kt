/*
 * Launches the app on a fresh install against the stub server and checks that, with nothing
 * stored, it settles on the login fragment.
 */
package tech.gartaro.medinc.start

import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class StartTest {
    private val start = AppStart.withStubServer()

    @After
    fun stop() = start.stop()

    @Test
    fun freshInstallSettlesOnTheLoginScreen() {
        val activity = start.launch()
        assertEquals("AuthActivity > LoginFragment", AppStart.screenName(activity))
    }
}
