package video;

// Stand-in for the image loader's request listener: told of a result, a cancel and the end of a request.
public interface VideoListener {

    void onResult(Object result);

    void onCancel();

    void onFinish();
}
