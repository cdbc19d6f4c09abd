// Stand-in for the instrumentation library's crash store: keeps the crashes recorded in this process.
package instrument;

import java.util.ArrayList;
import java.util.List;

public final class CrashRecorder {
    public static final List<Throwable> recorded = new ArrayList<>();

    private CrashRecorder() {
    }

    public static synchronized void record(Throwable throwable) {
        recorded.add(throwable);
    }
}
