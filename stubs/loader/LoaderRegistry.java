package loader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the image loader's model-loader registry: factories kept per model and data class, each built on demand.
public class LoaderRegistry {
    private final Map<List<Class>, LoaderFactory> factories = new HashMap<>();

    public void append(Class modelClass, Class dataClass, LoaderFactory factory) {
        factories.put(Arrays.asList(modelClass, dataClass), factory);
    }

    public Loader build(Class modelClass, Class dataClass) {
        LoaderFactory factory = factories.get(Arrays.asList(modelClass, dataClass));
        if (factory == null) {
            throw new IllegalStateException("No loader for " + modelClass.getName() + " -> " + dataClass.getName());
        }
        return factory.build(this);
    }
}
