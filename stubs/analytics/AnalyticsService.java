// Stand-in for the analytics library's service type that Dispatcher type 3 wraps.
package analytics;

public class AnalyticsService {
}
