/*
 * Covers small helpers: a named CursorWindow from WindowFactory, socket tagging, a datagram socket
 * implementation that supports nothing but its description, exception and constant holders, and
 * the end point of ArcPathMotion.
 */
package net;

import static org.junit.Assert.*;

import android.database.CursorWindow;

import app.config.AppConfig;
import app.emoji.EmojiConstants;
import app.error.DataException;
import app.error.SharedException;
import app.status.TypeConstants;
import androidx.transition.e0_2;
import database.WindowFactory;
import media.ArcPathMotion;
import media.Subscription;

import java.io.FileDescriptor;
import java.net.DatagramSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {

    @Test
    public void cursorWindowAndSocketTagging() throws Exception {
        // The factory gives a window with the requested name; 4096 is its size in bytes.
        CursorWindow window = WindowFactory.newCursorWindow("rows", 4096);
        assertEquals("rows", window.getName());
        window.close();
        try (DatagramSocket socket = new DatagramSocket()) {
            // Only checks that tagging a bound, unconnected socket does not throw.
            TrafficTagger.tagSocket(socket);
        }
    }

    @Test
    public void taggedSocketImplCarriesPortOnly() throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            // A fresh FileDescriptor is enough, because toString reports only the socket's local
            // port.
            TaggedDatagramSocketImpl impl = new TaggedDatagramSocketImpl(socket, new FileDescriptor());
            assertTrue(impl.toString().contains("localport=" + socket.getLocalPort()));
            // These compile as Runnable lambdas only because the overrides declare no checked
            // exceptions; each call must throw UnsupportedOperationException.
            Runnable[] ops = {() -> impl.connect("localhost", 1), () -> impl.listen(1), impl::close,
                    impl::getInputStream, () -> impl.getOption(1), () -> impl.create(true)};
            for (Runnable op : ops) {
                try {
                    op.run();
                    // fail throws an AssertionError, which this catch does not take, so a
                    // supported operation still fails the test.
                    fail("operation supported");
                } catch (UnsupportedOperationException expected) {
                }
            }
        }
    }

    @Test
    public void errorsAndConstants() {
        // The shared exception instance has an empty stack trace.
        assertEquals(0, SharedException.instance.getStackTrace().length);
        assertEquals("bad", new DataException("bad").getMessage());
        assertEquals(1, EmojiConstants.DEFAULT_LOADER.kind);
        // The empty type prints as "NULL".
        assertEquals("NULL", TypeConstants.EMPTY_TYPE.toString());
        assertEquals(21, AppConfig.defaults.code);
    }

    @Test
    public void arcMotionEndsOnXAxis() {
        // ArcPathMotion is used through its e0_2 type, the way callers reach drawPath.
        e0_2 motion = new ArcPathMotion();
        Subscription subscription = new Subscription();
        // With arguments 0.5 and 100, the path ends at x 50 and y 0, within 1e-4.
        motion.drawPath(0.5f, 100f, subscription);
        assertEquals(50f, subscription.lastX, 1e-4f);
        assertEquals(0f, subscription.lastY, 1e-4f);
    }
}
