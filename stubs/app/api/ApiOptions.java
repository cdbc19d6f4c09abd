// Stand-in for the sign-in library's client options marker (Api.ApiOptions): GoogleSignInOptions is one.
package app.api;

public interface ApiOptions {
}
