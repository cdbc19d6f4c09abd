/*
 * Calls requestLogin on the UserSession held by its LoginCallback, whatever the index.
 * LoginCallback hands it to RequestSender.runOnMainThread to try login again after a login request
 * fails or returns no user.
 */
package app.login;

public final class DispatchRunnable implements Runnable
{
    public final int index;
    public final LoginCallback owner;
    
    public DispatchRunnable(LoginCallback owner, int index) {
        this.index = index;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final int index = this.index;
        final LoginCallback owner = this.owner;
        switch (index) {
            default: {
                owner.manager.requestLogin();
                return;
            }
            case 0: {
                owner.manager.requestLogin();
                return;
            }
        }
    }
}
