package lifecycle;

// Stand-in for a library's detach callback.
public interface DetachListener {

    void onDetach(Attachable node);
}
