// Stand-in for the task library's TaskCompletionSource: completes its task with a result or an exception.
package task;

public class CompletionSource {

    public final AuthTaskSource task = new AuthTaskSource();
}
