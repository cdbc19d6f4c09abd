// Stand-in for the sign-in library's Status: a status code (i; 0 or below is success), a message and
// an optional resolution (k).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import parcel.ParcelHelper;
import result.StatusResult;

/**
 * Unlike the public Status, which also implements Result and returns itself from getStatus, this
 * stub implements only Parcelable.
 */
public final class Status implements Parcelable {

    // Reads the safe-parcel fields 1-4 that writeToParcel writes.
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Status> CREATOR =
            (Parcelable.Creator<Status>) (Parcelable.Creator<?>) new TypedParcelCreator(22);

    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);

    public final int i;
    public final String j;
    public final PendingIntent k;
    public final StatusResult connectionResult;

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this(statusCode, statusMessage, resolution, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution, StatusResult connectionResult) {
        this.i = statusCode;
        this.j = statusMessage;
        this.k = resolution;
        this.connectionResult = connectionResult;
    }

    public int getStatusCode() {
        return i;
    }

    public boolean isSuccess() {
        return i <= 0;
    }

    public boolean hasResolution() {
        return k != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelHelper.beginObject(dest);
        ParcelHelper.writeInt(dest, 1, i);
        ParcelHelper.writeString(dest, 2, j);
        ParcelHelper.writeParcelable(dest, 3, k, flags);
        ParcelHelper.writeParcelable(dest, 4, connectionResult, flags);
        ParcelHelper.end(dest, start);
    }
}
