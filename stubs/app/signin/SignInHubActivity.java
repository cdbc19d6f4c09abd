// Stand-in for the sign-in library's sign-in activity: no sign-in service here, so it answers at
// once as a cancelled sign-in (status 12501). Tests hand in an account with receiveResult instead.
package app.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501)));
        finish();
    }
}
