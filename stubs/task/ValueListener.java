package task;

// Stand-in for the task library's success listener.
public interface ValueListener {

    void onValue(Object value);
}
