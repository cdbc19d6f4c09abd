// Stand-in for the advertising-id client: an ad service that is not rebuilt, so it answers no id.
package ads;

import android.content.Context;

import cache.ValueHolder;

public final class AdIdClient {
    private AdIdClient() {
    }

    public static ValueHolder getAdIdInfo(Context context) {
        return null;
    }
}
