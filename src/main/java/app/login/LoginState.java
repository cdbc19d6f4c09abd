/*
 * Login states: none, restored from saved preferences at startup, or confirmed by the server.
 */
package app.login;

public enum LoginState
{
    NOT_LOGIN, 
    LOGIN, 
    LOGIN_SERVER;
}
