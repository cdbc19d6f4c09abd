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
            androidx.activity.ComponentActivity.a(b, context);
            return;

        default:
            androidx.fragment.app.FragmentActivity.e((androidx.fragment.app.FragmentActivity)b, context);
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
