// Stand-in for the sign-in library's options extension parcelable (version, extension type, bundle).
package extension;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import parcel.ParcelHelper;

public class OptionsExtension implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<OptionsExtension> CREATOR =
            (Parcelable.Creator<OptionsExtension>) (Parcelable.Creator<?>) new TypedParcelCreator(16);

    public final int version;
    public final int type;
    public final Bundle bundle;

    public OptionsExtension(int version, int type, Bundle bundle) {
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelHelper.beginObject(dest);
        ParcelHelper.writeInt(dest, 1, version);
        ParcelHelper.writeInt(dest, 2, type);
        ParcelHelper.writeBundle(dest, 3, bundle);
        ParcelHelper.end(dest, start);
    }
}
