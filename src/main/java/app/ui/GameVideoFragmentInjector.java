package app.ui;

/**
 * Implemented by the fragment component; InjectableFragment.inject casts its component to this
 * type.
 */
public interface GameVideoFragmentInjector {
    void injectGameVideoFragment(GameVideoFragment fragment);
}
