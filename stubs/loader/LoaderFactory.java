package loader;

// Stand-in for the image loader's model-loader factory: builds a loader, asking the registry for the loaders it wraps.
public interface LoaderFactory {

    Loader build(LoaderRegistry loaders);
}
