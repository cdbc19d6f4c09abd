// Stand-in for the sign-in library's dialog redirect: a task that starts a resolution activity.
package app.remote;

public abstract class RedirectTask implements Runnable {

    @Override
    public abstract void run();
}
