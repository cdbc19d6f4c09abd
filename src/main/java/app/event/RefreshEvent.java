package app.event;

/**
 * Posted when the login or the user's home data changed.
 */
public final class RefreshEvent {
}
