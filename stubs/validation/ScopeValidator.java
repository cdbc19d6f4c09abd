// Stand-in for the measurement library's scope check run before each statement: a statement needs a scope.
package validation;

import app.login.UserSession;

public final class ScopeValidator {
    private ScopeValidator() {
    }

    public static void validate(UserSession scope) {
        if (scope == null) {
            throw new IllegalStateException("No scope to run in");
        }
    }
}
