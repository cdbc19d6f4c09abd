// Stand-in for a login-library login request (application id and permissions).
package flow;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.TypedParcelCreator;

public class StepRequest implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StepRequest> CREATOR =
            (Parcelable.Creator<StepRequest>) (Parcelable.Creator<?>) new TypedParcelCreator(13);

    public final String applicationId;
    public final ArrayList<String> permissions;

    public StepRequest(String applicationId, ArrayList<String> permissions) {
        this.applicationId = applicationId;
        this.permissions = permissions;
    }

    public StepRequest(Parcel parcel) {
        applicationId = parcel.readString();
        permissions = parcel.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applicationId);
        dest.writeStringList(permissions);
    }
}
