// Stand-in for a services library's binder interface (app.remote.BinderProxy is its proxy).
package app.remote;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
