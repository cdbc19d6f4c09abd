/*
 * Pairs a data class with an Encoder in two final fields fixed at construction.
 */
package registry;

import codec.Encoder;

public final class ModelLoaderEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public ModelLoaderEntry(final Class dataClass, final Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
