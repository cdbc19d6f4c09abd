package androidx.activity;

import android.content.Intent;

public final class g_2 implements Runnable
{

    @Override
    public final void run()
    {
        android.content.Intent intent = (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", j);
        // Result code 0 is Activity.RESULT_CANCELED. The send exception travels in the intent
        // extra instead of being thrown.
        k.dispatchResult(i, 0, intent);
    }

    public g_2(h_2 registry, int requestCode, android.content.IntentSender.SendIntentException sendintentexception)
    {
        k = registry;
        i = requestCode;
        j = sendintentexception;
    }

    public final h_2 k;
    public final int i;
    public final android.content.IntentSender.SendIntentException j;
}
