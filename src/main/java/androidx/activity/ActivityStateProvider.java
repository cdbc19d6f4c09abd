package androidx.activity;

public final class ActivityStateProvider implements androidx.savedstate.SavedStateRegistry.SavedStateProvider
{
    @Override
    public final android.os.Bundle saveState()
    {
        // Kind 0 expects a ComponentActivity and kind 1 a FragmentActivity. Any other kind casts
        // the target to FragmentManager, so a mismatched target throws ClassCastException.
        switch(kind)
        {
            case 0:
                // The activity's result registry saves its keys into a fresh bundle.
                android.os.Bundle outState = new android.os.Bundle();
                ((androidx.activity.ComponentActivity)target).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;

            case 1:
                // No public equivalent: the fragment library keeps this save (markFragmentsCreated) package-private;
                // the cast keeps the kind's type check.
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity)target;
                return new android.os.Bundle();
        }
        // No public equivalent: FragmentManager's state save (saveAllState) is package-private.
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager)target;
        return new android.os.Bundle();
    }

    public ActivityStateProvider(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
