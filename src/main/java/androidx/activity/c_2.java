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
                // The activity's result registry saves its keys into a fresh bundle.
                android.os.Bundle outState = new android.os.Bundle();
                ((androidx.activity.ComponentActivity)b).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;

            case 1:
                // No public equivalent: the fragment library keeps this save (markFragmentsCreated) package-private;
                // the cast keeps the kind's type check.
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity)b;
                return new android.os.Bundle();
        }
        // No public equivalent: FragmentManager's state save (saveAllState) is package-private.
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager)b;
        return new android.os.Bundle();
    }

    public c_2(int kind, Object target)
    {
        this.a = kind;
        this.b = target;
    }

    public final int a;
    public final Object b;
}
