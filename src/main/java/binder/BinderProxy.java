/*
 * Wraps an IBinder so it can be passed as an IInterface; asBinder returns that same wrapped
 * binder.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
