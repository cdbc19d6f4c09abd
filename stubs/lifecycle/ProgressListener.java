package lifecycle;

// Stand-in for a library's progress listener.
public interface ProgressListener {

    void onProgress(int progress);

    void onStop();
}
