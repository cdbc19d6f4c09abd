/*
 * Reports a failed IntentSender launch to the result registry as a cancelled result for the stored
 * request code. The exception is attached to an intent instead of being thrown.
 */
package androidx.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

public final class IntentSenderFailureDispatch implements Runnable
{

    @Override
    public final void run()
    {
        // The action and extra key match the androidx IntentSender request contract, so a receiver
        // using that contract can read the exception back from the intent.
        android.content.Intent intent = (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
        // Result code 0 is Activity.RESULT_CANCELED. The send exception travels in the intent
        // extra instead of being thrown.
        registry.dispatchResult(requestCode, 0, intent);
    }

    public IntentSenderFailureDispatch(ActivityResultRegistry registry, int requestCode, android.content.IntentSender.SendIntentException sendintentexception)
    {
        this.registry = registry;
        this.requestCode = requestCode;
        exception = sendintentexception;
    }

    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final android.content.IntentSender.SendIntentException exception;
}
