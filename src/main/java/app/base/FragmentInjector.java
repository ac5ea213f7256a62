/*
 * Declares the single injection call that HiltBaseFragment casts its component to.
 */
package app.base;

public interface FragmentInjector {
    void inject(GameListFragment fragment);
}
