package tech.gartaro.medinc.start

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class StartTest {
    @Test
    fun freshInstallSettlesOnTheLoginScreen() {
        val activity = AppStart.withStubServer().launch()
        assertEquals("AuthActivity > LoginFragment", AppStart.screenName(activity))
    }
}
