// Stand-in for the sign-in library's GoogleSignInAccount: the signed-in account's id, e-mail, name
// and ID token.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.List;

import app.parcel.TypedParcelCreator;
import parcel.ParcelHelper;

public class GoogleSignInAccount implements Parcelable {

    // Reads the safe-parcel fields 1-12 that writeToParcel writes.
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR =
            (Parcelable.Creator<GoogleSignInAccount>) (Parcelable.Creator<?>) new TypedParcelCreator(18);

    public final int version;
    public final String userId;
    public final String email;
    public final String displayName;
    public final String familyName;
    public final Uri photoUri;
    public final String idToken;
    public final long expirationTime;
    public final String serverAuthCode;
    public final List<Scope> grantedScopes;
    public final String obfuscatedIdentifier;
    public final String givenName;

    public GoogleSignInAccount(int version, String userId, String email, String displayName, String familyName,
            Uri photoUri, String idToken, long expirationTime, String serverAuthCode, List<Scope> grantedScopes,
            String obfuscatedIdentifier, String givenName) {
        this.version = version;
        this.userId = userId;
        this.email = email;
        this.displayName = displayName;
        this.familyName = familyName;
        this.photoUri = photoUri;
        this.idToken = idToken;
        this.expirationTime = expirationTime;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = grantedScopes;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.givenName = givenName;
    }

    /**
     * Unlike the public GoogleSignInAccount, which also has getters such as getPhotoUrl,
     * getGivenName, getFamilyName and getGrantedScopes, this stub has only four getters, so the
     * other values are read from its public fields.
     */
    public String getId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelHelper.beginObject(dest);
        ParcelHelper.writeInt(dest, 1, version);
        ParcelHelper.writeString(dest, 2, userId);
        ParcelHelper.writeString(dest, 3, email);
        ParcelHelper.writeString(dest, 4, displayName);
        ParcelHelper.writeString(dest, 5, familyName);
        ParcelHelper.writeParcelable(dest, 6, photoUri, flags);
        ParcelHelper.writeString(dest, 7, idToken);
        ParcelHelper.writeLong(dest, 8, expirationTime);
        ParcelHelper.writeString(dest, 9, serverAuthCode);
        ParcelHelper.writeTypedList(dest, 10, grantedScopes);
        ParcelHelper.writeString(dest, 11, obfuscatedIdentifier);
        ParcelHelper.writeString(dest, 12, givenName);
        ParcelHelper.end(dest, start);
    }
}
