/*
 * Checks that SpscArrayQueue, used through the ObjectPool interface, gives elements back first in,
 * first out even after it grows past its starting capacity. It also checks that the queue refuses
 * null and that clear leaves it empty.
 */
package app.queue;

import static org.junit.Assert.*;

import app.pool.ObjectPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpscArrayQueueTest {

    @Test
    public void keepsOrderAcrossGrownBuffer() {
        // A capacity of 8 against 50 releases forces the buffer to grow several times, and the
        // acquire loop then checks that order survived each growth.
        ObjectPool pool = new SpscArrayQueue(8);
        for (int i = 0; i < 50; i++) {
            assertTrue(pool.release(i));
        }
        for (int i = 0; i < 50; i++) {
            assertEquals(i, pool.acquire());
        }
        // Once the queue is drained, acquire returns null instead of throwing, and isEmpty agrees.
        assertNull(pool.acquire());
        assertTrue(pool.isEmpty());
    }

    @Test
    public void refusesNullAndClearDrains() {
        ObjectPool pool = new SpscArrayQueue(4);
        try {
            pool.release(null);
            fail("null accepted");
        } catch (NullPointerException expected) {
        }
        // Twenty releases into a capacity of 4 means clear has to drain a grown buffer, not just
        // the initial one.
        for (int i = 0; i < 20; i++) {
            pool.release("e" + i);
        }
        assertFalse(pool.isEmpty());
        pool.clear();
        assertTrue(pool.isEmpty());
        assertNull(pool.acquire());
    }
}
