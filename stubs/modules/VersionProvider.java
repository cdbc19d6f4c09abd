package modules;

import android.content.Context;

// Stand-in for a library's module version lookup.
public interface VersionProvider {

    int getVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
