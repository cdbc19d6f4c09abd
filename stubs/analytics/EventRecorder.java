// Stand-in for the analytics library's event recorder: keeps the logged events and user properties.
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventRecorder {

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestamp;

        Event(String origin, String name, Bundle params, long timestamp) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestamp = timestamp;
        }
    }

    public final ServiceContainer container;
    public final List<Event> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public EventRecorder(ServiceContainer container) {
        this.container = container;
    }

    public void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean checkName, long timestamp) {
        events.add(new Event(origin, name, params == null ? new Bundle() : new Bundle(params), timestamp));
    }

    public void logEventAt(long timestamp, Bundle params, String origin, String name) {
        logEvent(origin, name, params, true, true, timestamp);
    }

    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        userProperties.put(name, value);
    }
}
