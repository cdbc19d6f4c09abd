// Stand-in for the services library's certificate data stub: answers with a handle on its bytes and a
// version (the bytes' hash).
package common;

import java.util.Arrays;

import app.remote.ServiceStub;
import wrapper.ObjectHandle;
import wrapper.ObjectHandleStub;

public class CertificateData extends ServiceStub {

    public static final String DESCRIPTOR = "common.CertificateData";

    public final byte[] bytes;
    public final int version;

    public CertificateData(byte[] bytes) {
        super(DESCRIPTOR, 0);
        this.bytes = bytes;
        this.version = Arrays.hashCode(bytes);
    }

    @Override
    public ObjectHandle getBinder() {
        return new ObjectHandleStub(bytes);
    }

    @Override
    public int getVersion() {
        return version;
    }
}
