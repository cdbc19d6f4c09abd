/*
 * An unbounded queue of non-null objects for one producing and one consuming thread, exposed
 * through ObjectPool: release enqueues and acquire dequeues. Elements live in power-of-two arrays
 * with one extra slot. When the producer finds its array full, it starts a new one of the same
 * size, links it from that extra slot and leaves JUMP_MARKER in the old slot. The consumer follows
 * the link when it meets the marker. Both sides share only the index counters and slot contents,
 * published with lazySet and read with get, and no index uses compare-and-set.
 */
package app.queue;

import app.pool.ObjectPool;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue implements ObjectPool
{
    /**
     * Bounds how far release looks ahead for an empty slot; it comes from the system property
     * jctools.spsc.max.lookahead.step and defaults to 4096.
     */
    public static final int MAX_LOOKAHEAD_STEP;
    public static final Object JUMP_MARKER;
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public AtomicReferenceArray producerBuffer;
    public final int mask;
    public final int lookAheadStep;
    public AtomicReferenceArray consumerBuffer;
    public final int consumerMask;
    /**
     * Below this index the producer writes without checking slots.
     */
    public long producerLimit;
    
    public SpscArrayQueue(int capacity) {
        // Rounds up to a power of two of at least 8. For example, 10 gives 16 slots, an array of
        // 17 whose last slot holds links, mask 15, lookAheadStep 4 and producerLimit 14.
        capacity = Math.max(8, capacity);
        final int capacity2 = 1 << 32 - Integer.numberOfLeadingZeros(capacity - 1);
        this.producerBuffer = new AtomicReferenceArray(capacity2 + 1);
        this.mask = capacity2 - 1;
        capacity = capacity2 / 4;
        this.lookAheadStep = Math.min(capacity, SpscArrayQueue.MAX_LOOKAHEAD_STEP);
        this.consumerBuffer = this.producerBuffer;
        this.consumerMask = this.mask;
        this.producerLimit = (long)(capacity2 - 2);
        this.producerIndex.lazySet(0L);
    }
    
    @Override
    public final boolean release(Object e) {
        if (e != null) {
            final AtomicReferenceArray producerBuffer = this.producerBuffer;
            final AtomicLong producerIndex = this.producerIndex;
            final long value = producerIndex.get();
            final int intIndex = (int)value;
            final int offset = this.mask & intIndex;
            if (value < this.producerLimit) {
                producerBuffer.lazySet(offset, e);
                producerIndex.lazySet(value + 1L);
                return true;
            }
            // Past the limit, an empty slot lookAheadStep ahead lets the limit move to just before
            // it; otherwise an empty next slot still allows this single write.
            final long lookAheadIndex = this.lookAheadStep + value;
            writeSlot: {
                if (producerBuffer.get(this.mask & (int)lookAheadIndex) == null) {
                    this.producerLimit = lookAheadIndex - 1L;
                }
                else {
                    if (producerBuffer.get(this.mask & (int)(value + 1L)) == null) {
                        break writeSlot;
                    }
                    // Buffer is full: link a new buffer from the last slot and leave a jump marker behind
                    final AtomicReferenceArray producerBuffer2 = new AtomicReferenceArray(producerBuffer.length());
                    this.producerBuffer = producerBuffer2;
                    // The new array starts empty, so the limit covers almost a whole array from
                    // here; e.g. mask 15 and index 30 give 44.
                    this.producerLimit = this.mask + value - 1L;
                    producerBuffer2.lazySet(offset, e);
                    // The element goes into the new array before the link and the marker are
                    // stored, so a consumer that meets the marker finds both the link and the
                    // element.
                    producerBuffer.lazySet(producerBuffer.length() - 1, producerBuffer2);
                    producerBuffer.lazySet(offset, SpscArrayQueue.JUMP_MARKER);
                    producerIndex.lazySet(value + 1L);
                    return true;
                }
                producerBuffer.lazySet(offset, e);
                producerIndex.lazySet(value + 1L);
                return true;
            }
            producerBuffer.lazySet(offset, e);
            producerIndex.lazySet(value + 1L);
            return true;
        }
        // Null is refused because acquire reads an empty slot as an empty queue.
        throw new NullPointerException("Null is not a valid element");
    }
    
    @Override
    public final void clear() {
        Object acquire;
        do {
            // Keeps polling until a poll finds nothing and the two counters agree.
            acquire = this.acquire();
        } while (acquire != null || !this.isEmpty());
    }
    
    @Override
    public final Object acquire() {
        final AtomicReferenceArray consumerBuffer = this.consumerBuffer;
        final AtomicLong consumerIndex = this.consumerIndex;
        final long value = consumerIndex.get();
        final int mask = this.consumerMask;
        final int intIndex = (int)value;
        final int offset = mask & intIndex;
        final Object element = consumerBuffer.get(offset);
        final boolean isJump = element == SpscArrayQueue.JUMP_MARKER;
        // A real element is cleared and the index advanced; a null slot means nothing has been
        // published there yet.
        if (element != null && !isJump) {
            consumerBuffer.lazySet(offset, null);
            consumerIndex.lazySet(value + 1L);
            return element;
        }
        if (isJump) {
            // The last slot holds the next linked buffer
            final int linkIndex = this.consumerMask + 1;
            // The link slot is cleared and the consumer moves to the new array; the element sits
            // at the same offset there.
            final AtomicReferenceArray consumerBuffer2 = (AtomicReferenceArray)consumerBuffer.get(linkIndex);
            consumerBuffer.lazySet(linkIndex, null);
            this.consumerBuffer = consumerBuffer2;
            final Object nextElement = consumerBuffer2.get(offset);
            if (nextElement != null) {
                consumerBuffer2.lazySet(offset, null);
                consumerIndex.lazySet(value + 1L);
            }
            return nextElement;
        }
        return null;
    }
    
    @Override
    public final boolean isEmpty() {
        // Equal counters mean every enqueued element has been taken.
        return this.producerIndex.get() == this.consumerIndex.get();
    }
    
    static {
        MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
        JUMP_MARKER = new Object();
    }
}
