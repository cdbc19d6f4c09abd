/*
 * Pool contract: acquire and release objects, clear the pool, check emptiness.
 */
package app.pool;

public interface ObjectPool {

    boolean release(Object obj);

    void clear();

    Object acquire();

    boolean isEmpty();
}
