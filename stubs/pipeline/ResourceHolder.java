package pipeline;

// Stand-in for the image loader's resource wrapper: holds one decoded resource.
public final class ResourceHolder {
    private final Object resource;

    public ResourceHolder(Object resource) {
        this.resource = resource;
    }

    public Object get() {
        return resource;
    }
}
