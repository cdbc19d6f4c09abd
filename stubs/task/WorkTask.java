package task;

// Stand-in for the task library's runnable work item: doWork() is the work run by androidx.activity.DeferredTask.
public abstract class WorkTask extends BaseTask {

    protected WorkTask(Object source, Listener listener) {
        super(source, listener);
    }

    public abstract void doWork() throws Exception;
}
