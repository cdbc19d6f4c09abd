package codec;

// Stand-in for the image loader's resource decoder; only named by registry.DecodePath.
public interface Decoder {
}
