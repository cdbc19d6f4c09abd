// Stand-in for the analytics library's engagement timer: a cancellable delayed task and the last update.
package analytics;

public final class SessionManager {

    public static final class DelayedTask {
        public boolean scheduled = true;

        public void cancel() {
            scheduled = false;
        }
    }

    public final DelayedTask delayedTask = new DelayedTask();
    public long lastUpdateElapsed;
    public boolean foreground = true;

    public void update(boolean foreground, boolean force, long elapsedTime) {
        this.foreground = foreground;
        this.lastUpdateElapsed = elapsedTime;
    }
}
