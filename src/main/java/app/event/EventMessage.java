package app.event;

/**
 * A settings change posted on the event bus: 1 full screen, 4 home page, 8 hide quit.
 */
public final class EventMessage {
    public final int type;

    public EventMessage(int type) {
        this.type = type;
    }
}
