package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener
{

    @Override
    public final void onContextAvailable(Context context)
    {
        // Only kind 0 uses the ComponentActivity hook. Every other kind casts the target to
        // FragmentActivity and throws ClassCastException if it is not one.
        switch(kind)
        {
        case 0:
            // Restores the result registry's keys saved under its tag.
            android.os.Bundle saved = activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
            if(saved != null)
                activity.getActivityResultRegistry().onRestoreInstanceState(saved);
            return;

        default:
            // No public equivalent: attaching the fragment host (mFragments.attachHost) is package-private;
            // FragmentActivity does it in its own context listener. The cast keeps the type check.
            androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity)this.activity;
            return;
        }
    }

    public ActivityContextListener(ComponentActivity componentactivity, int kind)
    {
        this.kind = kind;
        activity = componentactivity;
    }

    public final int kind;
    public final ComponentActivity activity;
}
