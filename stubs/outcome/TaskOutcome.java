package outcome;

// Stand-in for the task library's outcome: the task's source with a value, or the error it failed with.
public final class TaskOutcome {
    public final Object source;
    public final Object value;
    public final Throwable error;

    private TaskOutcome(Object source, Object value, Throwable error) {
        this.source = source;
        this.value = value;
        this.error = error;
    }

    public static TaskOutcome failed(Object source, Object value, Throwable error) {
        return new TaskOutcome(source, value, error);
    }

    public static TaskOutcome succeeded(Object source, Object value) {
        return new TaskOutcome(source, value, null);
    }
}
