package lifecycle;

import common.ConnectionStatus;

// Stand-in for a library's connection result listener.
public interface ResultListener {

    void onResult(ConnectionStatus status);
}
