/*
 * Pairs a Runnable with an integer id as an implementation of Task.
 */
package app.login;

public final class IdentifiedTask implements Task
{
    public final int taskId;
    public final Runnable action;
    
    public IdentifiedTask(Runnable action, int taskId) {
        this.taskId = taskId;
        this.action = action;
    }
}
