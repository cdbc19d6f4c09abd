package loader;

// Stand-in for the image loader's model loader: what a LoaderFactory builds for one model/data pair.
public interface Loader {
}
