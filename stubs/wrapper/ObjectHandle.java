// Stand-in for the services library's object wrapper binder interface.
package wrapper;

import android.os.IInterface;

public interface ObjectHandle extends IInterface {
}
