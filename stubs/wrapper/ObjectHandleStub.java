// Stand-in for the services library's object wrapper: a local binder holding a value, and asInterface.
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import binder.BaseProxy;

public class ObjectHandleStub extends Binder implements ObjectHandle {

    public static final String DESCRIPTOR = "wrapper.ObjectHandle";

    public final Object value;

    public ObjectHandleStub(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The local handle behind the binder, or a proxy for a remote one; null for null. */
    public static ObjectHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ObjectHandle) {
            return (ObjectHandle) local;
        }
        return new Proxy(binder);
    }

    static final class Proxy extends BaseProxy implements ObjectHandle {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR, 0);
        }
    }
}
