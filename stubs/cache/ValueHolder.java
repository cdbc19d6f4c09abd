package cache;

// Stand-in for a library's single-value result holder (e.g. the advertising-id info).
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
