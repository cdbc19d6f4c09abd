package app.remote;

// Stand-in for the services library's connection callbacks (progress, cancel, stop), forwarded by app.remote.Dispatcher.
public interface ProgressCallbacks {

    void onProgress(int progress);

    void onCancel();

    void onStop();
}
