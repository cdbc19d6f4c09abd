package convert;

// Stand-in for the image loader's unit transcoder (hands a resource on unchanged); only constructed.
public final class DefaultConverter {
}
