package app.rx;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import la.i_2;

import ma.b_2;

import na.c_2;

/**
 * Keeps at most one upstream. The atomic compareAndSet decides which of several racing
 * subscriptions wins.
 */
public abstract class AbstractDisposableObserver<T> implements i_2<T>, b_2 {

    public final AtomicReference<b_2> disposable = new AtomicReference<>();

    @Override
    public final void a(b_2 d) {
        Class<? extends AbstractDisposableObserver> observerClass = getClass();
        Objects.requireNonNull(d, "next is null");
        // Only the first upstream is kept; a later one is disposed and reported.
        if (!disposable.compareAndSet(null, d)) {
            d.d();
            // A rejected upstream is reported only while this observer is not yet DISPOSED. After
            // disposal it is dropped without a report.
            if (disposable.get() != pa.a_2.DISPOSED) {
                za.a_2.a(new c_2("It is not allowed to subscribe with a(n) " + observerClass
                        .getName() + " multiple times. Please create a fresh instance of " + observerClass
                        .getName() + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override
    public final void d() {
        pa.a_2.e(disposable);
    }
}
