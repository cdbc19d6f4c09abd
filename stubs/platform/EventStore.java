// Stand-in for the SDK's event store that its broadcast hub keeps the sent events in.
package platform;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class EventStore {
    public final List<Intent> events = new ArrayList<>();
}
