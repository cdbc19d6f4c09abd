/*
 * Binder proxy for RemoteInterface that passes its binder, string and int straight to BaseProxy.
 */
package app.remote;

import android.os.IBinder;

import binder.BaseProxy;

public final class BinderProxy extends BaseProxy implements RemoteInterface {

    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
