package app.queue;

import reactive.Cancellable;

/**
 * Its queue methods take and return Object, whatever T is.
 */
public interface IndexedQueue<T> extends Cancellable, SimpleQueue<Object> {

    int nextIndex(int i);
}
