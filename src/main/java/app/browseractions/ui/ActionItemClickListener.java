/*
 * Handles a tap in the browser actions list by sending the PendingIntent of the BrowserActionItem
 * at the tapped position and then dismissing the dialog, so dialog must be set before the first
 * tap.
 */
package app.browseractions.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.browser.browseractions.BrowserActionItem;

import java.util.List;

/**
 * Calls the item corresponding to the position in the menu when user clicks on it.
 */
public final class ActionItemClickListener implements AdapterView.OnItemClickListener {

    public final List items;
    public BrowserActionsDialog dialog;

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public ActionItemClickListener(Context context, Uri uri, List items) {
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView,
                                  View view,
                                  int position,
                                  long id) {
        PendingIntent pendingIntent =
            ((BrowserActionItem) items.get(position)).getAction();
        try {
            // The dialog is dismissed only after a successful send; a cancelled intent is logged
            // and the menu stays open.
            pendingIntent.send();
            dialog.dismiss();
        } catch (PendingIntent.CanceledException e) {
            Log.e("BrowserActionskMenuUi",
                  "Failed to send custom item action", e);
        }
    }
}
