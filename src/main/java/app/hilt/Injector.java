/*
 * Component method that HiltFragment.injectOnce calls to inject a GameLeaderboardFragment.
 */
package app.hilt;

public interface Injector {
    void inject(GameLeaderboardFragment hiltFragment);
}
