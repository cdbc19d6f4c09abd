/*
 * Shares a page from the UI thread. For kind 5 it builds a plain-text ACTION_SEND intent, wraps it
 * in a chooser and starts the chooser from the stored activity. Every other kind returns without
 * doing anything.
 */
package android.support.v4.media;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * A task run on the UI thread; kind 5 opens the share chooser for a page's title and URL.
 */
public final class ShareTask implements Runnable {

    public final String url;
    public final String title;
    public final Activity activity;
    public final int kind;
    /**
     * Extra intent flags, applied to the chooser intent only.
     */
    public final int flags;

    public ShareTask(String url, String title, Activity activity, int kind, int flags) {
        this.url = url;
        this.title = title;
        this.activity = activity;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                // A blank page has nothing to share.
                if (TextUtils.isEmpty(url) || "about:blank".equals(url)) {
                    return;
                }
                // The title "News" with the URL u gives "News\nu"; an empty or null title gives
                // just u.
                String text = TextUtils.isEmpty(title) ? url : title + "\n" + url;
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // The subject and the chooser title can both be null when no title was given.
                send.putExtra(Intent.EXTRA_SUBJECT, title);
                send.putExtra(Intent.EXTRA_TEXT, text);
                Intent chooser = Intent.createChooser(send, title);
                chooser.addFlags(flags);
                activity.startActivity(chooser);
                return;
            }
            default:
                return;
        }
    }
}
