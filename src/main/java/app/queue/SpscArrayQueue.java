/*
 * Unbounded queue built from power-of-two ring buffers that are chained together when a ring
 * fills. offer and poll each keep plain, unsynchronized state (their own buffer reference, mask
 * and limit), so each must be called from only one thread at a time; they share only buffer slots
 * and the two AtomicLong indexes, published with lazySet. When offer finds the ring full it starts
 * a new buffer of the same size, links it from the old buffer's extra slot and leaves JUMP_MARKER
 * behind, which poll follows to switch buffers.
 */
package app.queue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SpscArrayQueue<T> implements SimpleQueue {

    // Left in a slot whose element was written to the next linked buffer
    public static final Object JUMP_MARKER = new Object();
    // Count of elements offered so far; written only by offer, read by isEmpty.
    public final AtomicLong producerIndex = new AtomicLong();
    // Count of elements polled so far; written only by poll.
    public final AtomicLong consumerIndex = new AtomicLong();
    public AtomicReferenceArray<Object> producerBuffer;
    // Producer-side bound below which slots are known to be empty, so offer can write without
    // reading the buffer.
    public long producerLimit;
    public final int producerMask;
    public AtomicReferenceArray<Object> consumerBuffer;
    public final int consumerMask;
    // Caps how far ahead offer probes; read from the system property named here, default 4096.
    public static final int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096).intValue();
    // A quarter of the ring, capped by MAX_LOOKAHEAD_STEP: 4 for a 16-slot ring.
    public int lookAheadStep;

    public SpscArrayQueue(int capacity) {
        // Round the capacity up to a power of two, at least 8
        int p2capacity = 1 << (32 - Integer.numberOfLeadingZeros(Math.max(8, capacity) - 1));
        // One extra slot holds the link to the next buffer
        AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<Object>(p2capacity + 1);
        this.producerBuffer = buffer;
        // For a requested capacity of 10: max(8, 10) - 1 = 9 has 28 leading zeros, so p2capacity =
        // 1 << 4 = 16, the mask is 15 and the buffer holds 17 slots.
        this.producerMask = p2capacity - 1;
        this.lookAheadStep = Math.min(p2capacity / 4, MAX_LOOKAHEAD_STEP);
        this.consumerBuffer = buffer;
        this.consumerMask = p2capacity - 1;
        // With a limit of 14, indices 0 to 13 of a 16-slot ring are written without probing.
        this.producerLimit = consumerMask - 1;
        producerIndex.lazySet(0L);
    }

    @Override
    public boolean offer(Object e) {
        // Null is rejected because poll reads a null slot as empty.
        Objects.requireNonNull(e, "Null is not a valid element");
        AtomicReferenceArray<Object> buffer = this.producerBuffer;
        long index = this.producerIndex.get();
        int mask = this.producerMask;
        int offset = (int) index & mask;
        // Fast path: the slot is already known to be free.
        if (index < this.producerLimit) {
            buffer.lazySet(offset, e);
            this.producerIndex.lazySet(index + 1);
            return true;
        }
        long lookAheadElementOffset = index + this.lookAheadStep;
        // poll empties slots in index order, so a free slot lookAheadStep ahead means every slot
        // up to it is free and the limit can move there.
        if (null == buffer.get(((int) lookAheadElementOffset) & mask)) {
            this.producerLimit = lookAheadElementOffset - 1;
            buffer.lazySet(offset, e);
            this.producerIndex.lazySet(index + 1);
            return true;
        } else {
            long afterLookAheadElementOffset = index + 1;
            // Otherwise accept one element if the very next slot is free, without raising the
            // limit, so the next offer probes again.
            if (null == buffer.get(((int) afterLookAheadElementOffset) & mask)) {
                buffer.lazySet(offset, e);
                this.producerIndex.lazySet(afterLookAheadElementOffset);
                return true;
            } else {
                // The ring is full: continue in a fresh buffer of the same length at the same
                // offset, so the index arithmetic stays unchanged and offer always returns true.
                int newBufferLength = buffer.length();
                AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<Object>(newBufferLength);
                this.producerBuffer = newBuffer;
                this.producerLimit = (index + this.producerMask) - 1;
                // Order matters: the element and the link are stored before JUMP_MARKER, so a
                // consumer that sees the marker already finds both.
                newBuffer.lazySet(offset, e);
                buffer.lazySet(buffer.length() - 1, newBuffer);
                buffer.lazySet(offset, JUMP_MARKER);
                this.producerIndex.lazySet(afterLookAheadElementOffset);
                return true;
            }
        }
    }

    @Override
    public T poll() {
        AtomicReferenceArray<Object> buffer = this.consumerBuffer;
        long index = this.consumerIndex.get();
        int mask = this.consumerMask;
        int offset = (int) index & mask;
        Object e = buffer.get(offset);
        // A marker means the element for this index lives in the next buffer.
        boolean isJumpMarker = e == JUMP_MARKER;
        if (e != null && !isJumpMarker) {
            buffer.lazySet(offset, null);
            consumerIndex.lazySet(index + 1);
            return (T) e;
        }
        if (isJumpMarker) {
            // The link sits in the slot after the last ring slot, index mask + 1, which is 16 for
            // a 16-slot ring.
            int nextBufferIndex = mask + 1;
            AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>) buffer.get(nextBufferIndex);
            // Clearing the link drops the old buffer's reference to the new one once the consumer
            // has moved on.
            buffer.lazySet(nextBufferIndex, null);
            this.consumerBuffer = nextBuffer;
            Object n = nextBuffer.get(offset);
            // The index advances only when an element was found; a null result leaves the index
            // for the next poll.
            if (null != n) {
                nextBuffer.lazySet(offset, null);
                consumerIndex.lazySet(index + 1);
            }
            return (T) n;
        }
        // null always means nothing available, never an element, since offer rejects nulls.
        return null;
    }

    @Override
    public boolean isEmpty() {
        // Compares the two published counts; under concurrent calls the answer can be out of date
        // by the time it returns.
        return producerIndex.get() == consumerIndex.get();
    }

    // Drains by polling until poll returns null and the two indexes match.
    @Override
    public void clear() {
        while (poll() != null || !isEmpty()) ;
    }
}
