/*
 * An AtomicReference subclass that adds one plain mutable field, value.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicReference;

public final class PaddedReference extends AtomicReference
{
    private static final long serialVersionUID = 2404266111789071508L;
    public Object value;
}
