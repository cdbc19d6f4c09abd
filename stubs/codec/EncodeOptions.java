package codec;

// Stand-in for the image loader's options passed to encoders.
public final class EncodeOptions {
}
