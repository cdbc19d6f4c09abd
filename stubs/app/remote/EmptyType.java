package app.remote;

// Stand-in for a library's enum-like constant: a name and an ordinal.
public final class EmptyType {
    public final String name;
    public final int ordinal;

    public EmptyType(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        return name;
    }
}
