package app.remote;

import android.os.Parcel;

import binder.BaseStub;
import common.CertificateData;
import parcel.ParcelHelper;
import wrapper.ObjectHandle;

/**
 * Each concrete subclass must also be a CertificateData, because both handled codes cast this to
 * it.
 */
public abstract class ServiceStub extends BaseStub implements HandleProvider {
    public static final int TRANSACTION_NONE = 0;

    @Override
    public final boolean onTransact(int i, Parcel parcel2, Parcel parcel3) {
        // Codes 1 and 2 mirror ServiceProxy.getBinder and getVersion. Any other code returns
        // false, which reports it as unhandled.
        switch (i) {
            case 1:
                CertificateData me = (CertificateData) this;
                final ObjectHandle binder = me.getBinder();
                // The no-exception header goes before the payload, as in the standard AIDL reply
                // layout.
                parcel3.writeNoException();
                ParcelHelper.writeStrongInterface(parcel3, binder);
                return true;
            case 2:
                CertificateData me2 = (CertificateData) this;
                int i2 = me2.version;
                parcel3.writeNoException();
                parcel3.writeInt(i2);
                return true;
            default:
                return false;
        }
    }

    public ServiceStub(String s, int i) {
        super(s, i);
    }

}
