package pipeline;

import java.util.List;

// Stand-in for the image loader's load path: the decode steps from one data class to one transcode class.
public final class TypePath {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List steps;
    public final Object pool;

    public TypePath(Class dataClass, Class resourceClass, Class transcodeClass, List steps, Object pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.steps = steps;
        this.pool = pool;
    }
}
