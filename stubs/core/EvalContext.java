// Stand-in for the measurement library's script evaluator. Not rebuilt (it would outgrow all its callers):
// every value evaluates to itself.
package core;

import com.google.android.gms.internal.measurement.o_2;

import app.login.UserSession;

public final class EvalContext {
    public final int kind;

    public EvalContext(int kind) {
        this.kind = kind;
    }

    public o_2 evaluate(UserSession scope, o_2 value) {
        return value;
    }
}
