package lifecycle;

// Stand-in for a library's attachable node: detach() takes it off what it is attached to.
public interface Attachable {

    void detach();
}
