package androidx.activity;

public final class c_2 implements androidx.savedstate.SavedStateRegistry.SavedStateProvider
{
    @Override
    public final android.os.Bundle saveState()
    {
        // Kind 0 expects a ComponentActivity and kind 1 a FragmentActivity. Any other kind casts
        // the target to FragmentManager, so a mismatched target throws ClassCastException.
        switch(a)
        {
            case 0:
                return androidx.activity.ComponentActivity.b((androidx.activity.ComponentActivity)b);

            case 1:
                return androidx.fragment.app.FragmentActivity.f((androidx.fragment.app.FragmentActivity)b);
        }
        return androidx.fragment.app.FragmentManager.e((androidx.fragment.app.FragmentManager)b);
    }

    public c_2(int kind, Object target)
    {
        this.a = kind;
        this.b = target;
    }

    public final int a;
    public final Object b;
}
