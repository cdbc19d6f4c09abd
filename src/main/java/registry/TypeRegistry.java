/*
 * Stores a TypePath under a key built from three classes in an ArrayMap, with each put locked on
 * that map. A null path is stored as the shared NO_PATH value, so the map still holds an entry for
 * that key, distinct from a key that was never put.
 */
package registry;

import androidx.collection.ArrayMap;

import convert.DefaultConverter;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import pipeline.TypePath;
import pipeline.TypeStep;

import util.ClassTripleKey;

public final class TypeRegistry {
    // Stored in place of a missing path
    public static final TypePath NO_PATH;
    public final AtomicReference reference;
    public final ArrayMap paths;

    static {
        Class<Object> clazz = Object.class;
        // NO_PATH uses Object for all three classes and one step with an empty list and a
        // DefaultConverter.
        TypeStep step = new TypeStep(clazz, clazz, clazz, Collections.emptyList(), new DefaultConverter(), null);
        NO_PATH = new TypePath(clazz, clazz, clazz, Collections.singletonList(step), null);
    }

    public TypeRegistry() {
        paths = new ArrayMap();
        reference = new AtomicReference();
    }

    public final void put(final Class firstClass, final Class secondClass, final Class thirdClass, TypePath path) {
        // ArrayMap is not thread-safe, so concurrent puts must share this lock.
        synchronized (paths) {
            final ArrayMap paths = this.paths;
            final ClassTripleKey key = new ClassTripleKey(firstClass, secondClass, thirdClass);
            if (path == null) {
                path = TypeRegistry.NO_PATH;
            }
            paths.put(key, path);
        }
    }
}
