/*
 * Receiving side for the two codes ServiceProxy sends: code 1 replies with the ObjectHandle binder
 * and code 2 with the version int, each after writeNoException; any other code returns false.
 */
package app.remote;

import android.os.Parcel;

import binder.BaseStub;
import common.CertificateData;
import parcel.ParcelHelper;
import wrapper.ObjectHandle;

public abstract class ServiceStub extends BaseStub implements HandleProvider {
    public static final int TRANSACTION_NONE = 0;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                // Both cases cast this to CertificateData, so a subclass that is not one throws
                // ClassCastException.
                CertificateData me = (CertificateData) this;
                final ObjectHandle binder = me.getBinder();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, binder);
                return true;
            case 2:
                CertificateData me2 = (CertificateData) this;
                reply.writeNoException();
                reply.writeInt(me2.version);
                return true;
            default:
                return false;
        }
    }

    public ServiceStub(String s, int i) {
        super(s, i);
    }

}
