// Stand-in for the SDK's broadcast hub: one per process, over the app's LocalBroadcastManager.
package platform;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastHub {
    public static BroadcastHub instance;

    public final LocalBroadcastManager broadcastManager;
    public final EventStore store;

    public BroadcastHub(LocalBroadcastManager broadcastManager, EventStore store) {
        this.broadcastManager = broadcastManager;
        this.store = store;
    }
}
