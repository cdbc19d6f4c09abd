// Stand-in for Room's tracking live data (obfuscated name): a database query kept as LiveData; i is its
// refresh runnable (recomputes while invalid, on the query or transaction executor per b).
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class r0_2<T> extends LiveData<T> {

    public final RoomDatabase a;
    /** Runs on the transaction executor. */
    public final boolean b;
    public final Callable<T> compute;
    /** Invalid: the value must be recomputed. */
    public final AtomicBoolean f = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final Runnable i = this::refresh;

    public r0_2(RoomDatabase database, boolean inTransaction, Callable<T> compute) {
        this.a = database;
        this.b = inTransaction;
        this.compute = compute;
    }

    private void refresh() {
        boolean computed;
        do {
            computed = false;
            if (computing.compareAndSet(false, true)) {
                try {
                    T value = null;
                    while (f.compareAndSet(true, false)) {
                        computed = true;
                        try {
                            value = compute.call();
                        } catch (Exception e) {
                            throw new RuntimeException("Exception while computing database live data.", e);
                        }
                    }
                    if (computed) {
                        postValue(value);
                    }
                } finally {
                    computing.set(false);
                }
            }
        } while (computed && f.get());
    }
}
