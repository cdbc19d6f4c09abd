package scheduler;

// Stand-in for a scheduler's delayed job: perform() runs the job's action.
public final class DelayedJob {
    private final Runnable action;

    public DelayedJob(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
