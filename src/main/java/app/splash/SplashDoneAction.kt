/*
 * Wraps a SplashActivity as a no-argument function that calls its observeAuthState().
 */
package app.splash

import tech.gartaro.medinc.featauth.splash.SplashActivity

class SplashDoneAction(private val activity: SplashActivity) : (() -> Unit) {
    override fun invoke() {
        activity.observeAuthState()
    }
}
