/*
 * Maps a View to a related object in two ways chosen by kind: PARENT returns the view's parent
 * when that parent is itself a View, and DISPATCHER_OWNER returns the tag stored under
 * view_tree_on_back_pressed_dispatcher_owner when it is an OnBackPressedDispatcherOwner; either
 * returns null otherwise.
 */
package androidx.activity;

import android.view.View;
import android.view.ViewParent;

import checks.NullChecks;
import functions.SingleArgFunction;
import lambda.BaseLambda;

public final class ViewTreeLookup extends BaseLambda
    implements SingleArgFunction
{

    @Override
    public final Object invoke(Object obj)
    {
        switch(kind)
        {
        case 0:
            View view = (View)obj;
            NullChecks.checkParameter(view, "it");
            ViewParent parent = view.getParent();
            return (parent instanceof View) ? (View)parent : null;

        default:
            View view1 = (View)obj;
            NullChecks.checkParameter(view1, "it");
            Object obj1 = view1.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
            return (obj1 instanceof OnBackPressedDispatcherOwner) ? (OnBackPressedDispatcherOwner)obj1 : null;
        }
    }

    /**
     * Any kind other than 0 behaves like DISPATCHER_OWNER.
     */
    public ViewTreeLookup(int kind)
    {
        super(1);
        this.kind = kind;
    }

    public static final ViewTreeLookup PARENT = new ViewTreeLookup(0);
    public static final ViewTreeLookup DISPATCHER_OWNER = new ViewTreeLookup(1);
    public final int kind;

}
