/*
 * Client-side binder calls for HandleProvider: each method builds a request parcel with
 * obtainData, transacts with code 1 or 2, reads one value from the reply and recycles the reply.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import wrapper.ObjectHandle;
import wrapper.ObjectHandleStub;

public final class ServiceProxy extends BaseProxy implements HandleProvider {

    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final ObjectHandle getBinder() throws RemoteException {
        Parcel data = obtainData();
        Parcel reply = transact(data, 1);
        // Code 1's reply holds a strong binder, which ObjectHandleStub.asInterface wraps into an
        // ObjectHandle.
        ObjectHandle asInterface = ObjectHandleStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel data = obtainData();
        Parcel reply = transact(data, 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
