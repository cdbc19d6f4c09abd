// Stand-in for the analytics library's activity tracker: foreground/background state of the app.
package analytics;

public final class ActivityTracker {
    public final ServiceContainer service;
    public final SessionManager sessionManager = new SessionManager();
    public boolean inBackground;

    public ActivityTracker(ServiceContainer service) {
        this.service = service;
    }

    /** The library checks for its worker thread; here callers run it where they are. */
    public void checkThread() {
    }
}
