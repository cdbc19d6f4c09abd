// Stand-in for the analytics library's log writer: formats a message with up to three values and writes it
// to android.util.Log at its level, keeping the lines written.
package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LogWriter {
    public final int priority;
    public final List<String> lines = new ArrayList<>();

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        lines.add(message);
        Log.println(priority, "Analytics", message);
    }

    public void logValue(Object value, String message) {
        log(message + ": " + value);
    }

    public void logTwoValues(Object value1, String message, Object value2) {
        log(message + ": " + value1 + ", " + value2);
    }

    public void logThreeValues(String message, Object value1, Object value2, Object value3) {
        log(message + ": " + value1 + ", " + value2 + ", " + value3);
    }
}
