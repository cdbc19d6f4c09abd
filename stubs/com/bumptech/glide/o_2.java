package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

// Stand-in for the image loader's request manager piece: run on the main thread (androidx.activity.DeferredTask kind 14),
// it adds the manager to its Glide lifecycle through k.g(manager).
public final class o_2 implements LifecycleListener {
    public final Hook k;
    public boolean started;

    public o_2(Lifecycle lifecycle) {
        k = new Hook(lifecycle);
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDestroy() {
        k.lifecycle.removeListener(this);
    }

    public static final class Hook {
        public final Lifecycle lifecycle;

        Hook(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void g(o_2 manager) {
            lifecycle.addListener(manager);
        }
    }
}
