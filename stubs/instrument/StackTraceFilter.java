// Stand-in for the instrumentation library's stack filter: a frame matches when its class lies in one of
// the instrumented packages (the app's own by default).
package instrument;

import java.util.ArrayList;
import java.util.List;

public final class StackTraceFilter {
    public static final List<String> packages = new ArrayList<>();

    static {
        packages.add("com.garralia.gigabro.");
    }

    private StackTraceFilter() {
    }

    public static boolean matches(StackTraceElement element) {
        String className = element.getClassName();
        for (String prefix : packages) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
