/*
 * Base for cancellable single-value RxJava observers: subclasses supply onSuccess and onError,
 * while this class keeps the upstream Disposable from onSubscribe and forwards dispose and
 * isDisposed to it. Its one atomic reference moves from null to the upstream, then to the disposed
 * marker.
 */
package app.rx;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class AbstractDisposableObserver<T> implements SingleObserver<T>, Disposable {

    public final AtomicReference<Disposable> disposable = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable d) {
        Class<? extends AbstractDisposableObserver> observerClass = getClass();
        Objects.requireNonNull(d, "next is null");
        // Only the first upstream is kept; a later one is disposed and reported.
        if (!disposable.compareAndSet(null, d)) {
            d.dispose();
            // If dispose already ran, the late upstream is cancelled silently; only a real second
            // subscription goes to the global RxJavaPlugins error handler.
            if (disposable.get() != DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + observerClass
                        .getName() + " multiple times. Please create a fresh instance of " + observerClass
                        .getName() + " and subscribe that to the target source instead."));
            }
        }
    }

    /**
     * Calling dispose before onSubscribe stores the disposed marker, so a later upstream is
     * disposed at once.
     */
    @Override
    public final void dispose() {
        DisposableHelper.dispose(disposable);
    }

    @Override
    public final boolean isDisposed() {
        return disposable.get() == DisposableHelper.DISPOSED;
    }
}
