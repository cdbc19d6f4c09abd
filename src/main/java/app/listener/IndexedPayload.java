/*
 * An event that carries an integer index alongside an arbitrary object payload.
 */
package app.listener;

import app.event.BaseEvent;

public final class IndexedPayload extends BaseEvent {
    public final int index;

    public final Object payload;

    public IndexedPayload(int i, Object obj) {
        this.index = i;
        this.payload = obj;
    }
}
