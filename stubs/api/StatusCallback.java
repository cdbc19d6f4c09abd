// Stand-in for the sign-in library's status listener of a pending result.
package api;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {

    void onResult(Status status);
}
