// Stand-in for the sign-in library's resolve-account response (version, account binder, result, two flags).
package remote;

import android.os.IBinder;

import result.StatusResult;

/**
 * A plain holder with no parcel form here; the library's own response is a parcelable.
 */
public class AccountResponse {

    public final int version;
    public final IBinder accountBinder;
    public final StatusResult result;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public AccountResponse(int version, IBinder accountBinder, StatusResult result, boolean saveDefaultAccount,
            boolean fromCrossClientAuth) {
        this.version = version;
        this.accountBinder = accountBinder;
        this.result = result;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
