// Stand-in for the core library's handler callback of a lock-and-handler worker (UserSession kind 4):
// message 0 clears the worker's store, message 1 runs the Runnable it carries.
package androidx.core.provider;

import android.os.Handler;
import android.os.Message;

import app.login.UserSession;

public final class r_2 implements Handler.Callback {
    public static final int CLEAR = 0;
    public static final int RUN = 1;

    public final int kind;
    public final UserSession session;

    public r_2(int kind, UserSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case CLEAR:
                session.clearStore();
                return true;
            case RUN:
                ((Runnable) message.obj).run();
                return true;
            default:
                return false;
        }
    }
}
