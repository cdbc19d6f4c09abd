package loader;

// Stand-in for the image loader's stream model loader: wraps the registry's UrlModel-to-InputStream loader.
public final class StreamLoader implements Loader {
    public final Loader delegate;

    public StreamLoader(Loader delegate) {
        this.delegate = delegate;
    }
}
