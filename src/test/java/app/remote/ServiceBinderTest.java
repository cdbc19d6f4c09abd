/*
 * Exercises the binder-based proxy and stub built around one CertificateData, StringKey's value
 * equality, and two tasks that start an activity for a result. The proxy and the raw BinderProxy
 * both talk to the same stub, so the version and the certificate bytes come back in-process.
 * ShadowActivity records activities started for a result, and assertions take them back in order.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import common.CertificateData;
import lifecycle.ActivityHost;
import wrapper.ObjectHandleStub;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {

    /**
     * The stub keeps this array, and the proxy's binder is expected to return this same instance.
     */
    private final byte[] cert = {1, 2, 3};
    private final CertificateData stub = new CertificateData(cert);

    @Test
    public void proxyAndStubTalkThroughTheBinder() throws Exception {
        ServiceProxy proxy = new ServiceProxy(stub, CertificateData.DESCRIPTOR, 0);
        assertEquals(stub.version, proxy.getVersion());
        // assertSame demands the very array passed in, not an equal copy.
        assertSame(cert, ((ObjectHandleStub) proxy.getBinder()).value);
        // app.remote.BinderProxy sends the same calls through its base
        Parcel reply = new BinderProxy(stub, CertificateData.DESCRIPTOR, 0).transact(proxy.obtainData(), 2);
        // Transact code 2 replies with the stub's version as the first int of the reply.
        assertEquals(stub.version, reply.readInt());
        // Parcels come from a pool and are recycled once read.
        reply.recycle();
    }

    @Test
    public void unknownCodeIsUnhandled() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(CertificateData.DESCRIPTOR);
        // Code 3 is outside the codes the stub handles, so transact returns false.
        assertFalse(stub.transact(3, data, reply, 0));
        data.recycle();
        reply.recycle();
    }

    @Test
    public void stringKeyEqualsByValueWithNull() {
        assertEquals(new StringKey("a"), new StringKey("a"));
        assertEquals(new StringKey("a").hashCode(), new StringKey("a").hashCode());
        // A null value equals EMPTY and hashes alike, while null and "a" differ in both
        // directions.
        assertEquals(StringKey.EMPTY, new StringKey(null));
        assertEquals(StringKey.EMPTY.hashCode(), new StringKey(null).hashCode());
        assertNotEquals(StringKey.EMPTY, new StringKey("a"));
        assertNotEquals(new StringKey("a"), new StringKey(null));
    }

    @Test
    public void redirectTasksStartForResultWithCode2() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        new StartActivityTask(activity, new Intent("a.ONE")).run();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals("a.ONE", started.intent.getAction());
        // Both task types start their intent for a result with request code 2.
        assertEquals(2, started.requestCode);
        new LaunchIntentTask(new Intent("a.TWO"), new ActivityHost(activity)).run();
        started = shadow.getNextStartedActivityForResult();
        assertEquals("a.TWO", started.intent.getAction());
        assertEquals(2, started.requestCode);
        // A null intent starts nothing, so no further started activity is recorded.
        new StartActivityTask(activity, null).run();
        new LaunchIntentTask(null, new ActivityHost(activity)).run();
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
