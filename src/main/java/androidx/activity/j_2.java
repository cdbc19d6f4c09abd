package androidx.activity;

import java.util.ArrayDeque;

public final class j_2
    implements Cancellable
{

    @Override
    public final void cancel()
    {
        // Detaches both ways: the callback leaves the dispatcher's deque and this handle leaves
        // the callback. Removing an absent callback is a no-op.
        ArrayDeque arraydeque = b.mOnBackPressedCallbacks;
        OnBackPressedCallback onbackpressedcallback = a;
        arraydeque.remove(onbackpressedcallback);
        onbackpressedcallback.removeCancellable(this);
    }

    public j_2(OnBackPressedDispatcher onbackpresseddispatcher, OnBackPressedCallback onbackpressedcallback)
    {
        b = onbackpresseddispatcher;
        a = onbackpressedcallback;
    }

    public final OnBackPressedDispatcher b;
    public final OnBackPressedCallback a;
}
