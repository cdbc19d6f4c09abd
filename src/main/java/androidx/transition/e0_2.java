package androidx.transition;

import com.garralia.gigabro.entity.http.BaseHttpResultInfo;

/**
 * Base of the app's request callbacks (com.bumptech.glide.RequestSender.send): `onResult` gets the
 * parsed answer, `onFailure` a failure, both on the main thread; `e` is for a subclass's own use.
 */
public abstract class e0_2 {

    public void onFailure() {
    }

    public void onResult(BaseHttpResultInfo result) {
    }

    public void e(BaseHttpResultInfo result) {
    }

    // Path motion: draws the path for the given interpolation and size (media.ArcPathMotion).
    public void drawPath(float interpolation, float size, media.Subscription subscription) {
    }

    // Pending result: the ready result (BasePendingResult; app.remote.PendingResultCallback).
    public api.Result await(java.util.concurrent.TimeUnit unit) {
        return null;
    }
}
