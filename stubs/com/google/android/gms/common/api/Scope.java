// Stand-in for the sign-in library's Scope: an OAuth scope URI.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import parcel.ParcelHelper;

public class Scope implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Scope> CREATOR =
            (Parcelable.Creator<Scope>) (Parcelable.Creator<?>) new TypedParcelCreator(21);

    public final int versionCode;
    public final String scopeUri;

    /**
     * No check here; the library's Scope throws on a null or empty scopeUri.
     */
    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelHelper.beginObject(dest);
        ParcelHelper.writeInt(dest, 1, versionCode);
        ParcelHelper.writeString(dest, 2, scopeUri);
        ParcelHelper.end(dest, start);
    }
}
