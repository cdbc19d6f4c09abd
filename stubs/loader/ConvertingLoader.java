package loader;

// Stand-in for the image loader's converting model loader: keeps the converter that turns a model into data.
public final class ConvertingLoader implements Loader {
    public final int kind;
    public final Object converter;

    public ConvertingLoader(int kind, Object converter) {
        this.kind = kind;
        this.converter = converter;
    }
}
