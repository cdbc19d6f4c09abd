package androidx.activity;

import androidx.activity.result.contract.ActivityResultContract;

public final class f_2 implements Runnable
{

    @Override
    public final void run()
    {
        // The value is read at run time, not at construction, and dispatched under the stored
        // request code.
        ActivityResultContract.SynchronousResult synchronousresult = j;
        Object obj = synchronousresult.getValue();
        k.dispatchResult(i, obj);
    }

    public f_2(h_2 registry, int requestCode, ActivityResultContract.SynchronousResult synchronousresult)
    {
        k = registry;
        i = requestCode;
        j = synchronousresult;
    }

    public final h_2 k;
    public final int i;
    public final ActivityResultContract.SynchronousResult j;
}
