/*
 * Exposes Android's built-in e-mail, phone and web-URL regex patterns as shared constants; the
 * private constructor prevents instances.
 */
package app.login;

import android.util.Patterns;

import java.util.regex.Pattern;

/** The platform's address patterns. */
public final class PatternConstants {
    public static final Pattern EMAIL = Patterns.EMAIL_ADDRESS;
    public static final Pattern PHONE = Patterns.PHONE;
    public static final Pattern URL = Patterns.WEB_URL;

    private PatternConstants() {
    }
}
