// Stand-in for the services library's certificate-data binder interface: a handle and a version.
package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectHandle;

public interface HandleProvider extends IInterface {

    ObjectHandle getBinder() throws RemoteException;

    int getVersion() throws RemoteException;
}
