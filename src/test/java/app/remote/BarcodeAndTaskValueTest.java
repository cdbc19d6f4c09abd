/*
 * Covers three Dispatcher shapes, each chosen by its constructor. The no-argument one encodes
 * barcodes, the kind-and-target one passes values and errors on to a task, and the one-argument
 * one wraps a CountDownLatch that checkSession waits on.
 */
package app.remote;

import static org.junit.Assert.*;

import app.login.IdentifiedTask;
import barcode.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.UPCAWriter;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeAndTaskValueTest {

    @Test
    public void upcAIsEncodedAsEan13() throws Exception {
        // Format 15 gives exactly the bits that encoding the same twelve digits as UPC-A at 200 by
        // 50 does.
        BitMatrix matrix = new Dispatcher().fetch("036000291452", 15, 200, 50, null);
        assertEquals(new UPCAWriter().encode("036000291452", BarcodeFormat.UPC_A, 200, 50), matrix.matrix);
    }

    @Test
    public void otherFormatsAreRefusedByName() {
        try {
            // Format 8 is refused with an IllegalArgumentException whose message names EAN_13.
            new Dispatcher().fetch("036000291452", 8, 200, 50, null);
            fail("EAN-13 accepted");
        } catch (IllegalArgumentException e) {
            assertEquals("Can only encode UPC-A, but got EAN_13", e.getMessage());
        }
    }

    @Test
    public void onValueRunsTaskAction() {
        int[] runs = {0};
        // With second argument 1 the IdentifiedTask's action runs, and with 0 it does not, so the
        // count rises by one.
        new Dispatcher(0, new IdentifiedTask(() -> runs[0]++, 1)).onValue(5);
        new Dispatcher(0, new IdentifiedTask(() -> runs[0]++, 0)).onValue(5);
        assertEquals(1, runs[0]);
        // Kind 9 runs a plain Runnable target whatever the value is.
        new Dispatcher(9, (Runnable) () -> runs[0]++).onValue(3L);
        assertEquals(2, runs[0]);
        try {
            // Kind 0 casts the value to Integer, so a String fails with ClassCastException.
            new Dispatcher(0, new IdentifiedTask(null, 0)).onValue("not an Integer");
            fail("non-Integer value taken");
        } catch (ClassCastException expected) {
        }
        // type 0 and other types ignore an error
        new Dispatcher(0, new IdentifiedTask(null, 0)).onError(new Exception());
        new Dispatcher(9, null).onError(new Exception());
    }

    @Test(timeout = 10000)
    public void latchDispatcherWaitsForCountDown() throws Exception {
        Dispatcher dispatcher = new Dispatcher(3);
        // Another thread counts the latch down so checkSession can return; the test timeout guards
        // against a hang if it never does.
        new Thread(((CountDownLatch) dispatcher.target)::countDown).start();
        dispatcher.checkSession();
        assertEquals(0, ((CountDownLatch) dispatcher.target).getCount());

        // With the interrupt flag already set, the latch wait throws InterruptedException instead
        // of returning.
        Thread.currentThread().interrupt();
        try {
            new Dispatcher(3).checkSession();
            fail("interrupted wait returned");
        } catch (Exception e) {
            assertTrue(e instanceof InterruptedException);
        }
    }
}
