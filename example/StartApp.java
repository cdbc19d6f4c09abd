/*
 * Runs the app's launch path under Robolectric against a local REST server and records each
 * screen. The server's base URL goes into a system property before any activity is built, so the
 * activities can read it from the start. The launcher activity is set up, then its next button is
 * clicked. The activity that the click starts is built by hand, because Robolectric only records
 * started intents. Each screen goes through show, which lays out the window, prints its visible
 * text through print and saves a PNG. The finally block stops the server even when a step throws.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garralia.gigabro.R;
import com.garralia.gigabro.ui.LaunchActivity;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import server.RestServer;

/** The start: Robolectric hosts the app as Android would, against the stand-in REST server on loopback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        RestServer server = RestServer.start();
        System.setProperty("gigabro.baseUrl", server.baseUrl());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class, launch).setup();
            // Runs the tasks already posted to the paused main looper, so the splash screen's
            // startup work is done before it is captured.
            shadowOf(Looper.getMainLooper()).idle();
            show("splash screen", splash.get().getWindow().getDecorView(), "target/start-splash.png");

            splash.get().findViewById(R.id.tv_next).performClick();
            // Robolectric does not launch the started activity; this gives back the intent the
            // click produced, and the next lines build the activity from it.
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            Class<? extends android.app.Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class);
            android.app.Activity home = Robolectric.buildActivity(type, next).setup().get();
            // Fifty rounds of idle plus 100 ms sleep give about five seconds for replies from
            // other threads to post back to the main looper.
            for (int i = 0; i < 50; i++) {          // let the login and home-data answers arrive
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            show("home screen", home.getWindow().getDecorView(), "target/start-home.png");
        } finally {
            server.stop();
        }
    }

    private static void show(String title, View root, String png) throws Exception {
        // EXACTLY specs force a 480 by 800 layout whatever the views ask for, so the printed text
        // and the PNG come from the same fixed size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("== " + title + " ==");
        print(root);
        // ARGB_8888 takes four bytes per pixel: 480 × 800 × 4 = 1,536,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(window drawn to " + png + ")");
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE returns here, so none of its children are printed
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println(text);
            }
        }
        // Children are visited in index order after their parent, which prints the text in
        // depth-first, top-down order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
