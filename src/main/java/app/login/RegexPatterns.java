/*
 * Holds validation patterns: email, phone and URL come from PatternConstants; a password is 6 to
 * 30 digits, letters or non-word characters, and an SMS code is six digits.
 */
package app.login;

import java.util.regex.Pattern;

public abstract class RegexPatterns
{
    public static final Pattern EMAIL_PATTERN;
    public static final Pattern PHONE_PATTERN;
    public static final Pattern URL_PATTERN;
    public static final Pattern PASSWORD_PATTERN;
    public static final Pattern SMS_CODE_PATTERN;
    
    static {
        EMAIL_PATTERN = PatternConstants.EMAIL;
        PHONE_PATTERN = PatternConstants.PHONE;
        URL_PATTERN = PatternConstants.URL;
        PASSWORD_PATTERN = Pattern.compile("[0-9A-Za-z\\W]{6,30}$");
        SMS_CODE_PATTERN = Pattern.compile("[0-9]{6}$");
    }
}
