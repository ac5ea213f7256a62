package app.ui;

/**
 * Implemented by the fragment component; InjectableFragment.inject casts its component to this
 * type.
 */
public interface VideoLoggerComponent {
    void injectGameVideoFragment(GameVideoFragment fragment);
}
