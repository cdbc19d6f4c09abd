package bitmap;

// Stand-in for the image loader's bitmap pool; only named as a parameter type.
public interface BitmapCache {
}
