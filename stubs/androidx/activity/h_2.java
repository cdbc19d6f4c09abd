// Stand-in for ComponentActivity's activity-result registry (obfuscated name): launches a contract's
// intent for the activity; a synchronous result (f_2) or a failed intent-sender send (g_2) is
// dispatched on the main thread.
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

public final class h_2 extends ActivityResultRegistry {

    public final ComponentActivity activity;

    public h_2(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input,
                                ActivityOptionsCompat options) {
        ActivityResultContract.SynchronousResult<O> synchronousResult = contract.getSynchronousResult(activity, input);
        Handler main = new Handler(Looper.getMainLooper());
        if (synchronousResult != null) {
            main.post(new f_2(this, requestCode, synchronousResult));
            return;
        }
        Intent intent = contract.createIntent(activity, input);
        Bundle optionsBundle = options != null ? options.toBundle() : null;
        if (ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] permissions = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS);
            ActivityCompat.requestPermissions(activity, permissions != null ? permissions : new String[0], requestCode);
        } else if (ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST.equals(intent.getAction())) {
            IntentSenderRequest request = intent.getParcelableExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST);
            try {
                ActivityCompat.startIntentSenderForResult(activity, request.getIntentSender(), requestCode,
                        request.getFillInIntent(), request.getFlagsMask(), request.getFlagsValues(), 0, optionsBundle);
            } catch (IntentSender.SendIntentException e) {
                main.post(new g_2(this, requestCode, e));
            }
        } else {
            ActivityCompat.startActivityForResult(activity, intent, requestCode, optionsBundle);
        }
    }
}
