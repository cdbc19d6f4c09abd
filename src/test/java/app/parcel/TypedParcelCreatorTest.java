/*
 * Checks TypedParcelCreator, which builds a Parcelable whose class is picked by an int type code.
 * Each test writes raw values or a field-tagged object into one shared Parcel, then read rewinds
 * it and decodes with the chosen code; reset swaps in a fresh Parcel between cases. Plain types
 * read their values by position in the order written, while tagged objects are written through
 * ParcelHelper with a field id per value, so unknown ids are skipped and absent ones keep
 * defaults. The sign-in types are checked through their own CREATOR fields, and newArray is
 * checked for the element type of the arrays it makes.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import extension.OptionsExtension;
import flow.FlowState;
import flow.Step;
import flow.StepRequest;
import flow.StepRunner;
import parcel.ParcelHelper;
import remote.AccountResponse;
import remote.CallRecord;
import remote.ConnectionDetails;
import remote.ConnectionSettings;
import remote.TelemetrySettings;
import result.Descriptor;
import result.StatusResult;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    /**
     * Obtained per test instance and recycled after each test; reset recycles it early when a test
     * needs a second empty parcel.
     */
    private Parcel p = Parcel.obtain();

    @After
    public void recycle() {
        p.recycle();
    }

    private void reset() {
        p.recycle();
        p = Parcel.obtain();
    }

    private Object read(int type) {
        // Rewinds to the start because writing leaves the position at the end of the data.
        p.setDataPosition(0);
        // The cast at each call site shows which class a code yields: 3 gives StatusDetails, 7
        // FlowState, 12 StepRunner, 24 CallRecord, 28 ConnectionDetails and 26 AccountResponse.
        return new TypedParcelCreator(type).createFromParcel(p);
    }

    @Test
    public void plainTypesReadInWriterOrder() {
        // Values are read back purely by position: the second and third ints become errorCode and
        // subErrorCode, and the second string becomes errorMessage.
        p.writeInt(400);
        p.writeInt(190);
        p.writeInt(460);
        p.writeString("OAuthException");
        p.writeString("expired");
        p.writeString("Title");
        // A null string survives the parcel as null.
        p.writeString(null);
        StatusDetails d = (StatusDetails) read(3);
        assertEquals(190, d.errorCode);
        assertEquals(460, d.subErrorCode);
        assertEquals("expired", d.errorMessage);
        assertNull(d.userMessage);
        assertNull(d.body);

        reset();
        p.writeString("a");
        p.writeString("b");
        p.writeString("c");
        // Three strings then two longs; the third string and second long are the ones checked.
        p.writeLong(5L);
        p.writeLong(7L);
        FlowState s = (FlowState) read(7);
        assertEquals("c", s.thirdText);
        assertEquals(7L, s.secondTime);
    }

    @Test
    public void stepRunnerKeepsStepsAndLeavesNullMapNull() {
        p.writeParcelableArray(new Parcelable[]{new Step("web"), new Step("native")}, 0);
        // Read back as currentIndex, after the step array.
        p.writeInt(1);
        p.writeParcelable(new StepRequest("app-1", new ArrayList<>(Collections.singletonList("email"))), 0);
        // The extras map is written as a count followed by key and value strings, two pairs here.
        p.writeInt(2);
        p.writeString("k");
        p.writeString("v");
        p.writeString("k2");
        p.writeString("v2");
        // A count of -1 marks a null map, so extraData is read as null rather than empty.
        p.writeInt(-1);
        StepRunner r = (StepRunner) read(12);
        assertEquals(2, r.steps.length);
        // Each step read back is given a reference to the runner that holds it.
        assertSame(r, r.steps[1].runner);
        assertEquals("native", r.steps[1].name);
        assertEquals(1, r.currentIndex);
        assertEquals("app-1", r.request.applicationId);
        assertEquals(2, r.extras.size());
        assertEquals("v2", r.extras.get("k2"));
        assertNull(r.extraData);
    }

    @Test
    public void signInTypesRoundTripThroughTheirCreators() {
        ArrayList<Scope> scopes = new ArrayList<>(Collections.singletonList(new Scope(1, "email")));
        GoogleSignInAccount account = new GoogleSignInAccount(3, "g-1", "me@mail.example", "Me", "Family",
                Uri.parse("https://img.example/me.png"), "token", 99L, null, scopes, "obf", "Given");
        // Round trips through the class's own CREATOR, so only fields that writeToParcel writes
        // and CREATOR reads can be compared.
        account.writeToParcel(p, 0);
        p.setDataPosition(0);
        GoogleSignInAccount back = GoogleSignInAccount.CREATOR.createFromParcel(p);
        assertEquals("me@mail.example", back.email);
        assertEquals(Uri.parse("https://img.example/me.png"), back.photoUri);
        assertEquals(99L, back.expirationTime);
        assertNull(back.serverAuthCode);
        assertEquals("email", ((Scope) back.grantedScopes.get(0)).scopeUri);
        assertEquals("Given", back.givenName);

        reset();
        HashMap<Integer, OptionsExtension> ext = new HashMap<>();
        ext.put(7, new OptionsExtension(1, 7, new Bundle()));
        new GoogleSignInOptions(3, scopes, null, true, false, true, "client", null, ext, "ctx").writeToParcel(p, 0);
        p.setDataPosition(0);
        GoogleSignInOptions options = GoogleSignInOptions.CREATOR.createFromParcel(p);
        assertEquals(7, options.extensions.get(7).type);
        assertTrue(options.forceCodeForRefreshToken);
        assertEquals("client", options.serverClientId);
        assertNull(options.hostedDomain);

        reset();
        new Status(16, "denied", null, new StatusResult(4, "sign in required")).writeToParcel(p, 0);
        p.setDataPosition(0);
        Status status = Status.CREATOR.createFromParcel(p);
        assertEquals(16, status.getStatusCode());
        assertEquals("sign in required", status.connectionResult.message);
        assertNull(status.k);
    }

    @Test
    public void unknownFieldIsSkippedAndMissingFieldKeepsDefault() {
        // beginObject returns the header position that end later uses to close the object.
        int start = ParcelHelper.beginObject(p);
        ParcelHelper.writeInt(p, 1, 2);
        // Id 40 is unknown to the CallRecord reader, which must skip it by its written size.
        ParcelHelper.writeString(p, 40, "from a newer writer");
        ParcelHelper.writeLong(p, 4, 1000L);
        ParcelHelper.writeString(p, 6, "name");
        ParcelHelper.end(p, start);
        CallRecord r = (CallRecord) read(24);
        assertEquals(1000L, r.startTime);
        assertEquals("name", r.callingModuleId);
        // latency and methodKey hold -1 and 0, values none of the written fields carry, so both
        // come from defaults.
        assertEquals(-1, r.latency);
        assertEquals(0, r.methodKey);
        // The reader stops exactly at the end of the data, so skipping the unknown field left the
        // position neither short nor past the end.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void nestedArraysBindersAndIntArrays() {
        TelemetrySettings t = new TelemetrySettings(1, 10, 20, true, false);
        ConnectionSettings settings = new ConnectionSettings(t, true, false, new int[]{3, 4}, 5, null);
        int start = ParcelHelper.beginObject(p);
        Bundle extras = new Bundle();
        extras.putString("x", "y");
        ParcelHelper.writeBundle(p, 1, extras);
        // Typed arrays, nested Parcelables and a Bundle are each written under their own field id.
        ParcelHelper.writeTypedArray(p, 2, new Descriptor[]{new Descriptor("open"), new Descriptor("share")}, 0);
        ParcelHelper.writeInt(p, 3, 9);
        // The settings nest a TelemetrySettings, so decoding recurses two levels deep.
        ParcelHelper.writeParcelable(p, 4, settings, 0);
        ParcelHelper.end(p, start);
        ConnectionDetails d = (ConnectionDetails) read(28);
        assertEquals("y", d.extras.getString("x"));
        assertEquals("share", d.descriptors[1].name);
        assertEquals(9, d.code);
        assertArrayEquals(new int[]{3, 4}, d.settings.methodInvocationKeys);
        // A null int array stays null rather than becoming an empty array.
        assertNull(d.settings.methodTimingKeys);
        assertEquals(5, d.settings.maxMethodInvocations);
        assertEquals(20, d.settings.telemetry.maxCalls);
        assertTrue(d.settings.telemetry.methodInvocationEnabled);

        reset();
        Binder binder = new Binder();
        start = ParcelHelper.beginObject(p);
        ParcelHelper.writeBinder(p, 2, binder);
        ParcelHelper.writeBoolean(p, 5, true);
        ParcelHelper.end(p, start);
        AccountResponse response = (AccountResponse) read(26);
        // The reader hands back the very Binder object that was written.
        assertSame(binder, response.accountBinder);
        assertTrue(response.fromCrossClientAuth);
        // No field was written for result, so it stays null.
        assertNull(response.result);
    }

    @Test(expected = IllegalArgumentException.class)
    public void fieldOfWrongSizeIsRefused() {
        int start = ParcelHelper.beginObject(p);
        // Field 1 for code 21 is written as a long; the reader refuses it because its size is not
        // the one expected for that field.
        ParcelHelper.writeLong(p, 1, 5L);
        ParcelHelper.end(p, start);
        read(21);
    }

    @Test
    public void newArrayHasTheConcreteElementType() {
        // newArray returns an array of the concrete class, not Object[], even at length zero.
        assertEquals(Scope[].class, new TypedParcelCreator(21).newArray(2).getClass());
        assertEquals(StatusDetails[].class, new TypedParcelCreator(3).newArray(0).getClass());
        // Code 99 still yields a ConnectionSettings array, as asserted here.
        assertEquals(ConnectionSettings[].class, new TypedParcelCreator(99).newArray(1).getClass());
    }
}
