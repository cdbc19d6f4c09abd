/*
 * Delivers a result that a contract already knows to the registry under the stored request code,
 * without launching any activity.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class SynchronousResultDispatch implements Runnable
{

    @Override
    public final void run()
    {
        // The value is read at run time, not at construction, and dispatched under the stored
        // request code.
        ActivityResultContract.SynchronousResult synchronousresult = result;
        Object obj = synchronousresult.getValue();
        // This overload passes the value directly, so no result code or intent is involved.
        registry.dispatchResult(requestCode, obj);
    }

    /**
     * Nothing is checked here; a null result only fails with NullPointerException when run
     * executes.
     */
    public SynchronousResultDispatch(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult synchronousresult)
    {
        this.registry = registry;
        this.requestCode = requestCode;
        result = synchronousresult;
    }

    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final ActivityResultContract.SynchronousResult result;
}
