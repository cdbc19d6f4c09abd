// Stand-in for the analytics library's error event listener interface.
package analytics;

import android.os.Bundle;

public interface ErrorEventListener {
    void logErrorEvent(String name, Bundle params);
}
