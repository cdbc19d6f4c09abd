package task;

// Stand-in for the task library's failure listener.
public interface ErrorListener {

    void onError(Throwable error);
}
