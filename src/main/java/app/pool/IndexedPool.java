/*
 * Combines a sized container with an object pool and adds capacity().
 */
package app.pool;

import container.SizedContainer;

public interface IndexedPool extends SizedContainer, ObjectPool {

    int capacity();
}
