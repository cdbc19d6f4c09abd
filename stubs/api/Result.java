// Stand-in for the sign-in library's Result: what a pending result delivers (signin.SignInResult is one).
package api;

public interface Result {
}
