package cache;

/**
 * A kept answer body with the ETag it came with.
 */
public final class CacheEntry {
    public final String data;
    public final String etag;

    public CacheEntry(String data, String etag) {
        this.data = data;
        this.etag = etag;
    }
}
