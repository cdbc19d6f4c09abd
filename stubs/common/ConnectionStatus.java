package common;

// Stand-in for the services library's connection result; only passed on to lifecycle.ResultListener.
public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
