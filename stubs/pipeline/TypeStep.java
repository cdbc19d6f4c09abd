package pipeline;

import java.util.List;

// Stand-in for the image loader's decode path: data, resource and transcode classes with their decoders and converter.
public final class TypeStep {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decoders;
    public final Object converter;
    public final Object pool;

    public TypeStep(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, Object converter, Object pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.converter = converter;
        this.pool = pool;
    }
}
