/*
 * Holds a source class, a target class and a Decoder together in final fields set once by the
 * constructor.
 */
package registry;

import codec.Decoder;

public final class DecodePath {
    public final Class sourceClass;
    public final Class targetClass;
    public final Decoder decoder;

    public DecodePath(final Class sourceClass, final Class targetClass, final Decoder decoder) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.decoder = decoder;
    }
}
