package container;

// Stand-in for a library's sized container (pools and size callbacks); layout.SizedContainer points here.
public interface SizedContainer {
}
