/*
 * Declares a constant interface whose only member, NONE, equals zero.
 */
package app.codes;

public interface Codes {

    int NONE = 0;
}
