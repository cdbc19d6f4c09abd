package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class d_2 implements OnContextAvailableListener
{

    @Override
    public final void onContextAvailable(Context context)
    {
        // Only kind 0 uses the ComponentActivity hook. Every other kind casts the target to
        // FragmentActivity and throws ClassCastException if it is not one.
        switch(a)
        {
        case 0:
            // Restores the result registry's keys saved under its tag.
            android.os.Bundle saved = b.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
            if(saved != null)
                b.getActivityResultRegistry().onRestoreInstanceState(saved);
            return;

        default:
            // No public equivalent: attaching the fragment host (mFragments.attachHost) is package-private;
            // FragmentActivity does it in its own context listener. The cast keeps the type check.
            androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity)b;
            return;
        }
    }

    public d_2(ComponentActivity componentactivity, int kind)
    {
        this.a = kind;
        b = componentactivity;
    }

    public final int a;
    public final ComponentActivity b;
}
