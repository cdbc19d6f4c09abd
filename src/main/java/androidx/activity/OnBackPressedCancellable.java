/*
 * Detaches one back-press callback from its dispatcher: cancel removes the callback from the
 * dispatcher's deque, then removes this handle from the callback's own cancellables.
 */
package androidx.activity;

import java.util.ArrayDeque;

public final class OnBackPressedCancellable
    implements Cancellable
{

    @Override
    public final void cancel()
    {
        ArrayDeque arraydeque = dispatcher.mOnBackPressedCallbacks;
        OnBackPressedCallback onbackpressedcallback = callback;
        // ArrayDeque.remove drops only the first equal element and leaves the deque unchanged when
        // the callback is absent, so a repeated cancel changes nothing here.
        arraydeque.remove(onbackpressedcallback);
        onbackpressedcallback.removeCancellable(this);
    }

    public OnBackPressedCancellable(OnBackPressedDispatcher onbackpresseddispatcher, OnBackPressedCallback onbackpressedcallback)
    {
        dispatcher = onbackpresseddispatcher;
        callback = onbackpressedcallback;
    }

    public final OnBackPressedDispatcher dispatcher;
    public final OnBackPressedCallback callback;
}
