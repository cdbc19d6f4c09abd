package loader;

// Stand-in for the image loader's pass-through model loader (the model is its own data).
public final class BasicLoader implements Loader {
    public final int kind;

    public BasicLoader(int kind) {
        this.kind = kind;
    }
}
