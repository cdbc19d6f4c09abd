// Stand-in for a login-library login result (its code and error message).
package flow;

import android.os.Parcel;

public class FlowResult {

    public final String code;
    public final String errorMessage;

    public FlowResult(Parcel parcel) {
        code = parcel.readString();
        errorMessage = parcel.readString();
    }
}
