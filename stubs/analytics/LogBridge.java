// Stand-in for the analytics library's log bridge: the container whose log Dispatcher.dispatchEvent writes to.
package analytics;

public final class LogBridge {
    public final ServiceContainer container;

    public LogBridge(ServiceContainer container) {
        this.container = container;
    }
}
