package cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

// Stand-in for the image loader's weak reference to an active resource, remembering its key.
public final class TrackedReference extends WeakReference<Object> {
    public final Object key;

    public TrackedReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
