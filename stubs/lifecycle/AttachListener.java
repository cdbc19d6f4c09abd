package lifecycle;

// Stand-in for a library's attach callback.
public interface AttachListener {

    void onAttach(Attachable node);
}
