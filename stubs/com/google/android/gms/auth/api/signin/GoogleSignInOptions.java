// Stand-in for the sign-in library's GoogleSignInOptions: what a sign-in asks for (the default:
// the account's id and e-mail).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiOptions;
import app.parcel.TypedParcelCreator;
import extension.OptionsExtension;
import parcel.ParcelHelper;

public class GoogleSignInOptions implements ApiOptions, Parcelable {

    // Reads the safe-parcel fields 1-10 that writeToParcel writes.
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR =
            (Parcelable.Creator<GoogleSignInOptions>) (Parcelable.Creator<?>) new TypedParcelCreator(19);

    /**
     * An empty scope list here, unlike the library, whose DEFAULT_SIGN_IN asks for the openid and
     * profile scopes.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public final int version;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final HashMap<Integer, OptionsExtension> extensions;
    public final String logSessionId;

    private GoogleSignInOptions() {
        this(3, new ArrayList<>(), null, false, false, false, null, null, new HashMap<>(), null);
    }

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap<Integer, OptionsExtension> extensions, String logSessionId) {
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    /** The extensions keyed by their type (none for a null list). */
    public static HashMap<Integer, OptionsExtension> f(List<OptionsExtension> list) {
        HashMap<Integer, OptionsExtension> map = new HashMap<>();
        if (list != null) {
            for (OptionsExtension extension : list) {
                map.put(extension.type, extension);
            }
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelHelper.beginObject(dest);
        ParcelHelper.writeInt(dest, 1, version);
        ParcelHelper.writeTypedList(dest, 2, scopes);
        ParcelHelper.writeParcelable(dest, 3, account, flags);
        ParcelHelper.writeBoolean(dest, 4, idTokenRequested);
        ParcelHelper.writeBoolean(dest, 5, serverAuthCodeRequested);
        ParcelHelper.writeBoolean(dest, 6, forceCodeForRefreshToken);
        ParcelHelper.writeString(dest, 7, serverClientId);
        ParcelHelper.writeString(dest, 8, hostedDomain);
        ParcelHelper.writeTypedList(dest, 9, new ArrayList<>(extensions.values()));
        ParcelHelper.writeString(dest, 10, logSessionId);
        ParcelHelper.end(dest, start);
    }
}
