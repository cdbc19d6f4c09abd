// Stand-in for the analytics library's "app went to the background" record run by DeferredTask kind 17.
package analytics;

import com.google.android.gms.internal.measurement.o3_2;

public final class BackgroundEvent {
    public final o3_2 tracker;
    public final long time;
    public final long elapsedTime;

    public BackgroundEvent(o3_2 tracker, long time, long elapsedTime) {
        this.tracker = tracker;
        this.time = time;
        this.elapsedTime = elapsedTime;
    }
}
