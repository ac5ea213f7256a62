/*
 * Minimal queue contract: offer, poll (which may throw), isEmpty and clear.
 */
package app.queue;

public interface SimpleQueue<T> {

    boolean offer(T t);


    T poll() throws Throwable;

    boolean isEmpty();

    void clear();
}
