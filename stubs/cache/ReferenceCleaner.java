package cache;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the image loader's active-resource tracker: weakly held resources by key, and the queue the
// cleaner thread (androidx.activity.DeferredTask kind 15) drains to drop references whose resource was collected.
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<Object, TrackedReference> active = new ConcurrentHashMap<>();

    public void cleanupReference(TrackedReference reference) {
        active.remove(reference.key, reference);
    }
}
