/*
 * Tests the loader, stream, media and encoding paths of MultiTypeHandler, whose behaviour switches
 * on the int type given to its constructor. Each test builds a handler with the type whose branch
 * it wants and checks the result by identity, by content or by the exception thrown. Temporary
 * files stand in for real data, and the loader registry is filled by hand so each branch's choice
 * can be seen.
 */
package media;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.SpannableString;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import callback.AccountCallback;
import codec.EncodeOptions;
import frames.FrameDecoder;
import gif.AnimatedImage;
import loader.*;
import pipeline.ResourceHolder;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHandlerTest {

    @Test
    public void twoArgumentConstructorMapsTypes() {
        // These cases show the two-argument constructor keeping 24 and 29 but turning 30 into 23;
        // in the cases shown, the second argument does not change the type.
        assertEquals(24, new MultiTypeHandler(24, 7).type);
        assertEquals(29, new MultiTypeHandler(29, 0).type);
        assertEquals(23, new MultiTypeHandler(30, 0).type);
    }

    @Test
    public void buildPicksLoaderPerType() {
        // Each factory returns a fixed loader, so a test can tell by identity which registry entry
        // a type used.
        LoaderRegistry registry = new LoaderRegistry();
        Loader uriData = new BasicLoader(1);
        Loader urlData = new BasicLoader(2);
        registry.append(Uri.class, ParcelFileDescriptor.class, r -> uriData);
        registry.append(UrlModel.class, InputStream.class, r -> urlData);

        MultiTypeHandler nine = new MultiTypeHandler(9);
        // Type 9 wraps its result in a ConvertingLoader whose converter is an AccountCallback of
        // kind 18 pointing back at the handler.
        ConvertingLoader converting = (ConvertingLoader) nine.build(registry);
        assertEquals(18, ((AccountCallback) converting.converter).kind);
        assertSame(nine, ((AccountCallback) converting.converter).target);
        assertTrue(new MultiTypeHandler(10).build(registry) instanceof BasicLoader);
        // Type 12 picks the Uri to ParcelFileDescriptor entry, while the default constructor picks
        // the UrlModel to InputStream entry.
        assertSame(uriData, ((UriLoader) new MultiTypeHandler(12).build(registry)).delegate);
        assertSame(urlData, ((StreamLoader) new MultiTypeHandler().build(registry)).delegate);
    }

    @Test
    public void openAndCloseFileStream() throws Exception {
        // The file holds the bytes 7 and 8, so reading 7 shows the stream starts at the beginning
        // of the file.
        File file = File.createTempFile("open", ".bin");
        Files.write(file.toPath(), new byte[] {7, 8});
        MultiTypeHandler handler = new MultiTypeHandler();
        // The default handler reports InputStream as its data class, which matches what open
        // returns for a File.
        assertEquals(InputStream.class, handler.getDataClass());
        InputStream in = (InputStream) handler.open(file);
        assertEquals(7, in.read());
        handler.close(in);
    }

    @Test
    public void setDataSourceFromBufferOnlyForType15() throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Type 15 accepts a ByteBuffer as the data source; the test only requires that no
        // exception is thrown.
        new MultiTypeHandler(15).setDataSource(retriever, ByteBuffer.wrap(new byte[16]));
        try {
            // The default type treats the source as a file descriptor, so a ByteBuffer fails the
            // cast.
            new MultiTypeHandler().setDataSource(retriever, ByteBuffer.wrap(new byte[1]));
            fail("buffer taken by the descriptor branch");
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void encodeWritesRawGifBytes() throws Exception {
        byte[] gif = "GIF89a-frames".getBytes(StandardCharsets.US_ASCII);
        ByteBuffer data = ByteBuffer.wrap(gif);
        // Moving the position to 3 lets the test show that encode writes the whole array from byte
        // 0 and leaves the buffer's position unchanged.
        data.position(3);
        ResourceHolder holder = new ResourceHolder(new AnimatedImage(new FrameDecoder(data)));
        File file = File.createTempFile("anim", ".gif");
        MultiTypeHandler handler = new MultiTypeHandler();
        assertTrue(handler.encode(holder, file, new EncodeOptions()));
        assertArrayEquals(gif, Files.readAllBytes(file.toPath()));
        assertEquals(3, data.position());
        // For default options the handler reports encode strategy 1.
        assertEquals(1, handler.getEncodeStrategy(new EncodeOptions()));
        // a directory cannot be written: the IOException gives false
        assertFalse(handler.encode(holder, file.getParentFile(), new EncodeOptions()));
    }

    @Test
    public void smallMembers() throws Exception {
        MultiTypeHandler handler = new MultiTypeHandler();
        JSONObject json = new JSONObject("{\"a\":\"b\"}");
        // optString gives the value for a present key and null, not an empty string, for a missing
        // one.
        assertEquals("b", MultiTypeHandler.optString("a", json));
        assertNull(MultiTypeHandler.optString("z", json));
        // A plain SpannableString is not treated as precomputed text.
        assertFalse(handler.isPrecomputed(new SpannableString("x")));

        AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        node.setBoundsInParent(new Rect(1, 2, 3, 4));
        Rect rect = new Rect();
        // Copies the node's bounds in its parent into the caller's Rect.
        handler.obtainBounds(node, rect);
        assertEquals(new Rect(1, 2, 3, 4), rect);

        boolean[] detached = {false};
        // onDetach runs the given Runnable before it returns, so the flag is already set at the
        // assertion.
        handler.onDetach(() -> detached[0] = true);
        assertTrue(detached[0]);
    }
}
