// Stand-in for the analytics library's session tracker: the container Dispatcher types 6/7 and updateSession use.
package analytics;

public final class SessionTracker {
    public final ServiceContainer container;

    public SessionTracker(ServiceContainer container) {
        this.container = container;
    }

    /** The library runs this on its worker; here callers run it where they are. */
    public void checkOnWorker() {
    }

    public void checkInitialized() {
        if (container == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
