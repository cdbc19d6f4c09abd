package loader;

// Stand-in for the image loader's Uri model loader: wraps the registry's loader for the Uri's data.
public final class UriLoader implements Loader {
    public final Loader delegate;
    public final int kind;

    public UriLoader(Loader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
