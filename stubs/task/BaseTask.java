package task;

import outcome.TaskOutcome;

// Stand-in for the task library's work item: a source, and a listener told the outcome; complete() reports success.
public abstract class BaseTask {
    public final Object source;
    public final Listener listener;

    protected BaseTask(Object source, Listener listener) {
        this.source = source;
        this.listener = listener;
    }

    public void complete() {
        listener.onResult(TaskOutcome.succeeded(source, null));
    }

    public interface Listener {
        void onResult(TaskOutcome outcome);
    }
}
