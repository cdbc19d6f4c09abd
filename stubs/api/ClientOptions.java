// Stand-in for the sign-in library's optional client options marker (app.remote.StringKey is one).
package api;

public interface ClientOptions {
}
