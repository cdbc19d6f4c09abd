package app.remote;

import common.ConnectionStatus;

// Stand-in for the services library's connection-failed callback, forwarded by app.remote.Dispatcher.
public interface ResultCallback {

    void onResult(ConnectionStatus status);
}
