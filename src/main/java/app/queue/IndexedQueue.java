/*
 * A cancellable SimpleQueue of Objects that also maps an int through nextIndex.
 */
package app.queue;

import io.reactivex.rxjava3.functions.Cancellable;

public interface IndexedQueue<T> extends Cancellable, SimpleQueue<Object> {

    int nextIndex(int i);
}
