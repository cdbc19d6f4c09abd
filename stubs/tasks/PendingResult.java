package tasks;

// Stand-in for the task library's finished task: hands out its result.
public final class PendingResult {
    private final Object result;

    public PendingResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
