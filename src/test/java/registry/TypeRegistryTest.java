/*
 * Checks that TypeRegistry.put keys each path by the ordered triple of classes, replaces the entry
 * when the same triple is put again, and stores null as TypeRegistry.NO_PATH.
 */
package registry;

import static org.junit.Assert.*;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pipeline.TypePath;
import util.ClassTripleKey;

@RunWith(RobolectricTestRunner.class)
public class TypeRegistryTest {

    @Test
    public void putStoresPathUnderClassTriple() {
        TypeRegistry registry = new TypeRegistry();
        // The empty list and null argument are enough here, since the path is only checked by
        // identity.
        TypePath path = new TypePath(String.class, Integer.class, Long.class, Collections.emptyList(), null);
        registry.put(String.class, Integer.class, Long.class, path);
        // Swapping the first two classes gives a separate key, so the map holds two entries.
        registry.put(Integer.class, String.class, Long.class, null);

        assertEquals(2, registry.paths.size());
        assertSame(path, registry.paths.get(new ClassTripleKey(String.class, Integer.class, Long.class)));
        // null is stored as NO_PATH, and the order of the classes matters
        assertSame(TypeRegistry.NO_PATH, registry.paths.get(new ClassTripleKey(Integer.class, String.class, Long.class)));

        // Putting the same triple again replaces the entry: the size stays 2 and the stored path
        // becomes NO_PATH.
        registry.put(String.class, Integer.class, Long.class, null);
        assertEquals(2, registry.paths.size());
        assertSame(TypeRegistry.NO_PATH, registry.paths.get(new ClassTripleKey(String.class, Integer.class, Long.class)));
    }
}
