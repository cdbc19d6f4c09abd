/*
 * A BasePayload that pairs an integer index with an arbitrary object, both fixed at construction.
 */
package app.listener;

import app.payload.BasePayload;

public final class TaggedPayload extends BasePayload {
    public final int index;

    public final Object payload;

    public TaggedPayload(int i, Object obj) {
        this.index = i;
        this.payload = obj;
    }
}
