// Stand-in for the sign-in library's result converter interface (auth.ResultConverter is one).
package app.remote;

public interface ResultMapper {
}
